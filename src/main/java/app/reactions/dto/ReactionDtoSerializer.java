/*
 * Converts ReactionDto to and from kotlinx.serialization formats with one shared instance. Its
 * descriptor lists four elements: clicked, which is optional and nullable, then clicked_users,
 * count and emoticon, which are required. Decoding records a bit for each element it sees and
 * passes the mask with the decoded values to the ReactionDto constructor. The emoticon element
 * goes to EmoticonDtoSerializer, and the clicked_users list goes to the serializer at index 1 of
 * ReactionDto.childSerializers. Encoding may leave out clicked but always writes the other three.
 */
package app.reactions.dto;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppUtils;
import java.util.List;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ReactionDtoSerializer implements GeneratedSerializer {
    public static final ReactionDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReactionDtoSerializer serializer = new ReactionDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionSummaryDto.SummaryDto.ReactionDto", serializer, 4);
        // true marks clicked as optional, the only element here that may be missing from the
        // input.
        pluginGeneratedSerialDescriptor.addElement("clicked", true);
        pluginGeneratedSerialDescriptor.addElement("clicked_users", false);
        pluginGeneratedSerialDescriptor.addElement("count", false);
        pluginGeneratedSerialDescriptor.addElement("emoticon", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The list serializer comes from ReactionDto's static array, so decoding, encoding and
        // childSerializers all use the same one.
        KSerializer[] serializers = ReactionDto.childSerializers;
        int decoding = 1;
        int seenFields = 0;
        Boolean bool = null;
        List list = null;
        EmoticonDto emoticonDto = null;
        // count stays 0 when absent, and bit 4 of the mask stays clear; e.g. every element but
        // count gives 1 | 2 | 8 = 11.
        int count = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // A present clicked may still hold null; the bit is set either way.
                bool = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, bool);
                seenFields |= 1;
            } else if (index == 1) {
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], list);
                seenFields |= 2;
            } else if (index == 2) {
                count = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                // Nested emoticon objects are read by EmoticonDtoSerializer, which builds its own
                // mask for EmoticonDto.
                emoticonDto = (EmoticonDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, EmoticonDtoSerializer.INSTANCE, emoticonDto);
                seenFields |= 8;
            } else {
                // An unknown index aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ReactionDto(seenFields, bool, list, count, emoticonDto);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = ReactionDto.childSerializers;
        return new KSerializer[]{AppUtils.asNullableSerializer(BooleanSerializer.INSTANCE), serializers[1], IntSerializer.INSTANCE, EmoticonDtoSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReactionDto reactionDto2 = (ReactionDto) obj;
        Intrinsics.checkNotNullParameter(reactionDto2, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ReactionDtoCompanion companion = ReactionDto.Companion;
        // clicked is written when the encoder asks for defaults or when it is non-null, so a null
        // clicked is left out unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || reactionDto2.clicked != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, reactionDto2.clicked);
        }
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ReactionDto.childSerializers[1], reactionDto2.clickedUsers);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, reactionDto2.count);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, EmoticonDtoSerializer.INSTANCE, reactionDto2.emoticon);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
