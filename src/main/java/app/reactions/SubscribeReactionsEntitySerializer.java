/*
 * Converts SubscribeReactionsEntity to and from the three-element form described by a single
 * static descriptor. Encoding writes action, topic and the post list at indices 0, 1 and 2.
 * Decoding reads elements in whatever order the input gives them and records each one in a
 * bitmask. The entity constructor then enforces that all three were seen.
 */
package app.reactions;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import Md.A_2;
import kotlinx.serialization.internal.StringSerializer;
import Md.X_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeReactionsEntitySerializer implements A_2 {
    public static final SubscribeReactionsEntitySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SubscribeReactionsEntitySerializer subscribeReactionsEntitySerializer = new SubscribeReactionsEntitySerializer();
        INSTANCE = subscribeReactionsEntitySerializer;
        X_2 descriptorBuilder = new X_2("com.sylelin.android.kotlin.reactions.model.entity.SubscribeReactionsEntity", subscribeReactionsEntitySerializer, 3);
        descriptorBuilder.m("action", false);
        descriptorBuilder.m("topic", false);
        // The postIds property travels under the element name ids, so input must use that name.
        descriptorBuilder.m("ids", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] b() {
        KSerializer[] kSerializerArr = SubscribeReactionsEntity.childSerializers;
        // The array is in element-index order: two string serializers, then the list serializer
        // kept on the entity.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializerArr[2]};
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public final Object a(Ld.c_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Ld.a_2 composite = decoder.a(serialDescriptor);
        KSerializer[] kSerializerArr = SubscribeReactionsEntity.childSerializers;
        boolean reading = true;
        String action = null;
        List postIds = null;
        String topic = null;
        // One bit per element: 1 for action, 2 for topic, 4 for ids. OR-ing makes the result
        // independent of input order and of repeats.
        int seen = 0;
        while (reading) {
            int index = composite.u(serialDescriptor);
            // An index of -1 ends the loop; any index above 2 fails with UnknownFieldException
            // before an entity is built.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                action = composite.E(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                topic = composite.E(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // The list read so far is passed back in, so a repeated ids element is handed the
                // earlier value.
                postIds = (List) composite.j(serialDescriptor, 2, kSerializerArr[2], postIds);
                seen |= 4;
            }
        }
        composite.d(serialDescriptor);
        // An input without a topic, for example, leaves seen at 5, and this constructor throws the
        // missing-field error.
        return new SubscribeReactionsEntity(seen, action, topic, postIds);
    }

    @Override
    public final void c(Ld.d_2 encoder, Object obj) {
        SubscribeReactionsEntity subscribeReactionsEntity = (SubscribeReactionsEntity) obj;
        // A null value fails here, before anything is written.
        Intrinsics.checkNotNullParameter(subscribeReactionsEntity, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Ld.b_2 composite = encoder.a(serialDescriptor);
        composite.t(serialDescriptor, 0, subscribeReactionsEntity.action);
        composite.t(serialDescriptor, 1, subscribeReactionsEntity.topic);
        // The list goes through the same child serializer that decoding uses, so both directions
        // agree on its element format.
        composite.v(serialDescriptor, 2, SubscribeReactionsEntity.childSerializers[2], subscribeReactionsEntity.postIds);
        composite.d(serialDescriptor);
    }
}
