/*
 * Encodes and decodes an EmoticonEverythingDto made of two nested parts, custom and static, each
 * handled by its own defaulting serializer. Writing emits element 0 and then element 1 between
 * opening and closing the structure on descriptor. Reading loops over element indexes, records
 * which ones arrived in a bit mask and hands that mask to the DTO constructor. INSTANCE and
 * descriptor are both built once, in the static block.
 */
package emoticon.dto;

import androidx.annotation.NonNull;

import Md.X_2;

import kotlinx.serialization.UnknownFieldException;

public final class EmoticonEverythingDtoSerializer implements Md.A_2 {
    public static final EmoticonEverythingDtoSerializer INSTANCE;

    private static final Kd.g_2 descriptor;

    @NonNull
    @Override
    public final Kd.g_2 d() {
        return descriptor;
    }

    @Override
    public final void c(@NonNull Ld.d_2 encoder, Object obj) {
        EmoticonEverythingDto value = (EmoticonEverythingDto) obj;
        // Both elements are always written, custom before static, and the structure is closed only
        // afterwards.
        Ld.b_2 output = encoder.a(descriptor);
        output.v(descriptor, 0, CustomDtoDefaultingSerializer.INSTANCE, value.custom);
        output.v(descriptor, 1, StaticDtoDefaultingSerializer.INSTANCE, value.staticDto);
        output.d(descriptor);
    }

    @NonNull
    @Override
    public final Object a(@NonNull Ld.c_2 decoder) {
        Ld.a_2 input = decoder.a(descriptor);
        boolean loop = true;

        CustomDto custom = null;
        StaticDto staticDto = null;

        // Bit 0 marks custom and bit 1 marks static. Input holding only static ends with seen = 2,
        // which the constructor receives unchanged.
        int seen = 0;
        while (loop) {
            int index = input.u(descriptor);
            switch (index) {
                case -1:
                    loop = false;
                    break;
                case 0:
                    // The earlier custom value is passed back in with the read, so a repeated
                    // index 0 sees the previous result.
                    custom = (CustomDto) input.j(descriptor, 0, CustomDtoDefaultingSerializer.INSTANCE, custom);
                    seen |= 1;
                    break;
                case 1:
                    staticDto = (StaticDto) input.j(descriptor, 1, StaticDtoDefaultingSerializer.INSTANCE, staticDto);
                    seen |= 2;
                    break;
                default:
                    // Any index other than -1, 0 or 1 aborts decoding with UnknownFieldException
                    // instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }

        input.d(descriptor);
        return new EmoticonEverythingDto(seen, custom, staticDto);
    }

    @NonNull
    @Override
    public final Id.a_2[] b() {
        // The entries follow the same index order as c and a: custom first, static second.
        return new Id.a_2[]{CustomDtoDefaultingSerializer.INSTANCE, StaticDtoDefaultingSerializer.INSTANCE};
    }

    static {
        INSTANCE = new EmoticonEverythingDtoSerializer();
        // Both names below are given with false, unlike the true flags used for the optional
        // elements in EmoticonPackResultDtoSerializer.
        X_2 builder = new X_2("com.sylelin.android.kotlin.emoticon.model.dto.EmoticonEverythingDto", INSTANCE, 2);

        builder.m("custom", false);
        builder.m("static", false);

        descriptor = builder;
    }
}
