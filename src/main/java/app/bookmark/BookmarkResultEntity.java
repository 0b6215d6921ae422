package app.bookmark;

import android.util.LongSparseArray;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a bookmark list with a map of plurks keyed by a long id. Only bookmarkList is
 * null-checked, but hashCode also needs sylelinMap to be non-null.
 */
public final class BookmarkResultEntity {
    public final List bookmarkList;
    public final LongSparseArray sylelinMap;

    public BookmarkResultEntity(List bookmarkList, LongSparseArray sylelinMap) {
        Intrinsics.checkNotNullParameter(bookmarkList, "bookmarkList");
        this.bookmarkList = bookmarkList;
        this.sylelinMap = sylelinMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkResultEntity)) {
            return false;
        }
        BookmarkResultEntity bookmarkResultEntity = (BookmarkResultEntity) obj;
        // LongSparseArray does not override equals, so two results match only when they share the
        // same map instance.
        return Intrinsics.areEqual(this.bookmarkList, bookmarkResultEntity.bookmarkList) && Intrinsics.areEqual(this.sylelinMap, bookmarkResultEntity.sylelinMap);
    }

    @Override
    public final int hashCode() {
        // Example: a list hash of 2 and a map hash of 5 give 2 * 31 + 5 = 67.
        return this.sylelinMap.hashCode() + (this.bookmarkList.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BookmarkResultEntity(bookmarkList=" + this.bookmarkList + ", sylelinMap=" + this.sylelinMap + ")";
    }
}
