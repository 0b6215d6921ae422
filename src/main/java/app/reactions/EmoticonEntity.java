/*
 * Immutable pair of a hash id and an image URL, compared and hashed on both strings, neither of
 * which may be null.
 */
package app.reactions;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class EmoticonEntity {
    public final String hashId;
    public final String url;

    public EmoticonEntity(String hashId, String url) {
        // The null checks guarantee that hashCode can dereference both strings.
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        Intrinsics.checkNotNullParameter(url, "url");
        this.hashId = hashId;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmoticonEntity)) {
            return false;
        }
        EmoticonEntity emoticonEntity = (EmoticonEntity) obj;
        return Intrinsics.areEqual(this.hashId, emoticonEntity.hashId) && Intrinsics.areEqual(this.url, emoticonEntity.url);
    }

    @Override
    public final int hashCode() {
        // Order matters: hashId is multiplied by 31, so swapping the two strings gives a different
        // hash. For example, hashes 2 and 3 give 2*31+3 = 65.
        return this.url.hashCode() + (this.hashId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EmoticonEntity(hashId=");
        builder.append(this.hashId);
        builder.append(", url=");
        // The builder already holds the prefix and the hashId; the url and the closing text are
        // handed on together.
        return n2_2.j(builder, this.url, ")");
    }
}
