/*
 * Encodes and decodes SendGiftErrorDto with a one-element descriptor whose single element,
 * error_text, is required. deserialize reads the string if it is present and passes a mask of 0 or
 * 1 to the DTO constructor, which rejects 0. serialize writes the text unconditionally.
 */
package app.premium.dto;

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

public final class SendGiftErrorSerializer implements GeneratedSerializer {
    public static final SendGiftErrorSerializer INSTANCE = new SendGiftErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.dto.SendGiftErrorDto", INSTANCE, 1);
        // false marks error_text as required. Its absence is reported by the DTO constructor, not
        // by this loop.
        pluginGeneratedSerialDescriptor.addElement("error_text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String errorText = null;
        int seenMask = 0;
        boolean reading = true;
        // Reads until decodeElementIndex returns -1, and any index other than 0 aborts decoding.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                errorText = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Assigning 1 instead of OR-ing is enough because there is only one element.
                seenMask = 1;
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // With no error_text in the input, seenMask stays 0 and the constructor throws.
        return new SendGiftErrorDto(seenMask, errorText);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendGiftErrorDto sendGiftErrorDto = (SendGiftErrorDto) obj;
        Intrinsics.checkNotNullParameter(sendGiftErrorDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Written with no default check because the element is required.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, sendGiftErrorDto.errorText);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
