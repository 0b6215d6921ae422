/*
 * Encodes and decodes SendGiftResultDto through a descriptor with a required success_text at index
 * 0 and an optional wallet at index 1. The wallet is delegated to SendGiftWalletSerializer in both
 * directions. deserialize builds a presence mask and leaves the required-field check to the DTO
 * constructor. serialize always writes the text and writes the wallet only when it is non-null or
 * defaults are requested.
 */
package app.premium.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.support.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class SendGiftResultSerializer implements GeneratedSerializer {
    public static final SendGiftResultSerializer INSTANCE = new SendGiftResultSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.dto.SendGiftResultDto", INSTANCE, 2);
        // false makes success_text required, and true makes wallet optional.
        pluginGeneratedSerialDescriptor.addElement("success_text", false);
        pluginGeneratedSerialDescriptor.addElement("wallet", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int seenMask = 0;
        // Typed as Object because the nested decode call returns Object; it is cast when the DTO
        // is built.
        Object wallet = null;
        boolean reading = true;
        String successText = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                successText = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The nested wallet goes through SendGiftWalletSerializer and its own
                // required-field checks. A wallet object missing user_id or bones therefore fails
                // the whole result.
                wallet = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SendGiftWalletSerializer.INSTANCE, wallet);
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // A missing success_text leaves bit 1 clear, and the constructor throws here.
        return new SendGiftResultDto(seenMask, successText, (SendGiftWalletDto) wallet);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the descriptor: a plain string for the required text, then the
        // nullable wallet serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, AppUtils.asNullableSerializer(SendGiftWalletSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendGiftResultDto sendGiftResultDto = (SendGiftResultDto) obj;
        Intrinsics.checkNotNullParameter(sendGiftResultDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Required, so it is written with no default check.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, sendGiftResultDto.successText);
        // A null wallet is omitted unless defaults are requested, since decoding restores null
        // when it is missing.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || sendGiftResultDto.wallet != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, SendGiftWalletSerializer.INSTANCE, sendGiftResultDto.wallet);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
