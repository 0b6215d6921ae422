/*
 * Encodes and decodes SendGiftCheckResultDto using a three-element descriptor: send_gift_check,
 * daily_limit and daily_left, at indices 0 to 2 and all optional. deserialize collects the values
 * and a mask of which keys were present, then lets the DTO constructor fill in defaults. serialize
 * leaves out any element still at its default (false or null) unless the format wants defaults
 * written. The descriptor, childSerializers, both loops and the mask bits all rely on the same
 * index order.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.support.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class SendGiftCheckResultSerializer implements GeneratedSerializer {
    public static final SendGiftCheckResultSerializer INSTANCE = new SendGiftCheckResultSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.dto.SendGiftCheckResultDto", INSTANCE, 3);
        // Because every element is optional, an empty object decodes to false, null, null.
        pluginGeneratedSerialDescriptor.addElement("send_gift_check", true);
        pluginGeneratedSerialDescriptor.addElement("daily_limit", true);
        pluginGeneratedSerialDescriptor.addElement("daily_left", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int seenMask = 0;
        boolean reading = true;
        Integer dailyLimit = null;
        boolean sendGiftCheck = false;
        Integer dailyLeft = null;
        // Runs until decodeElementIndex returns -1. Each known index stores its value and sets one
        // mask bit: 1, 2 or 4.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The flag is read as a plain boolean, while the two counts below go through
                // nullable decoding and may be null.
                sendGiftCheck = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                // A count that is present but null still sets its bit, and the constructor then
                // keeps null. The result cannot be told apart from the key being absent.
                dailyLimit = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, dailyLimit);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // An index beyond the three descriptor elements aborts decoding.
                    throw new UnknownFieldException(index);
                }
                dailyLeft = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, dailyLeft);
                seenMask |= 4;
            }
        }
        // Ends the structure opened by beginStructure before the DTO is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new SendGiftCheckResultDto(seenMask, sendGiftCheck, dailyLimit, dailyLeft);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        KSerializer dailyLimitSerializer = AppUtils.asNullableSerializer(intSerializer);
        KSerializer dailyLeftSerializer = AppUtils.asNullableSerializer(intSerializer);
        // The order follows the descriptor: the plain boolean serializer, then the two nullable
        // int serializers.
        return new KSerializer[]{BooleanSerializer.INSTANCE, dailyLimitSerializer, dailyLeftSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendGiftCheckResultDto sendGiftCheckResultDto = (SendGiftCheckResultDto) obj;
        Intrinsics.checkNotNullParameter(sendGiftCheckResultDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The flag is written when it is true, or whenever the format writes defaults. false can
        // be omitted because decoding fills in false when the key is missing.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || sendGiftCheckResultDto.sendGiftCheck) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, sendGiftCheckResultDto.sendGiftCheck);
        }
        // A null count is omitted unless defaults are requested; the decoder turns a missing count
        // back into null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || sendGiftCheckResultDto.dailyLimit != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, sendGiftCheckResultDto.dailyLimit);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || sendGiftCheckResultDto.dailyLeft != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, sendGiftCheckResultDto.dailyLeft);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
