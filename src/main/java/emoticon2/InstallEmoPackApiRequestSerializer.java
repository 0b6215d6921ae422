/*
 * Reads and writes InstallEmoPackApiRequest as a structure of two required elements, pack_id as a
 * long and preserve as a boolean. Decoding builds a two-bit mask of the elements seen and leaves
 * the required-field check to the request's mask constructor. Encoding always writes both
 * elements, since neither is optional.
 */
package emoticon2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class InstallEmoPackApiRequestSerializer implements GeneratedSerializer {
    public static final InstallEmoPackApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The singleton is built before the descriptor, which takes the serializer instance.
        InstallEmoPackApiRequestSerializer installEmoPackApiRequestSerializer = new InstallEmoPackApiRequestSerializer();
        INSTANCE = installEmoPackApiRequestSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.emoticon.model.api.request.InstallEmoPackApiRequest", installEmoPackApiRequestSerializer, 2);
        // false on both elements makes them required, matching the constructor's check against
        // mask 3.
        serialDescriptor.addElement("pack_id", false);
        serialDescriptor.addElement("preserve", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        long packId = 0L;
        boolean decoding = true;
        int seenFields = 0;
        boolean preserve = false;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            // Any index other than -1 is an element to read, and -1 ends the loop.
            if (index != -1) {
                if (index == 0) {
                    packId = compositeDecoder.decodeLongElement(descriptor2, 0);
                    seenFields |= 1;
                } else {
                    // Indices other than 0 and 1 throw UnknownFieldException.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    preserve = compositeDecoder.decodeBooleanElement(descriptor2, 1);
                    seenFields |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // When an element is absent, the starting values 0 and false are passed along, but the
        // mask constructor then throws, so they never reach a built request.
        return new InstallEmoPackApiRequest(seenFields, packId, preserve);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        InstallEmoPackApiRequest installEmoPackApiRequest = (InstallEmoPackApiRequest) value;
        Intrinsics.checkNotNullParameter(installEmoPackApiRequest, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // Elements are written in index order with no default check, so every output carries both.
        compositeEncoderBeginStructure.encodeLongElement(descriptor2, 0, installEmoPackApiRequest.packId);
        compositeEncoderBeginStructure.encodeBooleanElement(descriptor2, 1, installEmoPackApiRequest.preserve);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
