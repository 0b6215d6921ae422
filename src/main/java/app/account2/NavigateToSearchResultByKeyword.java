/*
 * Navigation command carrying a search query; its equality and hash code depend on the query
 * alone.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.n2_2;

public final class NavigateToSearchResultByKeyword extends NavigationCommand {
    public final String query;

    public NavigateToSearchResultByKeyword(String query) {
        super();
        // Rejects a null query up front, so hashCode, which calls query.hashCode(), can never meet
        // a null.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToSearchResultByKeyword)) {
            return false;
        }
        // Compares by value, so two separate commands built from equal query strings are equal.
        return Intrinsics.areEqual(this.query, ((NavigateToSearchResultByKeyword) obj).query);
    }

    public final int hashCode() {
        return this.query.hashCode();
    }

    public final String toString() {
        return n2_2.j(new StringBuilder("NavigateToSearchResultByKeyword(query="), this.query, ")");
    }
}
