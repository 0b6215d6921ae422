/*
 * Converts ReactionSummaryDto, a wrapper around one required summaries list, to and from
 * kotlinx.serialization formats with one shared instance. Every place that needs the list
 * serializer takes it from index 0 of ReactionSummaryDto.childSerializers, so decoding, encoding
 * and childSerializers agree. Decoding passes a mask to the ReactionSummaryDto constructor
 * together with the list. The mask is 1 when summaries was read and 0 when it was not.
 */
package app.reactions.dto;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ReactionSummaryDtoSerializer implements GeneratedSerializer {
    public static final ReactionSummaryDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReactionSummaryDtoSerializer serializer = new ReactionSummaryDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionSummaryDto", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("summaries", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ReactionSummaryDto.childSerializers;
        int decoding = 1;
        // Stays null if summaries never arrives, and the mask is then 0.
        List list = null;
        int seenFields = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                // Plain assignment works because bit 1 is the only bit. A repeated summaries key
                // leaves the mask at 1 and decodes again with the earlier list as the previous
                // value.
                seenFields = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ReactionSummaryDto(seenFields, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ReactionSummaryDto.childSerializers[0]};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReactionSummaryDto reactionSummaryDto = (ReactionSummaryDto) obj;
        Intrinsics.checkNotNullParameter(reactionSummaryDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // summaries is always written, even when the list is empty.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ReactionSummaryDto.childSerializers[0], reactionSummaryDto.summaries);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
