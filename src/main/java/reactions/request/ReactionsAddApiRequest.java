/*
 * Holds one required keyword string, which ReactionsAddApiRequestSerializer reads and writes under
 * the element name keyword. App code builds it with the one-argument constructor, which rejects
 * null. The serializer uses the two-argument constructor, which checks only that keyword was seen.
 * Equality and hash compare keyword alone.
 */
package reactions.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

@Serializable
public final class ReactionsAddApiRequest {
    public static final ReactionsAddApiRequestCompanion Companion = new ReactionsAddApiRequestCompanion();
    public final String keyword;

    // Used by the serializer; seen holds one bit per decoded field
    public ReactionsAddApiRequest(int seen, String keyword) {
        // Only bit 0 is used. seen 1 passes and stores keyword, while seen 0 raises a
        // missing-field error built from the serializer's descriptor, and throw null ends the
        // constructor should that call return.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReactionsAddApiRequestSerializer.INSTANCE.d());
            throw null;
        }
        this.keyword = keyword;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionsAddApiRequest)) {
            return false;
        }
        ReactionsAddApiRequest reactionsAddApiRequest = (ReactionsAddApiRequest) obj;
        return Intrinsics.areEqual(this.keyword, reactionsAddApiRequest.keyword);
    }

    public final int hashCode() {
        // Throws if keyword is null; the one-argument constructor rules that out.
        return this.keyword.hashCode();
    }

    public final String toString() {
        return n2_2.j(new StringBuilder("ReactionsAddApiRequest(keyword="), this.keyword, ")");
    }

    public ReactionsAddApiRequest(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;
    }
}
