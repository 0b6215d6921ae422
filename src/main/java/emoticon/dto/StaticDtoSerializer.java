/*
 * Reads and writes StaticDto against a five-element descriptor named app, karma, recruited, random
 * and version. Decoding gathers each field and its bit, then builds the object through the mask
 * constructor so absent fields take their defaults. Encoding leaves out each field still equal to
 * that default. The static block creates INSTANCE before the descriptor that refers to it.
 */
package emoticon.dto;

import Md.X_2;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class StaticDtoSerializer implements Md.A_2 {
    public static final StaticDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    static {
        StaticDtoSerializer staticDtoSerializer = new StaticDtoSerializer();
        INSTANCE = staticDtoSerializer;
        // The call order sets indices 0 to 4, which the decode branches, the encode steps and
        // StaticDto.serializers all share. Every element is flagged true, in step with the
        // constructor's default for each clear bit.
        X_2 serialDescriptorBuilder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonEverythingDto.StaticDto", staticDtoSerializer, 5);
        serialDescriptorBuilder.m("app", true);
        serialDescriptorBuilder.m("karma", true);
        serialDescriptorBuilder.m("recruited", true);
        serialDescriptorBuilder.m("random", true);
        serialDescriptorBuilder.m("version", true);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public Id.a_2[] b() {
        Id.a_2[] kSerializerArr = StaticDto.serializers;
        // Slot 4 is built here from Md.F_2.a through ge.d_2.C, because StaticDto.serializers
        // leaves that slot null.
        return new Id.a_2[]{kSerializerArr[0], kSerializerArr[1], kSerializerArr[2], kSerializerArr[3], ge.d_2.C(Md.F_2.a)};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        Kd.g_2 descriptor2 = descriptor;
        Ld.a_2 beginStructure = decoder.a(descriptor2);
        Id.a_2[] kSerializerArr = StaticDto.serializers;
        int i = 0;
        boolean running = true;
        List list = null;
        Map map = null;
        Map map2 = null;
        List list2 = null;
        Integer num = null;
        while (running) {
            // Indices may arrive in any order. Each one sets its bit, -1 ends the loop, and any
            // index above 4 throws UnknownFieldException. For example, input holding only version
            // decodes with i = 16, so all four collections take defaults.
            int decodeElementIndex = beginStructure.u(descriptor2);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                list = (List) beginStructure.j(descriptor2, 0, kSerializerArr[0], list);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                map = (Map) beginStructure.j(descriptor2, 1, kSerializerArr[1], map);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                map2 = (Map) beginStructure.j(descriptor2, 2, kSerializerArr[2], map2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                list2 = (List) beginStructure.j(descriptor2, 3, kSerializerArr[3], list2);
                i |= 8;
            } else if (decodeElementIndex == 4) {
                num = (Integer) beginStructure.m(descriptor2, 4, Md.F_2.a, num);
                i |= 16;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.d(descriptor2);
        return new StaticDto(i, list, map, map2, list2, num);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        StaticDto staticDto = (StaticDto) obj;
        id.k.f(staticDto, "value");
        Kd.g_2 descriptor2 = descriptor;
        Ld.b_2 beginStructure = encoder.a(descriptor2);
        StaticDtoCompanion companion = StaticDto.Companion;
        boolean shouldEncodeElementDefault0 = beginStructure.x(descriptor2, 0);
        Tc.v_2 emptyList = Tc.v_2.t;
        Id.a_2[] kSerializerArr = StaticDto.serializers;
        List list = staticDto.app;
        // app is skipped when x reports false and app equals Tc.v_2.t, the value the constructor
        // restores for a clear bit, so leaving it out still round-trips.
        if (shouldEncodeElementDefault0 || !id.k.a(list, emptyList)) {
            beginStructure.v(descriptor2, 0, kSerializerArr[0], list);
        }
        // karma and recruited are tested against Tc.w_2.t, and random against Tc.v_2.t, under the
        // same rule.
        boolean shouldEncodeElementDefault = beginStructure.x(descriptor2, 1);
        Tc.w_2 emptyMap = Tc.w_2.t;
        Map map = staticDto.karma;
        if (shouldEncodeElementDefault || !id.k.a(map, emptyMap)) {
            beginStructure.v(descriptor2, 1, kSerializerArr[1], map);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.x(descriptor2, 2);
        Map map2 = staticDto.recruited;
        if (shouldEncodeElementDefault2 || !id.k.a(map2, emptyMap)) {
            beginStructure.v(descriptor2, 2, kSerializerArr[2], map2);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.x(descriptor2, 3);
        List list2 = staticDto.random;
        if (shouldEncodeElementDefault3 || !id.k.a(list2, emptyList)) {
            beginStructure.v(descriptor2, 3, kSerializerArr[3], list2);
        }
        boolean shouldEncodeElementDefault4 = beginStructure.x(descriptor2, 4);
        Integer num = staticDto.version;
        // A null version is omitted unless x reports true, and a missing version decodes as null.
        if (shouldEncodeElementDefault4 || num != null) {
            beginStructure.p(descriptor2, 4, Md.F_2.a, num);
        }
        beginStructure.d(descriptor2);
    }
}
