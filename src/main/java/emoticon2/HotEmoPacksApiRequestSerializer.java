/*
 * Serializes HotEmoPacksApiRequest as a structure of two optional elements, offset at index 0 and
 * limit at index 1. deserialize loops on decodeElementIndex, storing each element and setting its
 * mask bit, then builds the object with that mask so unseen elements become null. serialize writes
 * each element only when it is non-null or the encoder asks for defaults.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppUtils;

import kotlinx.serialization.UnknownFieldException;

public final class HotEmoPacksApiRequestSerializer implements GeneratedSerializer {
    public static final HotEmoPacksApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The singleton is created and stored before the descriptor because the descriptor is
        // given a reference to it.
        HotEmoPacksApiRequestSerializer hotEmoPacksApiRequestSerializer = new HotEmoPacksApiRequestSerializer();
        INSTANCE = hotEmoPacksApiRequestSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.emoticon.model.api.request.HotEmoPacksApiRequest", hotEmoPacksApiRequestSerializer, 2);
        // The order of these calls fixes the indices that deserialize, serialize and
        // childSerializers rely on.
        serialDescriptor.addElement("offset", true);
        serialDescriptor.addElement("limit", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        String offset = null;
        Integer limit = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // Decoding through the nullable call accepts an explicit null offset and still
                // sets bit 0.
                offset = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, offset);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    // Only indices 0 and 1 exist, so any other index throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                limit = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, limit);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // Input {"limit":20} sets only bit 1, so seenFields is 2 and the result has offset null
        // and limit 20.
        return new HotEmoPacksApiRequest(seenFields, offset, limit);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both children are nullable to match the nullable fields, in descriptor order.
        return new KSerializer[]{AppUtils.asNullableSerializer(StringSerializer.INSTANCE), AppUtils.asNullableSerializer(IntSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HotEmoPacksApiRequest hotEmoPacksApiRequest = (HotEmoPacksApiRequest) value;
        Intrinsics.checkNotNullParameter(hotEmoPacksApiRequest, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // With defaults skipped, a null offset or limit is left out of the output entirely and is
        // not written as null.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 0) || hotEmoPacksApiRequest.offset != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, hotEmoPacksApiRequest.offset);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || hotEmoPacksApiRequest.limit != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, hotEmoPacksApiRequest.limit);
        }
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
