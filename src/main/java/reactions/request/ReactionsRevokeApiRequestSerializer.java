/*
 * Maps ReactionsRevokeApiRequest to a structure with one required string element at index 0, named
 * hash_id in encoded data while the field is hashId. The descriptor is created once at class load
 * and shared by a for decoding, c for encoding and d. b returns the one element serializer.
 * Decoding records presence in a seen mask and leaves the missing-field check to the request's
 * constructor.
 */
package reactions.request;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import Md.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class ReactionsRevokeApiRequestSerializer implements GeneratedSerializer {
    /**
     * Comes before the static block, so INSTANCE is already set when the descriptor receives it.
     */
    public static final ReactionsRevokeApiRequestSerializer INSTANCE = new ReactionsRevokeApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.api.request.ReactionsRevokeApiRequest", INSTANCE, 1);
        // false makes hash_id required, and being first it takes index 0.
        pluginGeneratedSerialDescriptor.addElement("hash_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(Ld.c_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        String hashId = null;
        boolean running = true;
        int seen = 0;
        // Stops at -1. Index 0 reads hash_id and sets seen to 1, and any other index throws
        // UnknownFieldException. Without hash_id, seen stays 0 and the constructor throws.
        while (running) {
            int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                hashId = compositeDecoder.E(serialDescriptor, 0);
                seen = 1;
            }
        }
        compositeDecoder.d(serialDescriptor);
        return new ReactionsRevokeApiRequest(seen, hashId);
    }

    @Override
    public final KSerializer[] b() {
        // One entry, for the element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void c(Ld.d_2 encoder, Object obj) {
        ReactionsRevokeApiRequest reactionsRevokeApiRequest = (ReactionsRevokeApiRequest) obj;
        // A null value throws here, before the encoder starts a structure.
        Intrinsics.checkNotNullParameter(reactionsRevokeApiRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // Writes hashId as a string at index 0, the index the decode loop accepts.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, reactionsRevokeApiRequest.hashId);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
