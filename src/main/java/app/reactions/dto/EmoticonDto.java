/*
 * Holds one emoticon as two required strings, hashId and url. The constructor takes a bitmask of
 * the fields seen during decoding and throws if either field is absent. Equality, hashing and the
 * text form all cover both fields.
 */
package app.reactions.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class EmoticonDto {
    public static final EmoticonDtoCompanion Companion = new EmoticonDtoCompanion();
    public final String hashId;
    public final String url;

    /**
     * Bit 0 stands for hashId and bit 1 for url. For example, seen 1 gives 1 & 3 = 1, so the
     * exception is thrown before either field is assigned.
     */
    public EmoticonDto(int seen, String hashId, String url) {
        // Each bit of seen marks a field that was present in the input; both are required
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EmoticonDtoSerializer.INSTANCE.getDescriptor());
        }
        this.hashId = hashId;
        this.url = url;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EmoticonDto)) {
            return false;
        }

        final EmoticonDto that = (EmoticonDto) obj;

        if (!Intrinsics.areEqual(this.hashId, that.hashId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31, hashId first. For example, hashId "a" (97) and url
        // "b" (98) give 97 * 31 + 98 = 3105.
        int hash = this.hashId.hashCode() * 31;

        return this.url.hashCode() + hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("EmoticonDto").append("(");

        sb.append("hashId=").append(this.hashId).append(", ");
        sb.append("url=").append(this.url).append(")");

        return sb.toString();
    }
}
