/*
 * Immutable entry for one search of emoticon packs, pairing the searched keyword with the time it
 * was last used; equality and hashing cover both, so the same keyword at two times counts as two
 * distinct entries.
 */
package app.emoticon3;

import kotlin.jvm.internal.Intrinsics;

public final class EmoticonPackSearchHistoryEntity {

    public final String keyword;

    public final long lastUpdated;

    /**
     * The timestamp comes first in the signature even though keyword is declared first.
     */
    public EmoticonPackSearchHistoryEntity(long lastUpdated, String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;
        this.lastUpdated = lastUpdated;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EmoticonPackSearchHistoryEntity) && Intrinsics.areEqual(this.keyword, ((EmoticonPackSearchHistoryEntity) other).keyword) && this.lastUpdated == ((EmoticonPackSearchHistoryEntity) other).lastUpdated;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.lastUpdated) + (this.keyword.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmoticonPackSearchHistoryEntity(keyword=" + this.keyword + ", lastUpdated=" + this.lastUpdated + ")";
    }
}
