/*
 * Serializable request to subscribe to reaction updates for a list of post ids, tagged with an
 * action and a topic. The first constructor receives a bitmask of decoded fields from
 * SubscribeReactionsEntitySerializer and rejects the object unless all three fields were present.
 * The second fills the topic itself for direct use.
 */
package app.reactions;

import kotlinx.serialization.KSerializer;

import Md.L_2;
import kotlinx.serialization.internal.PluginExceptionsKt;
import Md.d_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.core.HashHelper;

@kotlinx.serialization.Serializable
public final class SubscribeReactionsEntity {
    public final String action;
    public final List postIds;
    public final String topic;
    public static final SubscribeReactionsEntityCompanion Companion = new SubscribeReactionsEntityCompanion();
    /**
     * Only the list field has an entry here; the serializer supplies string serializers for the
     * first two slots itself.
     */
    public static final KSerializer[] childSerializers = {null, null, new d_2(L_2.a, 0)};

    /**
     * The argument order is action, topic, postIds, matching element indices 0, 1 and 2. Bits
     * beyond the low three are ignored, so seen 15 passes, while seen 5 (no topic) throws.
     */
    public SubscribeReactionsEntity(int seen, String action, String topic, List postIds) {
        // All three bits must be set (seen & 7 == 7). Otherwise control goes to throwMissingFieldException and the
        // throw stops construction.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, SubscribeReactionsEntitySerializer.INSTANCE.d());
            throw null;
        }
        this.action = action;
        this.topic = topic;
        this.postIds = postIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribeReactionsEntity)) {
            return false;
        }
        SubscribeReactionsEntity subscribeReactionsEntity = (SubscribeReactionsEntity) obj;
        return Intrinsics.areEqual(this.action, subscribeReactionsEntity.action) && Intrinsics.areEqual(this.topic, subscribeReactionsEntity.topic) && Intrinsics.areEqual(this.postIds, subscribeReactionsEntity.postIds);
    }

    @Override
    public final int hashCode() {
        // Folds action, then topic, then postIds, so equal entities always share a hash.
        return this.postIds.hashCode() + HashHelper.j(this.topic, this.action.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The postIds field is printed under the label sylelinIds.
        return "SubscribeReactionsEntity(action=" + this.action + ", topic=" + this.topic + ", sylelinIds=" + this.postIds + ")";
    }

    /**
     * Fixes topic to sylelin_reaction_v2. This constructor performs no presence check.
     */
    public SubscribeReactionsEntity(String action, List postIds) {
        // The action and list are stored without null checks, unlike the values read by the
        // serializer.
        this.action = action;
        this.topic = "sylelin_reaction_v2";
        this.postIds = postIds;
    }
}
