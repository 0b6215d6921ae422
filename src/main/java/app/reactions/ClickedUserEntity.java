/*
 * Value object for a user who clicked a reaction. It is compared field by field and hashed by
 * folding the fields with a multiplier of 31. Only avatar may be null; the constructor rejects
 * null names.
 */
package app.reactions;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ClickedUserEntity {
    public final Integer avatar;
    public final String displayName;
    public final String nickname;
    public final long userId;

    public ClickedUserEntity(Integer avatar, String displayName, long userId, String nickname) {
        // Both name checks let hashCode call nickname.hashCode and pass displayName without null
        // guards.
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
        if (!(obj instanceof ClickedUserEntity)) {
            return false;
        }
        ClickedUserEntity clickedUserEntity = (ClickedUserEntity) obj;
        // areEqual treats two null avatars as equal, so a missing avatar matches only another
        // missing one.
        return Intrinsics.areEqual(this.avatar, clickedUserEntity.avatar) && Intrinsics.areEqual(this.displayName, clickedUserEntity.displayName) && this.userId == clickedUserEntity.userId && Intrinsics.areEqual(this.nickname, clickedUserEntity.nickname);
    }

    @Override
    public final int hashCode() {
        Integer num = this.avatar;
        int hash = HashHelper.j(this.displayName, (num == null ? 0 : num.hashCode()) * 31, 31);
        // The long id is folded to an int as Long.hashCode does. For example, id 0x100000005 gives
        // 0x100000005 ^ 1, and the cast keeps the low 32 bits, which are 4.
        long id = this.userId;
        return this.nickname.hashCode() + ((hash + ((int) (id ^ (id >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        // The label for userId is printed as id.
        return "ClickedUserEntity(avatar=" + this.avatar + ", displayName=" + this.displayName + ", id=" + this.userId + ", nickname=" + this.nickname + ")";
    }
}
