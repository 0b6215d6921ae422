/*
 * Navigation command carrying a url to share. Equal urls make equal commands, and the url's own
 * hash code is the command's hash code.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.n2_2;

public final class SharePack extends NavigationCommand {
    public final String url;

    public SharePack(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharePack)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((SharePack) obj).url);
    }

    public final int hashCode() {
        // Needs a non-null url, while equals accepts null through Intrinsics.areEqual.
        return this.url.hashCode();
    }

    public final String toString() {
        return n2_2.j(new StringBuilder("SharePack(url="), this.url, ")");
    }
}
