/*
 * Encodes and decodes SendGiftCheckErrorDto for kotlinx.serialization using a fixed descriptor of
 * two optional elements: send_gift_check at index 0 and reason at index 1. deserialize reads
 * elements in whatever order the decoder reports them, records each one as a bit in a mask and
 * hands the mask to the DTO constructor. serialize writes an element only when it is non-null or
 * the format asks for defaults. The order of the addElement calls fixes the indices used in both
 * directions and in childSerializers.
 */
package app.premium.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.support.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class SendGiftCheckErrorSerializer implements GeneratedSerializer {
    public static final SendGiftCheckErrorSerializer INSTANCE = new SendGiftCheckErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.dto.SendGiftCheckErrorDto", INSTANCE, 2);
        // true marks the element optional, so input without it still decodes and the field ends up
        // null.
        pluginGeneratedSerialDescriptor.addElement("send_gift_check", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String reason = null;
        int seenMask = 0;
        boolean reading = true;
        Boolean sendGiftCheck = null;
        // Loops until decodeElementIndex returns -1, which means the structure has no more
        // elements. Fields may arrive in any order, and a repeated key is decoded again with the
        // earlier value passed in.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    sendGiftCheck = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, sendGiftCheck);
                    // Index 0 sets bit 1 and index 1 sets bit 2. For example, input holding only
                    // reason yields mask 2.
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        // An index outside the two descriptor elements aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    reason = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, reason);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        // Closes the structure opened by beginStructure; the DTO is built only after the decoder
        // has finished the object.
        compositeDecoder.endStructure(serialDescriptor);
        return new SendGiftCheckErrorDto(seenMask, sendGiftCheck, reason);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indices, and both entries are the nullable forms
        // because either field may be null.
        return new KSerializer[]{AppUtils.asNullableSerializer(BooleanSerializer.INSTANCE), AppUtils.asNullableSerializer(StringSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendGiftCheckErrorDto sendGiftCheckErrorDto = (SendGiftCheckErrorDto) obj;
        Intrinsics.checkNotNullParameter(sendGiftCheckErrorDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A null field is skipped unless the encoder asks for defaults, since decoding restores
        // null for a missing element anyway.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || sendGiftCheckErrorDto.sendGiftCheck != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, sendGiftCheckErrorDto.sendGiftCheck);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || sendGiftCheckErrorDto.reason != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, sendGiftCheckErrorDto.reason);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
