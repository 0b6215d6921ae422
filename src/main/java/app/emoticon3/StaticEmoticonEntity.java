/*
 * Immutable record for a built-in emoticon: its keyword, a StaticEmoticonType, an image url and an
 * integer threshold, compared, hashed and printed over those four fields.
 */
package app.emoticon3;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StaticEmoticonEntity extends EmoticonEntity {

    public final String keyword;

    public final StaticEmoticonType type;

    public final String url;

    public final int threshold;

    /**
     * Only keyword and url are null-checked; type is stored as given, but hashCode dereferences
     * it, so hashing requires a non-null type or throws NullPointerException.
     */
    public StaticEmoticonEntity(String keyword, StaticEmoticonType type, String url, int threshold) {
        super();
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(url, "url");
        this.keyword = keyword;
        this.type = type;
        this.url = url;
        this.threshold = threshold;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticEmoticonEntity)) {
            return false;
        }
        StaticEmoticonEntity staticEmoticonEntity = (StaticEmoticonEntity) other;
        // type is compared by reference, while the strings go through value equality.
        return Intrinsics.areEqual(this.keyword, staticEmoticonEntity.keyword) && this.type == staticEmoticonEntity.type && Intrinsics.areEqual(this.url, staticEmoticonEntity.url) && this.threshold == staticEmoticonEntity.threshold;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes keyword, type and url with multiplier 31, then adds threshold unmultiplied.
        return Integer.hashCode(this.threshold) + HashHelper.hashField(this.url, (this.type.hashCode() + (this.keyword.hashCode() * 31)) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("StaticEmoticonEntity(keyword=");
        sb.append(this.keyword);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", threshold=");
        return HashHelper.appendLast(sb, this.threshold, ")");
    }
}
