/*
 * Converts SendEmoPackGiftApiRequest to and from kotlinx.serialization formats through one shared
 * descriptor of four elements at fixed indices 0 to 3. serialize writes them in index order and
 * skips a null message unless defaults are encoded. deserialize accepts indices in whatever order
 * the decoder yields them and records each in a bit mask. It leaves the required-field check to
 * the request's mask constructor.
 */
package request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SendEmoPackGiftApiRequestSerializer implements GeneratedSerializer {

    public static final SendEmoPackGiftApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SendEmoPackGiftApiRequestSerializer serializer = new SendEmoPackGiftApiRequestSerializer();
        INSTANCE = serializer;
        // Element indices follow the addElement order and must match those used in serialize,
        // deserialize and childSerializers. The true flag on message marks it as optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.api.request.SendEmoPackGiftApiRequest", serializer, 4);
        builder.addElement("emopack_id", false);
        builder.addElement("quantity", false);
        builder.addElement("message", true);
        builder.addElement("send_as_anonymous", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor;
        serialDescriptor = this.getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // These starting values survive only for fields the input omits, and the constructor
        // rejects omission of any field except message.
        long emopackId = 0L;
        int quantity = 0;
        String message = null;
        boolean sendAsAnonymous = false;
        int seenMask = 0;
        boolean reading = true;

        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; an index outside 0 to 3 throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }

                            sendAsAnonymous = composite.decodeBooleanElement(serialDescriptor, 3);
                            seenMask |= 8;
                        } else {
                            // The current message is passed as the previous value, which only
                            // matters if the element appears more than once.
                            message = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, message);
                            seenMask |= 4;
                        }
                    } else {
                        quantity = composite.decodeIntElement(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    emopackId = composite.decodeLongElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        // Closes the structure opened above before the object is built; a missing required field
        // is only reported after this, by the constructor.
        composite.endStructure(serialDescriptor);
        return new SendEmoPackGiftApiRequest(seenMask, emopackId, quantity, message, sendAsAnonymous);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // message is the only nullable element, so only its serializer is wrapped. The array order
        // matches the descriptor indices.
        KSerializer nullableMessage = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{LongSerializer.INSTANCE, IntSerializer.INSTANCE, nullableMessage, BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendEmoPackGiftApiRequest value;
        value = (SendEmoPackGiftApiRequest) obj;
        // Throws before anything is written if the value is null.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder composite = encoder.beginStructure(getDescriptor());
        composite.encodeLongElement(descriptor, 0, value.emopackId);
        composite.encodeIntElement(descriptor, 1, value.quantity);
        // For example, with defaults not encoded and a null message, element 2 is left out.
        // deserialize then leaves bit 4 clear, so the message comes back as null.
        boolean encodeMessage = composite.shouldEncodeElementDefault(descriptor, 2);
        String message = value.message;
        // The optional message is written only when set or when defaults are encoded
        if (encodeMessage || message != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, message);
        }
        composite.encodeBooleanElement(getDescriptor(), 3, value.sendAsAnonymous);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
