/*
 * Reads and writes GroupMetaDto as two required string elements, thumbnail_hash_id and
 * thumbnail_url. Decoding stores each incoming string with its bit, then passes the mask to
 * GroupMetaDto's constructor, which throws unless both are present. Encoding writes both strings
 * on every call. Slot 1 of CustomDto.serializers uses INSTANCE for groupMeta.
 */
package emoticon.dto;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class GroupMetaDtoSerializer implements Md.A_2 {
    public static final GroupMetaDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    static {
        GroupMetaDtoSerializer groupMetaDtoSerializer = new GroupMetaDtoSerializer();
        INSTANCE = groupMetaDtoSerializer;
        X_2 serialDescriptorBuilder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonEverythingDto.CustomDto.GroupMetaDto", groupMetaDtoSerializer, 2);
        // Index 0 is thumbnail_hash_id and index 1 is thumbnail_url; the decode branches and the
        // encode calls rely on this order.
        serialDescriptorBuilder.m("thumbnail_hash_id", false);
        serialDescriptorBuilder.m("thumbnail_url", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public Id.a_2[] b() {
        i0_2 stringSerializer = i0_2.a;
        return new Id.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        Kd.g_2 descriptor2 = descriptor;
        Ld.a_2 beginStructure = decoder.a(descriptor2);
        int i = 0;
        boolean running = true;
        String str = null;
        String str2 = null;
        while (running) {
            // -1 ends the loop. Index 0 sets bit 1, index 1 sets bit 2, and anything else throws
            // UnknownFieldException. For example, input with only thumbnail_hash_id leaves i = 1,
            // so the constructor throws.
            int decodeElementIndex = beginStructure.u(descriptor2);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.E(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.E(descriptor2, 1);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.d(descriptor2);
        return new GroupMetaDto(i, str, str2);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        GroupMetaDto groupMetaDto = (GroupMetaDto) obj;
        id.k.f(groupMetaDto, "value");
        Kd.g_2 descriptor2 = descriptor;
        Ld.b_2 beginStructure = encoder.a(descriptor2);
        beginStructure.t(descriptor2, 0, groupMetaDto.thumbnailHashId);
        beginStructure.t(descriptor2, 1, groupMetaDto.thumbnailUrl);
        beginStructure.d(descriptor2);
    }
}
