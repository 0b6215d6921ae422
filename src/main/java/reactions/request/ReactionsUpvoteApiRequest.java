/*
 * Holds one required hashId string, which ReactionsUpvoteApiRequestSerializer reads and writes
 * under the element name hash_id. The one-argument constructor rejects null for app code. The
 * two-argument constructor used in decoding only checks that hash_id was seen. Equality and hash
 * depend on hashId alone.
 */
package reactions.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

@Serializable
public final class ReactionsUpvoteApiRequest {
    public static final ReactionsUpvoteApiRequestCompanion Companion = new ReactionsUpvoteApiRequestCompanion();
    public final String hashId;

    // Used by the serializer; seen holds one bit per decoded field
    public ReactionsUpvoteApiRequest(int seen, String hashId) {
        // Bit 0 stands for hash_id. seen 1 stores the value, while seen 0 raises a missing-field
        // error from the serializer's descriptor, and throw null stops construction if that call
        // returns.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReactionsUpvoteApiRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.hashId = hashId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsUpvoteApiRequest)) {
            return false;
        }
        ReactionsUpvoteApiRequest reactionsUpvoteApiRequest = (ReactionsUpvoteApiRequest) obj;
        return Intrinsics.areEqual(this.hashId, reactionsUpvoteApiRequest.hashId);
    }

    public final int hashCode() {
        // Throws if hashId is null; the one-argument constructor prevents that.
        return this.hashId.hashCode();
    }

    public final String toString() {
        return n2_2.j(new StringBuilder("ReactionsUpvoteApiRequest(hashId="), this.hashId, ")");
    }

    public ReactionsUpvoteApiRequest(String hashId) {
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        this.hashId = hashId;
    }
}
