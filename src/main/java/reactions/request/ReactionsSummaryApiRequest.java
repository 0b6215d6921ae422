package reactions.request;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import Md.L_2;
import kotlinx.serialization.internal.PluginExceptionsKt;
import Md.d_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Request body with a list of ids. Equality, hash and text form depend only on sylelinIds.
 */
@Serializable
public final class ReactionsSummaryApiRequest {
    public static final ReactionsSummaryApiRequestCompanion Companion = new ReactionsSummaryApiRequestCompanion();
    /**
     * Holds the one list serializer. The serializer reads it for decode, encode and its child
     * list.
     */
    public static final KSerializer[] $childSerializers = {new d_2(L_2.a, 0)};
    public final List sylelinIds;

    // Used by the serializer; seen holds one bit per decoded field
    public ReactionsSummaryApiRequest(int seen, List sylelinIds) {
        // Bit 0 stands for sylelin_ids, and a clear bit reports a missing field. The throw null
        // stops construction even if the call above returns.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReactionsSummaryApiRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.sylelinIds = sylelinIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsSummaryApiRequest)) {
            return false;
        }
        ReactionsSummaryApiRequest reactionsSummaryApiRequest = (ReactionsSummaryApiRequest) obj;
        return Intrinsics.areEqual(this.sylelinIds, reactionsSummaryApiRequest.sylelinIds);
    }

    public final int hashCode() {
        return this.sylelinIds.hashCode();
    }

    public final String toString() {
        return "ReactionsSummaryApiRequest(sylelinIds=" + this.sylelinIds + ")";
    }

    /**
     * This constructor does no check. A null sylelinIds makes hashCode throw and prints as null in
     * toString.
     */
    public ReactionsSummaryApiRequest(List sylelinIds) {
        this.sylelinIds = sylelinIds;
    }
}
