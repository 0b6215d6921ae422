/*
 * Converts ClickedUserDto to and from any kotlinx.serialization format, using one shared instance
 * and a fixed descriptor of four required elements. Decoding reads elements in whatever order the
 * input gives them and records each index it sees as a bit. It then hands that mask to the
 * ClickedUserDto constructor, which rejects incomplete input. Encoding always writes all four
 * elements in index order. The descriptor's element order, the indexes used in deserialize and
 * serialize, and the array from childSerializers must stay aligned.
 */
package app.reactions.dto;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppUtils;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ClickedUserDtoSerializer implements GeneratedSerializer {
    public static final ClickedUserDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClickedUserDtoSerializer serializer = new ClickedUserDtoSerializer();
        INSTANCE = serializer;
        // The final argument, 4, is the element count and must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionSummaryDto.SummaryDto.ReactionDto.ClickedUserDto", serializer, 4);
        // The false flag marks each element as not optional, so none may be absent from the input.
        pluginGeneratedSerialDescriptor.addElement("avatar", false);
        pluginGeneratedSerialDescriptor.addElement("display_name", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("nickname", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int seenFields = 0;
        Integer avatar = null;
        String displayName = null;
        String nickname = null;
        // id starts at 0 only so it has a value. If id never arrives, its bit stays clear and the
        // constructor throws.
        long id = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // avatar may be null, and the avatar read so far is passed in as the previous
                // value.
                avatar = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, avatar);
                seenFields |= 1;
            } else if (index == 1) {
                displayName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                id = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                nickname = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            } else {
                // An index outside 0 to 3 fails the whole decode instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ClickedUserDto(seenFields, avatar, displayName, id, nickname);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Nullable Int, String, Long and String in element order, matching the calls in
        // deserialize.
        return new KSerializer[]{AppUtils.asNullableSerializer(IntSerializer.INSTANCE), StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClickedUserDto clickedUserDto = (ClickedUserDto) obj;
        Intrinsics.checkNotNullParameter(clickedUserDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, clickedUserDto.avatar);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, clickedUserDto.displayName);
        compositeEncoder.encodeLongElement(serialDescriptor, 2, clickedUserDto.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, clickedUserDto.nickname);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
