/*
 * Carries the status string of an email validation reply, which Gson fills from the JSON key
 * status; equals, hashCode and toString all depend on that one field alone.
 */
package auth.dto;

import app.core.HashHelper;

import id.k;

public final class EmailValidationDto {
    @com.google.gson.annotations.SerializedName("status")
    private final String status = null;

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailValidationDto)) {
            return false;
        }
        EmailValidationDto convert = (EmailValidationDto) obj;
        return k.a(this.status, convert.status);
    }

    @Override
    public final int hashCode() {
        // A null status hashes to 0, so a reply without a status field still hashes without error.
        String message = this.status;
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("EmailValidationDto(status=", this.status, ")");
    }
}
