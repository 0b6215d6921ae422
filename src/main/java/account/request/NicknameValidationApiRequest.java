/*
 * Carries one nickname string, which Gson writes to JSON under the "nickname" key for a nickname
 * validation call. The constructor refuses null, so equals, hashCode and toString use the field
 * directly. Two requests are equal exactly when their nicknames are equal, and then their hashes
 * match too.
 */
package account.request;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NicknameValidationApiRequest {

    @SerializedName("nickname")
    private final String nickname;

    public NicknameValidationApiRequest(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.nickname = nickname;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NicknameValidationApiRequest)) {
            return false;
        }
        NicknameValidationApiRequest that = (NicknameValidationApiRequest) other;
        if (!Intrinsics.areEqual(this.nickname, that.nickname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the nickname's own hash, so equal nicknames give equal hashes, as equals requires.
        return this.nickname.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("NicknameValidationApiRequest(nickname=", this.nickname, ")");
    }
}
