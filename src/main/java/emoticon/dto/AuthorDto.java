/*
 * Immutable holder for an author's numeric id, nick name and display name, which
 * AuthorDtoSerializer builds after decoding. The constructor takes a bit mask of the elements that
 * were read and refuses to build unless all three low bits are set. equals, hashCode and toString
 * all use the same three fields.
 */
package emoticon.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import id.k;

@kotlinx.serialization.Serializable
public final class AuthorDto {
    public static final AuthorDtoCompanion Companion = new AuthorDtoCompanion();
    public final long id;
    public final String nickName;
    public final String displayName;

    public AuthorDto(long id, String nickName, int seenMask, String displayName) {
        // all three elements are required
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, AuthorDtoSerializer.INSTANCE.d());
            // If throwMissingFieldException returns, throw null raises a NullPointerException, so construction never
            // completes when an element is missing.
            throw null;
        }
        this.id = id;
        this.nickName = nickName;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthorDto)) {
            return false;
        }
        AuthorDto other = (AuthorDto) o;
        if (id != other.id) {
            return false;
        }
        if (!k.a(nickName, other.nickName)) {
            return false;
        }
        if (!k.a(displayName, other.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The long id is folded into an int by xoring its high half into its low half; id 5 stays
        // 5 and becomes 155 after the multiply by 31.
        int hash = A.j_2.j(nickName, (int) (id ^ id >>> 32) * 31, 31);
        return displayName.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AuthorDto(id=" + id + ", nickName=" + nickName + ", displayName=" + displayName + ")";
    }
}
