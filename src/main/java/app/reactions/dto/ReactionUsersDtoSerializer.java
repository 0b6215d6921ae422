/*
 * Converts ReactionUsersDto to and from kotlinx.serialization formats with a two-element
 * descriptor: cursor at index 0 and users at index 1. Decoding takes elements in whatever order
 * the decoder reports them and records each in a seen bitmask. It then hands that mask to the DTO
 * constructor, which throws if either element is missing. Encoding writes both elements in index
 * order. The descriptor is built once in the static block and is the same one the DTO constructor
 * puts in its missing-field error.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class ReactionUsersDtoSerializer implements GeneratedSerializer {
    public static final ReactionUsersDtoSerializer INSTANCE = new ReactionUsersDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = ReactionUsersDto.childSerializers;
        // The cursor slot is rebuilt here as a nullable int, while the users slot is taken from
        // the DTO's shared array.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kSerializerArr[1]};
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);

        KSerializer[] kSerializerArr = ReactionUsersDto.childSerializers;
        boolean decoding = true;
        Integer cursor = null;
        List users = null;
        int seen = 0;
        while (decoding) {
            // An index of -1 signals the end of the structure. Indices 0 and 1 match the elements
            // added in the static block.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);

            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The previous cursor is passed as the old value in case the element appears
                // twice. Bit 0 is set even when the decoded value is null.
                cursor = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 0, IntSerializer.INSTANCE, cursor);
                seen |= 1;
            } else {

                if (decodeElementIndex != 1) {
                    // Any index beyond the two declared elements aborts decoding instead of being
                    // skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }

                users = (List) beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], users);
                seen |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);

        // endStructure has already run, so a missing element surfaces only here, after the whole
        // structure was read.
        return new ReactionUsersDto(seen, cursor, users);
    }

    @Override
    public void serialize(final Encoder encoder, final Object obj) {
        ReactionUsersDto reactionUsersDto = (ReactionUsersDto) obj;
        Intrinsics.checkNotNullParameter(reactionUsersDto, "value");

        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);

        ReactionUsersDtoCompanion reactionUsersDtoCompanion = ReactionUsersDto.Companion;
        beginStructure.encodeNullableSerializableElement(descriptor2, 0, IntSerializer.INSTANCE, reactionUsersDto.cursor);
        beginStructure.encodeSerializableElement(descriptor2, 1, ReactionUsersDto.childSerializers[1], reactionUsersDto.users);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public SerialDescriptor getDescriptor() {

        return descriptor;
    }

    static {
        // INSTANCE is declared above this block, so it is already set when passed as the
        // descriptor's serializer.
        final GeneratedSerializer serializer = INSTANCE;
        final int elementsCount = 2;

        final PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.dto.ReactionUsersDto", serializer, elementsCount);
        // false marks both elements as non-optional, matching the constructor's (seen & 3) != 3
        // check.
        classDescriptorBuilder.addElement("cursor", false);
        classDescriptorBuilder.addElement("users", false);
        descriptor = classDescriptorBuilder;
    }
}
