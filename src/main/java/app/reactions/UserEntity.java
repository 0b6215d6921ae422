/*
 * Value object for a user with an int id, optional avatar and required names, compared on all four
 * fields. It is hashed by folding avatar, displayName, userId and nickname in that order with a
 * multiplier of 31.
 */
package app.reactions;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {
    public final Integer avatar;
    public final String displayName;
    public final String nickname;
    public final int userId;

    public UserEntity(Integer avatar, String displayName, int userId, String nickname) {
        // Non-null names let hashCode and equals use the strings without null guards; only the
        // avatar can be null.
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.avatar = avatar;
        this.displayName = displayName;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserEntity)) {
            return false;
        }
        UserEntity userEntity2 = (UserEntity) obj;
        return Intrinsics.areEqual(this.avatar, userEntity2.avatar) && Intrinsics.areEqual(this.displayName, userEntity2.displayName) && this.userId == userEntity2.userId && Intrinsics.areEqual(this.nickname, userEntity2.nickname);
    }

    @Override
    public final int hashCode() {
        Integer num = this.avatar;
        // Unlike the long id in ClickedUserEntity, the int userId is added as is, with no folding.
        // A null avatar contributes 0.
        return this.nickname.hashCode() + ((HashHelper.j(this.displayName, (num == null ? 0 : num.hashCode()) * 31, 31) + this.userId) * 31);
    }

    @Override
    public final String toString() {
        // The label for userId is printed as id.
        return "UserEntity(avatar=" + this.avatar + ", displayName=" + this.displayName + ", id=" + this.userId + ", nickname=" + this.nickname + ")";
    }
}
