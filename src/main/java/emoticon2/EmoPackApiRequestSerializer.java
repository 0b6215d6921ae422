/*
 * Converts EmoPackApiRequest to and from any kotlinx-serialization format as a structure with one
 * required long element, pack_id. The static block builds the singleton and the descriptor that
 * getDescriptor, deserialize and serialize all share. deserialize reads elements by index until
 * the decoder signals the end, then passes its seen-field mask to the checking constructor so that
 * missing input fails instead of defaulting.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class EmoPackApiRequestSerializer implements GeneratedSerializer {
    public static final EmoPackApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is stored before the descriptor is built because the descriptor constructor
        // takes this serializer as an argument.
        EmoPackApiRequestSerializer emoPackApiRequestSerializer = new EmoPackApiRequestSerializer();
        INSTANCE = emoPackApiRequestSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.emoticon.model.api.request.EmoPackApiRequest", emoPackApiRequestSerializer, 1);
        // false marks pack_id as not optional, which is why the constructor checks its bit.
        serialDescriptor.addElement("pack_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        long packId = 0L;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (index == -1) {
                decoding = false;
            } else {
                // The descriptor has one element, so any index other than 0 is rejected with
                // UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                packId = compositeDecoder.decodeLongElement(descriptor2, 0);
                seenFields = 1;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // If pack_id never arrived, seenFields is 0 and the constructor throws instead of building
        // a request with packId 0.
        return new EmoPackApiRequest(packId, seenFields);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single entry matches element index 0, pack_id.
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmoPackApiRequest emoPackApiRequest = (EmoPackApiRequest) value;
        Intrinsics.checkNotNullParameter(emoPackApiRequest, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        compositeEncoderBeginStructure.encodeLongElement(descriptor2, 0, emoPackApiRequest.packId);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
