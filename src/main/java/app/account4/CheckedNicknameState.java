/*
 * A NicknameState that holds a non-null nickname; instances compare and hash by that string, so
 * two Checked states for the same nickname are equal.
 */
package app.account4;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedNicknameState extends NicknameState {
    public final String nickname;

    public CheckedNicknameState(String nickname) {
        // Throws on null before the field is set, which lets equals and hashCode use nickname
        // directly without a null branch.
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.nickname = nickname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckedNicknameState)) {
            return false;
        }
        return Intrinsics.areEqual(this.nickname, ((CheckedNicknameState) obj).nickname);
    }

    @Override
    public final int hashCode() {
        return this.nickname.hashCode();
    }

    @Override
    public final String toString() {
        return "Checked(nickname=" + this.nickname + ")";
    }
}
