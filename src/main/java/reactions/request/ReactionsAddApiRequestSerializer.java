/*
 * Turns ReactionsAddApiRequest into and out of a structure with one required string element,
 * keyword, at index 0. The descriptor is built once when the class loads and is shared by a for
 * decoding, c for encoding and d. b lists the element serializers in index order. Decoding only
 * collects the value and a seen mask, leaving the required-field check to the request's
 * two-argument constructor.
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

public final class ReactionsAddApiRequestSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when passed to the
     * descriptor below.
     */
    public static final ReactionsAddApiRequestSerializer INSTANCE = new ReactionsAddApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.api.request.ReactionsAddApiRequest", INSTANCE, 1);
        // false makes keyword required, and as the first element it takes index 0, which a and c
        // both use.
        pluginGeneratedSerialDescriptor.addElement("keyword", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(Ld.c_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        String keyword = null;
        boolean running = true;
        int seen = 0;
        // Runs until the decoder returns -1. Index 0 reads keyword and sets seen, and any other
        // index throws UnknownFieldException. With no keyword element, seen stays 0 and the
        // constructor call throws.
        while (running) {
            int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                keyword = compositeDecoder.E(serialDescriptor, 0);
                seen = 1;
            }
        }
        compositeDecoder.d(serialDescriptor);
        return new ReactionsAddApiRequest(seen, keyword);
    }

    @Override
    public final KSerializer[] b() {
        // One entry, matching the single element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void c(Ld.d_2 encoder, Object obj) {
        ReactionsAddApiRequest reactionsAddApiRequest = (ReactionsAddApiRequest) obj;
        // Rejects a null value before the encoder is asked for a structure.
        Intrinsics.checkNotNullParameter(reactionsAddApiRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // Writes keyword as a string under index 0, the same index decoding reads.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, reactionsAddApiRequest.keyword);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
