/*
 * Encodes and decodes EmoticonPackResultDto with three elements: result at index 0 holding the
 * pack list, count at index 1 and next_offset at index 2. Decoding collects whatever elements
 * arrive, marks each one in a seen mask and leaves the optional-field rules to the DTO
 * constructor. Encoding always writes count and writes each optional element only when its
 * condition holds. The list element uses the DTO's childSerializers entry in both directions.
 */
package emoticon.dto;

import androidx.annotation.NonNull;

import Md.X_2;
import Md.i0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class EmoticonPackResultDtoSerializer implements Md.A_2 {
    public static final EmoticonPackResultDtoSerializer INSTANCE;

    private static final Kd.g_2 descriptor;

    @NonNull
    @Override
    public final Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(@NonNull Ld.d_2 encoder, Object obj) {
        EmoticonPackResultDto value = (EmoticonPackResultDto) obj;
        Ld.b_2 output = encoder.a(descriptor);
        // Optional elements are written when non-null or when defaults are to be encoded
        boolean encodeEmoPacks = output.x(descriptor, 0);
        List emoPacks = value.emoPacks;
        // With a null list and a false result from x, nothing is written for index 0. Decoding
        // that output gives a seen without bit 0, so emoPacks comes back as null again.
        if (encodeEmoPacks || emoPacks != null) {
            output.p(descriptor, 0, EmoticonPackResultDto.childSerializers[0], emoPacks);
        }
        // count is written unconditionally, matching its required bit in the DTO constructor.
        output.m(1, value.count, descriptor);
        boolean encodeNextOffset = output.x(descriptor, 2);
        String nextOffset = value.nextOffset;
        if (encodeNextOffset || nextOffset != null) {
            output.p(descriptor, 2, i0_2.a, nextOffset);
        }
        output.d(descriptor);
    }

    @NonNull
    @Override
    public final Object a(@NonNull Ld.c_2 decoder) {
        Ld.a_2 input = decoder.a(descriptor);
        boolean loop = true;
        // Reads the same shared array that encoding uses, so the list element is handled alike in
        // both directions.
        Id.a_2[] serializerArray = EmoticonPackResultDto.childSerializers;

        List emoPacks = null;
        int count = 0;
        String nextOffset = null;

        int seen = 0;
        while (loop) {
            int index = input.u(descriptor);
            switch (index) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    emoPacks = (List) input.m(descriptor, 0, serializerArray[0], emoPacks);
                    seen |= 1;
                    break;
                case 1:
                    // count stays 0 if index 1 never appears, but seen then lacks bit 1 and the
                    // constructor's required check catches it.
                    count = input.C(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    nextOffset = (String) input.m(descriptor, 2, i0_2.a, nextOffset);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.d(descriptor);
        // Arguments follow the constructor's parameter order, with count and nextOffset before
        // emoPacks, not the element index order.
        return new EmoticonPackResultDto(seen, count, nextOffset, emoPacks);
    }

    @NonNull
    @Override
    public final Id.a_2[] b() {
        // Only the two optional elements go through ge.d_2.C; count's entry does not. The returned
        // entries are in index order 0, 1, 2.
        Id.a_2 serializers0 = ge.d_2.C(EmoticonPackResultDto.childSerializers[0]);
        Id.a_2 serializers2 = ge.d_2.C(i0_2.a);
        return new Id.a_2[]{serializers0, Md.F_2.a, serializers2};
    }

    static {
        INSTANCE = new EmoticonPackResultDtoSerializer();
        X_2 builder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackResultDto", INSTANCE, 3);

        // The true flags fall on result and next_offset, the two elements whose bits (1 and 4) are
        // optional in the DTO constructor; count, bit 2, is given false.
        builder.m("result", true);
        builder.m("count", false);
        builder.m("next_offset", true);

        descriptor = builder;
    }
}
