/*
 * Maps EmoticonEverythingApiRequest to a two-element structure, custom_last_modified at index 0
 * and static_known_ver at index 1, both optional and nullable. Decoding builds a bit mask of the
 * elements that appeared and passes it to the mask constructor, which nulls the absent ones.
 * Encoding skips a null element unless the format asks for defaults to be written, so a default
 * request can encode as an empty structure.
 */
package emoticon2;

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

import kotlin.jvm.internal.Intrinsics;
import app.support.AppUtils;

import kotlinx.serialization.UnknownFieldException;

public final class EmoticonEverythingApiRequestSerializer implements GeneratedSerializer {
    /**
     * This declaration runs before the static block below, so INSTANCE is already non-null when
     * the block passes it to the descriptor.
     */
    public static final EmoticonEverythingApiRequestSerializer INSTANCE = new EmoticonEverythingApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.emoticon.model.api.request.EmoticonEverythingApiRequest", INSTANCE, 2);
        // true marks both elements optional, so input without them decodes without error.
        serialDescriptor.addElement("custom_last_modified", true);
        serialDescriptor.addElement("static_known_ver", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        Long customLastModified = null;
        Integer staticKnownVer = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The current value is passed in as the previous one for a repeated key. The mask
                // bit is set even when the decoded value is an explicit null.
                customLastModified = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, customLastModified);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    // Only indices 0 and 1 belong to this descriptor, so any other index aborts
                    // decoding.
                    throw new UnknownFieldException(index);
                }
                staticKnownVer = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, staticKnownVer);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // Input with only static_known_ver = 5 gives seenFields 2, so the result has
        // customLastModified null and staticKnownVer 5.
        return new EmoticonEverythingApiRequest(seenFields, customLastModified, staticKnownVer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both children are wrapped as nullable so either element may carry an explicit null, in
        // the same order as the descriptor's indices.
        return new KSerializer[]{AppUtils.asNullableSerializer(LongSerializer.INSTANCE), AppUtils.asNullableSerializer(IntSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmoticonEverythingApiRequest emoticonEverythingApiRequest = (EmoticonEverythingApiRequest) value;
        Intrinsics.checkNotNullParameter(emoticonEverythingApiRequest, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // A non-null value is always written. A null one is written only when
        // shouldEncodeElementDefault returns true for that element.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 0) || emoticonEverythingApiRequest.customLastModified != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, emoticonEverythingApiRequest.customLastModified);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || emoticonEverythingApiRequest.staticKnownVer != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, emoticonEverythingApiRequest.staticKnownVer);
        }
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
