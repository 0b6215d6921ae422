/*
 * Maps a feedback response in which Gson reads the JSON key success_text, named through
 * SerializedName, into message. Equality, hashing and toString all use only that one field.
 */
package app.feedback.dto;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SendFeedbackDto {

    @SerializedName("success_text")
    private final String message = null;

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendFeedbackDto)) {
            return false;
        }
        SendFeedbackDto sendFeedbackDto = (SendFeedbackDto) obj;
        // Intrinsics.areEqual treats two null messages as equal, consistent with hashCode giving 0
        // for null.
        return Intrinsics.areEqual(this.message, sendFeedbackDto.message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("SendFeedbackDto(message=", this.message, ")");
    }
}
