/*
 * Immutable value for one user in the liked-by list, with equality and hashing over all four
 * fields.
 */
package app.forum.article;

import kotlin.jvm.internal.Intrinsics;

public final class LikeUserModel {
    public final String avatar;
    public final String displayName;
    public final String nickName;
    public final Long userId;

    /**
     * Any field may be null. LikeUserAdapter shows empty text for a null display name, nickname or
     * avatar.
     */
    public LikeUserModel(String displayName, String nickName, String avatar, Long userId) {
        this.displayName = displayName;
        this.nickName = nickName;
        this.avatar = avatar;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LikeUserModel)) {
            return false;
        }
        LikeUserModel likeUserModel = (LikeUserModel) other;
        // Each field is compared null-safely, so two models whose matching fields are all null are
        // equal.
        if (!Intrinsics.areEqual(this.displayName, likeUserModel.displayName) || !Intrinsics.areEqual(this.nickName, likeUserModel.nickName) || !Intrinsics.areEqual(this.avatar, likeUserModel.avatar) || !Intrinsics.areEqual(this.userId, likeUserModel.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String displayName = this.displayName;
        // Uses a 31-multiplier hash over display name, nickname, avatar and user id in that order,
        // with null fields counting as 0. With all four fields null, the result is 0.
        int result = (displayName == null ? 0 : displayName.hashCode()) * 31;
        String nickName = this.nickName;
        result = (result + (nickName == null ? 0 : nickName.hashCode())) * 31;
        String avatar = this.avatar;
        result = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
        Long userId = this.userId;
        return result + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CheckWhoLikeArticleUserModule(_displayName=" + this.displayName + ", _nickName=" + this.nickName + ", _avatar=" + this.avatar + ", _userId=" + this.userId + ")";
    }
}
