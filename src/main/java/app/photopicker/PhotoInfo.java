/*
 * Immutable value for one photo, made of a numeric id, its URI and an orientation, and compared by
 * all three fields.
 */
package app.photopicker;

import android.net.Uri;

import app.core.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoInfo {
    public final int orientation;
    public final int photoId;
    public final Uri uri;

    /**
     * The argument order is uri, id, orientation, which differs from the field order.
     */
    public PhotoInfo(Uri uri, int i, int i2) {
        this.photoId = i;
        this.uri = uri;
        this.orientation = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoInfo)) {
            return false;
        }
        PhotoInfo photoInfo = (PhotoInfo) obj;
        if (this.photoId != photoInfo.photoId) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, but hashCode calls uri.hashCode() and so needs a
        // non-null uri.
        if (!Intrinsics.areEqual(this.uri, photoInfo.uri)) {
            return false;
        }
        return this.orientation == photoInfo.orientation;
    }

    public final int hashCode() {
        // Example: URI hash 10, id 1 and orientation 90 give (10 + 31) * 31 + 90 = 1361.
        return ((this.uri.hashCode() + (this.photoId * 31)) * 31) + this.orientation;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoInfo(id=");
        sb.append(this.photoId);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", orientation=");
        return HashHelper.finishInt(sb, this.orientation, ")");
    }
}
