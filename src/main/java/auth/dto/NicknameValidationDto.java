/*
 * Carries a nickname check reply from JSON: a status string and a list of suggested nicknames,
 * both null when their keys are absent. Equality and hashing combine the two fields in order.
 */
package auth.dto;

import id.k;

import java.util.List;

public final class NicknameValidationDto {
    @com.google.gson.annotations.SerializedName("nickname_status")
    private final String nicknameStatus = null;
    @com.google.gson.annotations.SerializedName("nickname_suggestions")
    private final List<String> nicknameSuggestions = null;

    public final String getNicknameStatus() {
        return this.nicknameStatus;
    }

    public final List getNicknameSuggestions() {
        return this.nicknameSuggestions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NicknameValidationDto)) {
            return false;
        }
        NicknameValidationDto convert = (NicknameValidationDto) obj;
        if (!k.a(this.nicknameStatus, convert.nicknameStatus)) {
            return false;
        }
        if (!k.a(this.nicknameSuggestions, convert.nicknameSuggestions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = this.nicknameStatus;
        int result = message == null ? 0 : message.hashCode();
        // The status hash is scaled by 31 before the list hash is added; for a null status and an
        // empty list the result is 0*31 + 1 = 1, since an empty List hashes to 1.
        int i = result * 31;
        List list = this.nicknameSuggestions;
        return i + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "NicknameValidationDto(status=" + this.nicknameStatus + ", suggestions=" + this.nicknameSuggestions + ")";
    }
}
