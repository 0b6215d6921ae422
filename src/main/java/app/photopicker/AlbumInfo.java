/*
 * Immutable album record holding an id, a display name and a list of photos, compared field by
 * field so that albums can be matched by value.
 */
package app.photopicker;

import app.util3.EmptyList;
import app.core.HashHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumInfo {
    /**
     * Shared placeholder album with no photos.
     */
    public static final AlbumInfo EMPTY = new AlbumInfo("", EmptyList.INSTANCE, "");
    public final String albumId;
    public final String albumName;
    public final List photos;

    /**
     * The argument order differs from the field order: the second argument is the photo list and
     * the third is the name.
     */
    public AlbumInfo(String str, List list, String str2) {
        this.albumId = str;
        this.albumName = str2;
        this.photos = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumInfo)) {
            return false;
        }
        AlbumInfo albumInfo = (AlbumInfo) obj;
        if (!Intrinsics.areEqual(this.albumId, albumInfo.albumId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, albumInfo.photos)) {
            return false;
        }
        return Intrinsics.areEqual(this.albumName, albumInfo.albumName);
    }

    public final int hashCode() {
        // Folds in the same three fields that equals compares.
        return this.photos.hashCode() + HashHelper.combineHash(this.albumName, this.albumId.hashCode() * 31, 31);
    }

    public final String toString() {
        return "AlbumInfo(id=" + this.albumId + ", name=" + this.albumName + ", photos=" + this.photos + ')';
    }
}
