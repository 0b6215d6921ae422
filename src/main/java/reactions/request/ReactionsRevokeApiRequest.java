/*
 * Holds one required hashId string, which ReactionsRevokeApiRequestSerializer reads and writes as
 * the element hash_id. App code uses the one-argument constructor, which rejects null. The
 * serializer uses the two-argument constructor, which checks only that hash_id was decoded.
 * Equality and hash depend on hashId alone.
 */
package reactions.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

@Serializable
public final class ReactionsRevokeApiRequest {
    public static final ReactionsRevokeApiRequestCompanion Companion = new ReactionsRevokeApiRequestCompanion();
    public final String hashId;

    // Used by the serializer; seen holds one bit per decoded field
    public ReactionsRevokeApiRequest(int seen, String hashId) {
        // Bit 0 stands for hash_id. seen 1 stores the value, while seen 0 raises a missing-field
        // error from the serializer's descriptor, and throw null ends construction if that call
        // ever returns.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReactionsRevokeApiRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.hashId = hashId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsRevokeApiRequest)) {
            return false;
        }
        ReactionsRevokeApiRequest reactionsRevokeApiRequest = (ReactionsRevokeApiRequest) obj;
        return Intrinsics.areEqual(this.hashId, reactionsRevokeApiRequest.hashId);
    }

    public final int hashCode() {
        // Throws if hashId is null, which the one-argument constructor rules out.
        return this.hashId.hashCode();
    }

    public final String toString() {
        return n2_2.j(new StringBuilder("ReactionsRevokeApiRequest(hashId="), this.hashId, ")");
    }

    public ReactionsRevokeApiRequest(String hashId) {
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        this.hashId = hashId;
    }
}
