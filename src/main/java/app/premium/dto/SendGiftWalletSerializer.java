/*
 * Encodes and decodes SendGiftWalletDto using a six-element descriptor: user_id and bones are
 * required, and accept_gift, last_tx_id, last_changed and status are optional. deserialize reads
 * elements in any order, keeps one mask bit per element (1 shifted left by its index) and hands
 * everything to the DTO constructor. That constructor rejects input missing either required
 * element. serialize writes the two required elements unconditionally and each optional one only
 * when it is non-null or defaults are requested. SendGiftResultSerializer calls into this class
 * for the nested wallet.
 */
package app.premium.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.support.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class SendGiftWalletSerializer implements GeneratedSerializer {
    public static final SendGiftWalletSerializer INSTANCE = new SendGiftWalletSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Each addElement call takes the next index, starting at 0. These indices drive
        // deserialize, serialize, childSerializers and the DTO mask bits.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.premium.model.dto.SendGiftResultDto.WalletDto", INSTANCE, 6);
        // false marks user_id and bones as required, and true marks the other four as optional.
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("accept_gift", true);
        pluginGeneratedSerialDescriptor.addElement("bones", false);
        pluginGeneratedSerialDescriptor.addElement("last_tx_id", true);
        pluginGeneratedSerialDescriptor.addElement("last_changed", true);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int seenMask = 0;
        String acceptGift = null;
        Integer lastTxId = null;
        String lastChanged = null;
        String status = null;
        boolean reading = true;
        // If user_id or bones never arrives, the constructor throws, so these initial zeros are
        // not kept silently.
        int bones = 0;
        long userId = 0;
        // Reads until decodeElementIndex returns -1. Each known index stores its value and ORs in
        // its own bit.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The two required values use the primitive long and int decoders. The
                    // optional ones use nullable decoding and may come back null while still
                    // setting their bit.
                    userId = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    acceptGift = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, acceptGift);
                    seenMask |= 2;
                } else if (index == 2) {
                    bones = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    lastTxId = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, lastTxId);
                    seenMask |= 8;
                } else if (index == 4) {
                    lastChanged = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, lastChanged);
                    seenMask |= 16;
                } else {
                    if (index != 5) {
                        // An index beyond the six descriptor elements aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    status = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, status);
                    seenMask |= 32;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask lets the constructor enforce bits 1 and 4. For example, input with user_id,
        // bones and status gives 1|4|32 = 37.
        return new SendGiftWalletDto(seenMask, userId, acceptGift, bones, lastTxId, lastChanged, status);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer acceptGiftSerializer = AppUtils.asNullableSerializer(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order mirrors the descriptor: long, nullable string, int, nullable int, nullable
        // string, nullable string.
        return new KSerializer[]{LongSerializer.INSTANCE, acceptGiftSerializer, intSerializer, AppUtils.asNullableSerializer(intSerializer), AppUtils.asNullableSerializer(stringSerializer), AppUtils.asNullableSerializer(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendGiftWalletDto sendGiftWalletDto = (SendGiftWalletDto) obj;
        Intrinsics.checkNotNullParameter(sendGiftWalletDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Required, so it is written with no default check; bones below is handled the same way.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, sendGiftWalletDto.userId);
        // Each optional element is skipped when null unless the format asks for defaults, which
        // matches the null the constructor restores on decode.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || sendGiftWalletDto.acceptGift != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, sendGiftWalletDto.acceptGift);
        }
        compositeEncoder.encodeIntElement(serialDescriptor, 2, sendGiftWalletDto.bones);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || sendGiftWalletDto.lastTxId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, sendGiftWalletDto.lastTxId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || sendGiftWalletDto.lastChanged != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sendGiftWalletDto.lastChanged);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || sendGiftWalletDto.status != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, sendGiftWalletDto.status);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
