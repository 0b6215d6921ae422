/*
 * Converts ErrorTextDto to and from any kotlinx.serialization format through a one-element
 * descriptor. Decoding collects the field and a presence mask and hands both to the DTO
 * constructor, which supplies the empty default. Encoding skips that default unless the format
 * asks for defaults.
 */
package app.user;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class ErrorTextDtoSerializer implements GeneratedSerializer {
    public static final ErrorTextDtoSerializer instance = new ErrorTextDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The third argument is the element count; error_text is marked optional, so input without
        // it decodes without error.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
            "com.sylelin.android.kotlin.common.model.dto.ErrorTextDto", instance, 1);
        serialDesc.addElement("error_text", true);
        descriptor = serialDesc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        boolean z = true;
        int i = 0;
        while (z) {
            // -1 signals the end of the structure; index 0 is the only known element, and any
            // other index throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                // Setting the mask to 1 tells the constructor the value came from input; if the
                // key is absent, i stays 0 and errorText becomes "".
                i = 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ErrorTextDto(i, str);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ErrorTextDto value = (ErrorTextDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // The empty string is the default: with value "" and defaults not requested, the element
        // is left out, giving an empty object rather than one holding error_text.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.errorText, "")) {
            output.encodeStringElement(descriptor2, 0, value.errorText);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
