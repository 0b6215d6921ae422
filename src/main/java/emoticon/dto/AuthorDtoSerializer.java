/*
 * Reads and writes AuthorDto as a three-element structure: id, nick_name and display_name at
 * indices 0, 1 and 2. The static block creates the one shared instance and its descriptor. a()
 * loops over incoming element indices and records each one in a bit mask that the AuthorDto
 * constructor checks. c() writes the three fields back in index order.
 */
package emoticon.dto;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class AuthorDtoSerializer implements Md.A_2 {
    public static final AuthorDtoSerializer INSTANCE;
    private static final Kd.g_2 descriptor;

    @Override
    public Id.a_2[] b() {
        // One serializer per element, in the same index order as the descriptor entries registered
        // in the static block.
        return new Id.a_2[]{Md.L_2.a, i0_2.a, i0_2.a};
    }

    @Override
    public Object a(Ld.c_2 decoder) {
        String nickName = null;
        String displayName = null;
        Kd.g_2 serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        int seenMask = 0;
        long id = 0;
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order. A repeated index overwrites the earlier value and
            // sets the same bit again, so duplicates never trip the mask check.
            final int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.s(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                nickName = compositeDecoder.E(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 aborts decoding here, before any
                    // AuthorDto is built.
                    throw new UnknownFieldException(index);
                }
                displayName = compositeDecoder.E(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        // This runs only after the loop has seen -1, so a missing element is reported by the
        // constructor only after the whole structure has been read.
        compositeDecoder.d(serialDescriptor);
        return new AuthorDto(id, nickName, seenMask, displayName);
    }

    @Override
    public void c(Ld.d_2 encoder, Object obj) {
        AuthorDto self = (AuthorDto) obj;
        id.k.f(self, "value");
        Kd.g_2 serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        compositeEncoder.h(serialDescriptor, 0, self.id);
        compositeEncoder.t(serialDescriptor, 1, self.nickName);
        compositeEncoder.t(serialDescriptor, 2, self.displayName);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public Kd.g_2 d() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned before the descriptor is built, and the descriptor receives that
        // same instance; the count 3 matches the three entries and the three mask bits.
        AuthorDtoSerializer authorDtoSerializer = new AuthorDtoSerializer();
        INSTANCE = authorDtoSerializer;
        X_2 classDescriptor = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackDto.AuthorDto", authorDtoSerializer, 3);
        classDescriptor.m("id", false);
        classDescriptor.m("nick_name", false);
        classDescriptor.m("display_name", false);
        descriptor = classDescriptor;
    }
}
