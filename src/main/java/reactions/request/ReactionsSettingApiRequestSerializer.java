/*
 * Maps ReactionsSettingApiRequest to a structure with a single required boolean element,
 * show_reaction, at index 0. The descriptor is built once at class load and used by a for
 * decoding, c for encoding and d. b returns BooleanSerializer for that element. Decoding only
 * collects the value and a seen mask, leaving the presence check to the request's constructor.
 */
package reactions.request;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import Md.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class ReactionsSettingApiRequestSerializer implements GeneratedSerializer {
    /**
     * INSTANCE precedes the static block, so the descriptor gets a non-null serializer.
     */
    public static final ReactionsSettingApiRequestSerializer INSTANCE = new ReactionsSettingApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.api.request.ReactionsSettingApiRequest", INSTANCE, 1);
        // false makes show_reaction required, and as the first element it is index 0.
        pluginGeneratedSerialDescriptor.addElement("show_reaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(Ld.c_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        // Starts false, but this default never reaches a result: without the element, seen stays 0
        // and the constructor throws.
        boolean showReaction = false;
        boolean running = true;
        int seen = 0;
        // Ends on -1. Index 0 reads the flag and sets seen to 1, and any other index throws
        // UnknownFieldException.
        while (running) {
            int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                showReaction = compositeDecoder.l(serialDescriptor, 0);
                seen = 1;
            }
        }
        compositeDecoder.d(serialDescriptor);
        return new ReactionsSettingApiRequest(seen, showReaction);
    }

    @Override
    public final KSerializer[] b() {
        // BooleanSerializer for the one element at index 0.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void c(Ld.d_2 encoder, Object obj) {
        ReactionsSettingApiRequest reactionsSettingApiRequest = (ReactionsSettingApiRequest) obj;
        // Rejects a null value before encoding starts.
        Intrinsics.checkNotNullParameter(reactionsSettingApiRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // Writes the flag as a boolean at index 0, the index decoding reads.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, reactionsSettingApiRequest.showReaction);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
