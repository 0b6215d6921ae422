/*
 * Converts SummaryDto to and from kotlinx.serialization formats with one shared instance. Its
 * descriptor has two required elements: a long id at index 0 and the reactions list at index 1.
 * Every place that needs the list serializer reads it from index 1 of SummaryDto.childSerializers.
 * Decoding takes the two in any order, sets bit 1 for the id and bit 2 for the list, and passes
 * the mask with both values to the SummaryDto constructor. Encoding writes the id, then the list.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SummaryDtoSerializer implements GeneratedSerializer {
    public static final SummaryDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SummaryDtoSerializer serializer = new SummaryDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionSummaryDto.SummaryDto", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("sylelin_id", false);
        pluginGeneratedSerialDescriptor.addElement("reactions", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = SummaryDto.childSerializers;
        int decoding = 1;
        List list = null;
        // The id stays 0 until read; input without it gives mask 2 and id 0 to the constructor.
        long sylelinId = 0;
        int seenFields = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The reactions list is read with the previous list as its previous value, and
                // sets bit 2.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], list);
                seenFields |= 2;
            } else {
                sylelinId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new SummaryDto(seenFields, sylelinId, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Long first, then the list serializer, matching the element order.
        return new KSerializer[]{LongSerializer.INSTANCE, SummaryDto.childSerializers[1]};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SummaryDto summaryDto = (SummaryDto) obj;
        Intrinsics.checkNotNullParameter(summaryDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, summaryDto.sylelinId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, SummaryDto.childSerializers[1], summaryDto.reactions);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
