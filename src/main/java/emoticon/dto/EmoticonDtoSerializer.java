/*
 * Reads and writes EmoticonDto as two string elements: url at index 0 and hash_id at index 1. a()
 * collects whichever indices arrive into a two-bit mask and leaves the required-field check to the
 * EmoticonDto constructor. c() writes both values in index order. The static block sets up the
 * shared instance before building the descriptor that refers to it.
 */
package emoticon.dto;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class EmoticonDtoSerializer implements Md.A_2 {
    public static final EmoticonDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    @Override
    public Id.a_2[] b() {
        // The same serializer fills both slots; slot order must match the descriptor entries url
        // then hash_id.
        final i0_2 stringSerializer = i0_2.a;
        return new Id.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        String url = null;
        String hashId = null;
        Kd.g_2 serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the loop. A repeated index replaces the earlier string and
            // leaves the mask unchanged.
            final int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                url = compositeDecoder.E(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Indices other than 0 and 1 abort with UnknownFieldException, so extra
                    // elements are not skipped.
                    throw new UnknownFieldException(index);
                }
                hashId = compositeDecoder.E(serialDescriptor, 1);
                seenMask |= 2;
            }
        }
        compositeDecoder.d(serialDescriptor);
        // The mask comes first in the argument list, ahead of the fields, unlike the AuthorDto
        // constructor.
        return new EmoticonDto(seenMask, url, hashId);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        EmoticonDto self = (EmoticonDto) obj;
        id.k.f(self, "value");
        Kd.g_2 serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        compositeEncoder.t(serialDescriptor, 0, self.url);
        compositeEncoder.t(serialDescriptor, 1, self.hashId);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    static {
        EmoticonDtoSerializer emoticonDtoSerializer = new EmoticonDtoSerializer();
        INSTANCE = emoticonDtoSerializer;
        // The count 2 must equal the number of entries registered below and the width of the mask
        // checked by EmoticonDto.
        X_2 classDescriptor = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackDto.EmoticonDto", emoticonDtoSerializer, 2);
        classDescriptor.m("url", false);
        classDescriptor.m("hash_id", false);
        descriptor = classDescriptor;
    }
}
