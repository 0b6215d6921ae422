package reactions.request;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import Md.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

/**
 * Reads and writes ReactionsSummaryApiRequest as one required list element named sylelin_ids. The
 * list serializer is taken from ReactionsSummaryApiRequest.$childSerializers.
 */
public final class ReactionsSummaryApiRequestSerializer implements GeneratedSerializer {
    public static final ReactionsSummaryApiRequestSerializer INSTANCE = new ReactionsSummaryApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.sylelin.android.kotlin.reactions.model.api.request.ReactionsSummaryApiRequest", INSTANCE, 1);
        // The element is added with false, so sylelin_ids is required. It is index 0, and
        // $childSerializers[0] is paired with it.
        pluginGeneratedSerialDescriptor.addElement("sylelin_ids", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(Ld.c_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Ld.a_2 compositeDecoder = decoder.a(serialDescriptor);
        KSerializer[] childSerializers = ReactionsSummaryApiRequest.$childSerializers;
        List sylelinIds = null;
        boolean running = true;
        int seen = 0;
        // Reads until index -1. Any index other than 0 throws UnknownFieldException. The list read
        // so far is passed back in on each read of index 0. If sylelin_ids is absent, seen stays 0
        // and the constructor throws.
        while (running) {
            int index = compositeDecoder.u(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                sylelinIds = (List) compositeDecoder.j(serialDescriptor, 0, childSerializers[0], sylelinIds);
                seen = 1;
            }
        }
        compositeDecoder.d(serialDescriptor);
        return new ReactionsSummaryApiRequest(seen, sylelinIds);
    }

    @Override
    public final KSerializer[] b() {
        // Decode, this array and encode all use $childSerializers[0], so changing the list type
        // only needs that one entry changed.
        return new KSerializer[]{ReactionsSummaryApiRequest.$childSerializers[0]};
    }

    @Override
    public final void c(Ld.d_2 encoder, Object obj) {
        ReactionsSummaryApiRequest reactionsSummaryApiRequest = (ReactionsSummaryApiRequest) obj;
        Intrinsics.checkNotNullParameter(reactionsSummaryApiRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Ld.b_2 compositeEncoder = encoder.a(serialDescriptor);
        // sylelinIds is always written under index 0, using the same child serializer as decode.
        compositeEncoder.v(serialDescriptor, 0, ReactionsSummaryApiRequest.$childSerializers[0], reactionsSummaryApiRequest.sylelinIds);
        compositeEncoder.d(serialDescriptor);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
