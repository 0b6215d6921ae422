/*
 * Immutable pair of a url and a hash id, decoded by EmoticonDtoSerializer. The constructor takes a
 * mask of seen elements and builds only when both low bits are set. Equality and hashing use both
 * strings.
 */
package emoticon.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import com.google.android.gms.internal.measurement.n2_2;

@kotlinx.serialization.Serializable
public final class EmoticonDto {
    public static final EmoticonDtoCompanion Companion = new EmoticonDtoCompanion();
    public final String url;
    public final String hashId;

    public EmoticonDto(int seenMask, String url, String hashId) {
        // both elements are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, EmoticonDtoSerializer.INSTANCE.d());
            // If throwMissingFieldException returns, throw null raises a NullPointerException, so no partly built
            // instance escapes.
            throw null;
        }
        this.url = url;
        this.hashId = hashId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmoticonDto)) {
            return false;
        }
        EmoticonDto other = (EmoticonDto) o;
        if (!id.k.a(url, other.url)) {
            return false;
        }
        if (!id.k.a(hashId, other.hashId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With the standard String hash, url "a" and hashId "a" give 97 * 31 + 97 = 3104.
        int hash = url.hashCode() * 31;
        return hashId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("EmoticonDto(url=").append(url).append(", hashId="), hashId, ")");
    }
}
