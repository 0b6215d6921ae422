/*
 * Carries the error_text message of a failed registration reply; equality, hashing and toString
 * rest on that single nullable string.
 */
package auth.dto;

import app.core.HashHelper;

import id.k;

public final class RegisterErrorDto {
    @com.google.gson.annotations.SerializedName("error_text")
    private final String errorText = null;

    public final String getErrorText() {
        return this.errorText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterErrorDto)) {
            return false;
        }
        RegisterErrorDto convert = (RegisterErrorDto) obj;
        return k.a(this.errorText, convert.errorText);
    }

    @Override
    public final int hashCode() {
        String message = this.errorText;
        // An absent error_text leaves the field null, which hashes to 0, so all replies without an
        // error text share that hash.
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("RegisterErrorDto(errorText=", this.errorText, ")");
    }
}
