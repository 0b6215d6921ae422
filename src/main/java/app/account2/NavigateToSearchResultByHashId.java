/*
 * Navigation command carrying one hash id; two commands are equal and hash alike exactly when
 * their ids are equal.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.n2_2;

public final class NavigateToSearchResultByHashId extends NavigationCommand {
    public final String hashId;

    public NavigateToSearchResultByHashId(String hashId) {
        this.hashId = hashId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToSearchResultByHashId)) {
            return false;
        }
        return Intrinsics.areEqual(this.hashId, ((NavigateToSearchResultByHashId) obj).hashId);
    }

    /**
     * Calls hashId.hashCode() directly, so unlike equals, which goes through Intrinsics.areEqual
     * and tolerates null, it needs a non-null id.
     */
    public final int hashCode() {
        return this.hashId.hashCode();
    }

    public final String toString() {
        return n2_2.j(new StringBuilder("NavigateToSearchResultByHashId(hashId="), this.hashId, ")");
    }
}
