/*
 * Holds one user for an ignore flow: a numeric id, an avatar string and a display name. equals and
 * hashCode use all three fields, so two models with the same values are equal and hash alike.
 * toString labels the value IgnoreDialogModule.
 */
package app.forum.article;

import id.k;

import androidx.annotation.NonNull;

public final class IgnoreUserModel {
    @NonNull
    public final String avatar;
    public final long userId;
    @NonNull
    public final String displayName;

    public IgnoreUserModel(long userId, @NonNull String avatar, @NonNull String displayName) {
        k.f(avatar, "avatar");
        k.f(displayName, "displayName");
        this.avatar = avatar;
        this.userId = userId;
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof IgnoreUserModel)){
            return false;
        }
        IgnoreUserModel model = (IgnoreUserModel)other;
        Object item = model.avatar;
        if (!k.a(avatar,item)) {
            return false;
        } else if (userId != model.userId) {
            return false;
        } else if(!k.a(this.displayName, model.displayName)) {
            return false;
        }else{
            return true;
        }
    }

    @Override
    public int hashCode() {
        // avatar and displayName are required non-null, so their hashCode calls need no null
        // check.
        int result = avatar.hashCode();
        result *= 31;
        // XORs the high and low 32 bits of the id, the same mix Long.hashCode uses. For userId 5,
        // this adds 5.
        result += (int) (userId ^ (userId >>> 32));
        result *= 31;
        result += displayName.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        String s = "IgnoreDialogModule(avatar=" + avatar + ", userId=" + userId + ", displayName=" + displayName + ")";
        return s;
    }
}
