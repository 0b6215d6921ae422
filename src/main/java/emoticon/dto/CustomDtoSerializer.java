/*
 * Reads and writes CustomDto against a four-element descriptor keyed emo, group_meta,
 * group_ordering and last_modified. Decoding gathers each field into a local, records it in a
 * bitmask and hands both to CustomDto's mask constructor. Encoding leaves out each field that
 * still equals its default. The static block creates INSTANCE before the descriptor that refers
 * back to it.
 */
package emoticon.dto;

import Md.X_2;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class CustomDtoSerializer implements Md.A_2 {
    public static final CustomDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    static {
        CustomDtoSerializer customDtoSerializer = new CustomDtoSerializer();
        INSTANCE = customDtoSerializer;
        // The order of the m calls fixes element indices 0 to 3, and the decode branches, the
        // encode steps and CustomDto.serializers must all follow it. Every element is flagged
        // true, in step with the mask constructor's default for each clear bit.
        X_2 serialDescriptorBuilder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonEverythingDto.CustomDto", customDtoSerializer, 4);
        serialDescriptorBuilder.m("emo", true);
        serialDescriptorBuilder.m("group_meta", true);
        serialDescriptorBuilder.m("group_ordering", true);
        serialDescriptorBuilder.m("last_modified", true);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public Id.a_2[] b() {
        Id.a_2[] kSerializerArr = CustomDto.serializers;
        // Slot 3 is built here from Md.L_2.a through ge.d_2.C, because slot 3 of
        // CustomDto.serializers is null.
        return new Id.a_2[]{kSerializerArr[0], kSerializerArr[1], kSerializerArr[2], ge.d_2.C(Md.L_2.a)};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        Kd.g_2 descriptor2 = descriptor;
        Ld.a_2 beginStructure = decoder.a(descriptor2);
        Id.a_2[] kSerializerArr = CustomDto.serializers;
        int i = 0;
        boolean running = true;
        Map map = null;
        Map map2 = null;
        List list = null;
        Long l = null;
        // Keys may arrive in any order. Each index sets its own bit, -1 ends the loop, and any
        // index above 3 throws UnknownFieldException. A field never seen keeps a clear bit, so the
        // constructor supplies its default.
        while (running) {
            int decodeElementIndex = beginStructure.u(descriptor2);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                map = (Map) beginStructure.j(descriptor2, 0, kSerializerArr[0], map);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                map2 = (Map) beginStructure.j(descriptor2, 1, kSerializerArr[1], map2);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                list = (List) beginStructure.j(descriptor2, 2, kSerializerArr[2], list);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                l = (Long) beginStructure.m(descriptor2, 3, Md.L_2.a, l);
                i |= 8;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.d(descriptor2);
        return new CustomDto(i, map, map2, list, l);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        CustomDto customDto = (CustomDto) obj;
        id.k.f(customDto, "value");
        Kd.g_2 descriptor2 = descriptor;
        Ld.b_2 beginStructure = encoder.a(descriptor2);
        CustomDtoCompanion companion = CustomDto.Companion;
        boolean shouldEncodeElementDefault0 = beginStructure.x(descriptor2, 0);
        Tc.w_2 emptyMap = Tc.w_2.t;
        Id.a_2[] kSerializerArr = CustomDto.serializers;
        Map map = customDto.emo;
        // The field is written only when x reports true or emo differs from Tc.w_2.t. Since the
        // constructor restores Tc.w_2.t for a clear bit, a skipped emo still decodes to the same
        // value; groupMeta and groupOrdering below follow the same rule.
        if (shouldEncodeElementDefault0 || !id.k.a(map, emptyMap)) {
            beginStructure.v(descriptor2, 0, kSerializerArr[0], map);
        }
        boolean shouldEncodeElementDefault = beginStructure.x(descriptor2, 1);
        Map map2 = customDto.groupMeta;
        if (shouldEncodeElementDefault || !id.k.a(map2, emptyMap)) {
            beginStructure.v(descriptor2, 1, kSerializerArr[1], map2);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.x(descriptor2, 2);
        List list = customDto.groupOrdering;
        Tc.v_2 emptyList = Tc.v_2.t;
        if (shouldEncodeElementDefault2 || !id.k.a(list, emptyList)) {
            beginStructure.v(descriptor2, 2, kSerializerArr[2], list);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.x(descriptor2, 3);
        Long l = customDto.lastModified;
        // A null lastModified is skipped unless x reports true, and a missing element decodes back
        // as null.
        if (shouldEncodeElementDefault3 || l != null) {
            beginStructure.p(descriptor2, 3, Md.L_2.a, l);
        }
        beginStructure.d(descriptor2);
    }
}
