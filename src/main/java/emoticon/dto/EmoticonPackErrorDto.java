/*
 * Holds an error reply with a required status and a required reason, both strings. The constructor
 * checks the decoder's seen mask before assigning. equals, hashCode and toString all use both
 * fields.
 */
package emoticon.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Objects;

/**
 * Error schema
 */
@kotlinx.serialization.Serializable
public final class EmoticonPackErrorDto {
    @NonNull
    public static final EmoticonPackErrorDtoCompanion Companion = new EmoticonPackErrorDtoCompanion();

    @NonNull
    public final String status;

    @NonNull
    public final String reason;

    public EmoticonPackErrorDto(int seen, String status, String reason) {
        // Mask 3 requires both status (bit 0) and reason (bit 1); if either is missing, throwMissingFieldException is
        // called before the fields are assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EmoticonPackErrorDtoSerializer.INSTANCE.d());
        }
        this.status = status;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return "EmoticonPackErrorDto(" + "" + "status=" + this.status + ", reason=" + this.reason + ')';
    }

    @Override
    public final int hashCode() {
        // Combines status and then reason with a multiply-by-31 step, so the hash depends on which
        // string is in which field. Equal DTOs have equal strings and therefore equal hashes, as
        // equals requires.
        int result = this.status.hashCode();
        result = (result * 31 + this.reason.hashCode());
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EmoticonPackErrorDto)) {
            return false;
        }

        EmoticonPackErrorDto error = (EmoticonPackErrorDto) other;

        // Two errors are equal only when both status and reason match; the comparison stops at the
        // first difference.
        if (!Objects.equals(this.status, error.status)) {
            return false;
        } else {
            return Objects.equals(this.reason, error.reason);
        }
    }
}
