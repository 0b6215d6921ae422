/*
 * Holds one user as a nullable avatar number, a display name, an integer id and a nickname. All
 * four are required by the seen-bitmask constructor that UserDtoSerializer calls. Equality checks
 * the fields in declaration order, and hashing folds them in the same order, so equal objects hash
 * alike.
 */
package app.reactions.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.core.HashHelper;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class UserDto {
    public static final UserDtoCompanion Companion = new UserDtoCompanion();
    public final Integer avatar;
    public final String displayName;
    public final int id;
    public final String nickname;

    /**
     * Bits 0 to 3 follow the order avatar, displayName, id, nickname. For example, seen 7
     * (nickname missing) gives 7 & 15 = 7, so construction throws.
     */
    public UserDto(int seen, Integer avatar, String displayName, int id, String nickname) {
        // All four fields are required
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, UserDtoSerializer.INSTANCE.getDescriptor());
        }
        this.avatar = avatar;
        this.displayName = displayName;
        this.id = id;
        this.nickname = nickname;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UserDto)) {
            return false;
        }

        final UserDto that = (UserDto) obj;

        if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
            return false;
        }

        if (this.id != that.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.nickname, that.nickname)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = (this.avatar == null ? 0 : this.avatar.hashCode()) * 31;
        // The avatar share, which is zero when avatar is null, seeds the helper call together with
        // displayName. Then id is added, and the sum is scaled by 31 before nickname's hash is
        // added.
        hash = (HashHelper.hashWithSeed(this.displayName, hash, 31) + this.id) * 31;

        return this.nickname.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("UserDto").append("(");

        sb.append("avatar=").append(this.avatar).append(", ");
        sb.append("displayName=").append(this.displayName).append(", ");
        sb.append("id=").append(this.id).append(", ");
        sb.append("nickname=").append(this.nickname).append(")");

        return sb.toString();
    }
}
