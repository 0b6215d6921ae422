/*
 * Encodes and decodes ThumbnailDto as two string elements, url at index 0 and hash_id at index 1.
 * Encoding writes both in that order. Decoding marks each arriving element in seen and passes the
 * mask to the ThumbnailDto constructor, which requires both.
 */
package emoticon.dto;

import androidx.annotation.NonNull;

import Md.X_2;
import Md.i0_2;

import kotlinx.serialization.UnknownFieldException;

public final class ThumbnailDtoSerializer implements Md.A_2 {
    /**
     * Java runs static initializers in text order, so INSTANCE is set here before the static block
     * runs and the builder below receives a non-null instance.
     */
    public static final ThumbnailDtoSerializer INSTANCE = new ThumbnailDtoSerializer();

    private static final Kd.g_2 descriptor;

    @NonNull
    @Override
    public final Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(@NonNull Ld.d_2 encoder, Object obj) {
        ThumbnailDto value = (ThumbnailDto) obj;
        Ld.b_2 output = encoder.a(descriptor);
        output.t(descriptor, 0, value.url);
        output.t(descriptor, 1, value.hashId);
        output.d(descriptor);
    }

    @NonNull
    @Override
    public final Object a(@NonNull Ld.c_2 decoder) {
        Ld.a_2 input = decoder.a(descriptor);
        boolean loop = true;

        String url = null;
        String hashId = null;

        int seen = 0;
        while (loop) {
            int index = input.u(descriptor);
            switch (index) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    url = input.E(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    hashId = input.E(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    // An index other than -1, 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        input.d(descriptor);
        return new ThumbnailDto(seen, url, hashId);
    }

    @NonNull
    @Override
    public final Id.a_2[] b() {
        return new Id.a_2[]{i0_2.a, i0_2.a};
    }

    static {
        // This serial name nests ThumbnailDto under EmoticonPackDto, unlike the top-level names
        // used by the other serializers.
        X_2 builder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonPackDto.ThumbnailDto", INSTANCE, 2);
        builder.m("url", false);
        builder.m("hash_id", false);
        descriptor = builder;
    }
}
