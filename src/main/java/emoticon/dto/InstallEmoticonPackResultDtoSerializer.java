/*
 * Encodes and decodes InstallEmoticonPackResultDto as a structure with one string element, status,
 * at index 0. Encoding writes it and closes the structure. Decoding loops until index -1, records
 * in seen whether status arrived and leaves it to the DTO constructor to require it.
 */
package emoticon.dto;

import androidx.annotation.NonNull;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class InstallEmoticonPackResultDtoSerializer implements Md.A_2 {
    public static final InstallEmoticonPackResultDtoSerializer INSTANCE;

    private static final Kd.g_2 descriptor;

    @NonNull
    @Override
    public final Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(@NonNull Ld.d_2 encoder, Object obj) {
        InstallEmoticonPackResultDto value = (InstallEmoticonPackResultDto) obj;
        Ld.b_2 output = encoder.a(descriptor);
        output.t(descriptor, 0, value.status);
        output.d(descriptor);
    }

    @NonNull
    @Override
    public final Object a(@NonNull Ld.c_2 decoder) {
        Ld.a_2 input = decoder.a(descriptor);
        boolean loop = true;

        String status = null;

        int seen = 0;
        while (loop) {
            int index = input.u(descriptor);
            switch (index) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    status = input.E(descriptor, 0);
                    // Setting seen to 1 gives the same mask as OR-ing in bit 0, since this is the
                    // only element; a repeated status keeps the last value read.
                    seen = 1;
                    break;
                default:
                    // Any index other than -1 or 0 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        input.d(descriptor);
        // seen stays 0 when status never appears, so the constructor's mask-1 check takes the
        // throwMissingFieldException branch.
        return new InstallEmoticonPackResultDto(seen, status);
    }

    @NonNull
    @Override
    public final Id.a_2[] b() {
        return new Id.a_2[]{i0_2.a};
    }

    static {
        INSTANCE = new InstallEmoticonPackResultDtoSerializer();
        X_2 builder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.InstallEmoticonPackResultDto", INSTANCE, 1);

        builder.m("status", false);

        descriptor = builder;
    }
}
