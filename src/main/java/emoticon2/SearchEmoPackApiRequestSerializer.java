/*
 * Encodes SearchEmoPackApiRequest as a structure of four optional elements, keyword, emoticons,
 * offset and limit, in that index order. The emoticons element carries the emoticonHashIds field,
 * and its list serializer comes from the request's static childSerializers array at index 1.
 * Decoding records each seen element in a four-bit mask for the mask constructor. Encoding writes
 * an element only when it is non-null or the encoder asks for defaults.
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

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class SearchEmoPackApiRequestSerializer implements GeneratedSerializer {
    public static final SearchEmoPackApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The singleton must exist before the descriptor, which is handed a reference to it.
        SearchEmoPackApiRequestSerializer searchEmoPackApiRequestSerializer = new SearchEmoPackApiRequestSerializer();
        INSTANCE = searchEmoPackApiRequestSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.emoticon.model.api.request.SearchEmoPackApiRequest", searchEmoPackApiRequestSerializer, 4);
        serialDescriptor.addElement("keyword", true);
        // The serialized key for emoticonHashIds is emoticons, so input must use that name for the
        // list.
        serialDescriptor.addElement("emoticons", true);
        serialDescriptor.addElement("offset", true);
        serialDescriptor.addElement("limit", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Index 1 of this array holds the list serializer used for the emoticons element below.
        KSerializer[] childSerializers = SearchEmoPackApiRequest.childSerializers;
        String keyword = null;
        List emoticonHashIds = null;
        String offset = null;
        Integer limit = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure is exhausted.
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                keyword = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, keyword);
                seenFields |= 1;
            } else if (index == 1) {
                // A repeated emoticons key receives the previously decoded list as its starting
                // value.
                emoticonHashIds = (List) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, childSerializers[1], emoticonHashIds);
                seenFields |= 2;
            } else if (index == 2) {
                offset = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, offset);
                seenFields |= 4;
            } else {
                // Index 3 is the last element, so anything beyond it throws UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                limit = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, limit);
                seenFields |= 8;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // Input {"keyword":"cat","limit":10} sets bits 1 and 8, giving seenFields 9, so
        // emoticonHashIds and offset come back null.
        return new SearchEmoPackApiRequest(seenFields, keyword, emoticonHashIds, offset, limit);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = SearchEmoPackApiRequest.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The children follow descriptor order, each wrapped as nullable, including the list
        // serializer taken from index 1.
        return new KSerializer[]{AppUtils.asNullableSerializer(stringSerializer), AppUtils.asNullableSerializer(kSerializerArr[1]), AppUtils.asNullableSerializer(stringSerializer), AppUtils.asNullableSerializer(IntSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SearchEmoPackApiRequest searchEmoPackApiRequest = (SearchEmoPackApiRequest) value;
        Intrinsics.checkNotNullParameter(searchEmoPackApiRequest, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        SearchEmoPackApiRequestCompanion searchEmoPackApiRequestCompanion = SearchEmoPackApiRequest.Companion;
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 0) || searchEmoPackApiRequest.keyword != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, searchEmoPackApiRequest.keyword);
        }
        // The list is written with the same serializer that decoding uses, so both directions
        // agree on its element format.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || searchEmoPackApiRequest.emoticonHashIds != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, SearchEmoPackApiRequest.childSerializers[1], searchEmoPackApiRequest.emoticonHashIds);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 2) || searchEmoPackApiRequest.offset != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, searchEmoPackApiRequest.offset);
        }
        // As with the other three elements, a null limit is left out unless the encoder requests
        // defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 3) || searchEmoPackApiRequest.limit != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, searchEmoPackApiRequest.limit);
        }
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
