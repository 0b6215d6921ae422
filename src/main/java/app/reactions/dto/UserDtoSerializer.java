/*
 * Reads and writes UserDto for kotlinx.serialization formats. deserialize collects elements in
 * whatever order the decoder reports them and sets one seen bit per element, leaving the UserDto
 * constructor to reject incomplete input. serialize writes all four elements in index order. Both
 * use the descriptor built once in the static block, which the UserDto constructor also uses for
 * its missing-field error.
 */
package app.reactions.dto;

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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for UserDto with four required elements: 0 avatar (nullable int), 1 display_name, 2
 * id and 3 nickname. These indices, the decode branches and the seen bits must stay aligned.
 */
public final class UserDtoSerializer implements GeneratedSerializer {
    public static final UserDtoSerializer INSTANCE = new UserDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {

        // Entries must follow the element indices. Only avatar is wrapped as nullable, so the
        // other three are declared non-null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);

        boolean decoding = true;
        int decodeIntElement;
        int seen = 0;
        // id starts at 0 and the references at null. These values reach the constructor only for
        // absent elements, where the seen check throws.
        int id = 0;
        String displayName = null;
        Integer avatar = null;
        String nickname = null;
        while (decoding) {
            decodeIntElement = beginStructure.decodeElementIndex(serialDescriptor);

            if (decodeIntElement == -1) {
                decoding = false;
            } else if (decodeIntElement == 0) {
                // The current avatar is passed as the old value. An explicit null still sets bit 0
                // and counts as present.
                avatar = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, avatar);
                seen |= 1;
            } else if (decodeIntElement == 1) {
                displayName = beginStructure.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (decodeIntElement == 2) {
                id = beginStructure.decodeIntElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                if (decodeIntElement != 3) {
                    // Indices outside 0 to 3 abort decoding rather than being skipped.
                    throw new UnknownFieldException(decodeIntElement);
                }

                nickname = beginStructure.decodeStringElement(serialDescriptor, 3);
                seen |= 8;
            }
        }

        decodeIntElement = seen;

        beginStructure.endStructure(serialDescriptor);

        // For example, input with avatar, display_name and id but no nickname ends with seen 1 | 2
        // | 4 = 7, so the constructor throws.
        return new UserDto(decodeIntElement, avatar, displayName, id, nickname);
    }

    @Override
    public void serialize(final Encoder encoder, final Object obj) {
        UserDto userDto = (UserDto) obj;
        Intrinsics.checkNotNullParameter(userDto, "value");

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);

        // Only avatar goes through the nullable encoder, so it may be null. The other three use
        // primitive encoders.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, userDto.avatar);
        beginStructure.encodeStringElement(serialDescriptor, 1, userDto.displayName);
        beginStructure.encodeIntElement(serialDescriptor, 2, userDto.id);
        beginStructure.encodeStringElement(serialDescriptor, 3, userDto.nickname);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {

        return descriptor;
    }

    static {
        // INSTANCE is initialized above this block, so the descriptor receives a non-null
        // serializer.
        final GeneratedSerializer serializer = INSTANCE;
        final int elementsCount = 4;

        final PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionUsersDto.UserDto", serializer, elementsCount);
        classDescriptorBuilder.addElement("avatar", false);
        // This key, not the field name displayName, is the name read and written in every format.
        classDescriptorBuilder.addElement("display_name", false);
        classDescriptorBuilder.addElement("id", false);
        classDescriptorBuilder.addElement("nickname", false);
        descriptor = classDescriptorBuilder;
    }
}
