/*
 * Encodes and decodes EmoticonPackErrorDto as a structure of two string elements, status at index
 * 0 and reason at index 1. Encoding writes both, in that order. Decoding loops over the incoming
 * indexes, fills the matching local and sets bit 0 or bit 1 in seen. The DTO constructor then uses
 * seen to tell whether both elements arrived.
 */
package emoticon.dto;

import androidx.annotation.NonNull;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class EmoticonPackErrorDtoSerializer implements Md.A_2 {
    public static final EmoticonPackErrorDtoSerializer INSTANCE;

    private static final Kd.g_2 descriptor;

    @NonNull
    @Override
    public final Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(@NonNull Ld.d_2 encoder, Object obj) {
        EmoticonPackErrorDto value = (EmoticonPackErrorDto) obj;
        Ld.b_2 output = encoder.a(descriptor);
        output.t(descriptor, 0, value.status);
        output.t(descriptor, 1, value.reason);
        output.d(descriptor);
    }

    @NonNull
    @Override
    public final Object a(@NonNull Ld.c_2 decoder) {
        Ld.a_2 input = decoder.a(descriptor);
        boolean loop = true;

        String status = null;
        String reason = null;

        int seen = 0;
        while (loop) {
            int index = input.u(descriptor);
            // Index -1 ends the loop; an index other than 0 or 1 throws UnknownFieldException.
            switch (index) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    status = input.E(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    reason = input.E(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.d(descriptor);
        // If reason never arrived, seen is 1 (the status bit only), and the constructor's mask-3
        // check sees the gap.
        return new EmoticonPackErrorDto(seen, status, reason);
    }

    @NonNull
    @Override
    public final Id.a_2[] b() {
        // Two entries, one per element, in index order.
        return new Id.a_2[]{i0_2.a, i0_2.a};
    }

    static {
        INSTANCE = new EmoticonPackErrorDtoSerializer();
        X_2 builder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackErrorDto", INSTANCE, 2);

        builder.m("status", false);
        builder.m("reason", false);

        descriptor = builder;
    }
}
