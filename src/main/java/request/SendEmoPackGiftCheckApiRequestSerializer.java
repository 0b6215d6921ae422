/*
 * Reads and writes SendEmoPackGiftCheckApiRequest as a structure with one required long element,
 * emopack_id, at index 0. Decoding records in a mask whether the element arrived, and the
 * request's mask constructor throws if it did not.
 */
package request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SendEmoPackGiftCheckApiRequestSerializer implements GeneratedSerializer {
    public static final SendEmoPackGiftCheckApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SendEmoPackGiftCheckApiRequestSerializer serializer = new SendEmoPackGiftCheckApiRequestSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.api.request.SendEmoPackGiftCheckApiRequest", serializer, 1);
        builder.addElement("emopack_id", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor;
        serialDescriptor = this.getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        long emopackId = 0L;
        int seenMask = 0;
        boolean reading = true;

        // Runs until the decoder returns -1 (DECODE_DONE); any index other than 0 throws
        // UnknownFieldException.
        while (reading == true) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                emopackId = composite.decodeLongElement(serialDescriptor, 0);
                // Assigned rather than ORed because index 0 is the only element; a repeated
                // element overwrites the id and leaves the mask at 1.
                seenMask = 1;
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDescriptor);
        // If the element never arrived the mask is still 0, so the constructor throws
        // MissingFieldException.
        return new SendEmoPackGiftCheckApiRequest(emopackId, seenMask);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendEmoPackGiftCheckApiRequest value;
        value = (SendEmoPackGiftCheckApiRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(getDescriptor());
        // The id is always written, because the element has no default to skip.
        composite.encodeLongElement(getDescriptor(), 0, value.emopackId);
        composite.endStructure(getDescriptor());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
