/*
 * Reads and writes EmoDto as three string elements, hash_id, keyword and url, in that fixed index
 * order. Decoding collects whichever strings arrive and marks each in a bitmask, then lets
 * EmoDto's constructor throw if any is absent. Encoding always writes all three. Slot 0 of
 * CustomDto.serializers nests INSTANCE inside an Md.d_2.
 */
package emoticon.dto;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class EmoDtoSerializer implements Md.A_2 {
    public static final EmoDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    static {
        EmoDtoSerializer emoDtoSerializer = new EmoDtoSerializer();
        INSTANCE = emoDtoSerializer;
        X_2 serialDescriptorBuilder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonEverythingDto.CustomDto.EmoDto", emoDtoSerializer, 3);
        // All three elements are flagged false, in step with EmoDto's constructor, which needs
        // bits 1, 2 and 4.
        serialDescriptorBuilder.m("hash_id", false);
        serialDescriptorBuilder.m("keyword", false);
        serialDescriptorBuilder.m("url", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public Id.a_2[] b() {
        i0_2 stringSerializer = i0_2.a;
        return new Id.a_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        Kd.g_2 descriptor2 = descriptor;
        Ld.a_2 beginStructure = decoder.a(descriptor2);
        int i = 0;
        boolean running = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (running) {
            // An index repeated in the input overwrites the earlier string while its bit stays
            // set. -1 ends the loop, and any index above 2 throws UnknownFieldException.
            int decodeElementIndex = beginStructure.u(descriptor2);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.E(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.E(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = beginStructure.E(descriptor2, 2);
                i |= 4;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.d(descriptor2);
        return new EmoDto(str, i, str2, str3);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        EmoDto emoDto = (EmoDto) obj;
        id.k.f(emoDto, "value");
        Kd.g_2 descriptor2 = descriptor;
        Ld.b_2 beginStructure = encoder.a(descriptor2);
        // There is no default check here: each field is written on every call, because decoding
        // rejects any that are left out.
        beginStructure.t(descriptor2, 0, emoDto.hashId);
        beginStructure.t(descriptor2, 1, emoDto.keyword);
        beginStructure.t(descriptor2, 2, emoDto.url);
        beginStructure.d(descriptor2);
    }
}
