/*
 * Converts EmoticonDto to and from kotlinx.serialization formats, using one shared instance and a
 * descriptor of two required string elements, hash_id and url. Decoding accepts them in either
 * order and sets bit 1 for hash_id and bit 2 for url. It passes the mask to the EmoticonDto
 * constructor together with whatever strings were read. Encoding writes hash_id, then url.
 * ReactionDtoSerializer uses INSTANCE for its emoticon element.
 */
package app.reactions.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class EmoticonDtoSerializer implements GeneratedSerializer {
    public static final EmoticonDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EmoticonDtoSerializer emoticonDtoSerializer = new EmoticonDtoSerializer();
        INSTANCE = emoticonDtoSerializer;
        // Two elements, matching the two addElement calls and the two entries from
        // childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionSummaryDto.SummaryDto.ReactionDto.EmoticonDto", emoticonDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("hash_id", false);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // A string stays null if its key never arrives, and the mask then lacks that bit; e.g.
        // input with only url yields mask 2.
        String hashId = null;
        int seenFields = 0;
        String url = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                hashId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Any index other than 0 or 1 aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new EmoticonDto(seenFields, hashId, url);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EmoticonDto emoticonDto = (EmoticonDto) obj;
        Intrinsics.checkNotNullParameter(emoticonDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Both values are written unconditionally, so an encoded EmoticonDto always contains both
        // keys.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, emoticonDto.hashId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, emoticonDto.url);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
