/*
 * Holds the token, token secret and user record returned by registration, filled by Gson from the
 * keys token, token_secret and user. The fields have no setters, so only deserialization or
 * reflection gives them values; equality, hashing and text output use all three.
 */
package auth.dto;

import app.core.HashHelper;

import app.user.UserDto;

import id.k;

public final class RegisterDto {
    @com.google.gson.annotations.SerializedName("token")
    private String accessKey;
    @com.google.gson.annotations.SerializedName("token_secret")
    private String accessSecret;
    @com.google.gson.annotations.SerializedName("user")
    private UserDto userData;

    public final String getAccessKey() {
        return this.accessKey;
    }

    public final String getAccessSecret() {
        return this.accessSecret;
    }

    public final UserDto getUserData() {
        return this.userData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterDto)) {
            return false;
        }
        RegisterDto convert = (RegisterDto) obj;
        if (!k.a(this.accessKey, convert.accessKey)) {
            return false;
        }
        if (!k.a(this.accessSecret, convert.accessSecret)) {
            return false;
        }
        if (!k.a(this.userData, convert.userData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.accessKey;
        int result = key == null ? 0 : key.hashCode();
        int i = result * 31;
        String secret = this.accessSecret;
        int secretHash = secret != null ? secret.hashCode() : 0;
        // Computes (keyHash*31 + secretHash)*31 + userHash with null parts counted as 0; for
        // example key null, secret hash 5 and user null give (0 + 5)*31 + 0 = 155.
        return (this.userData == null ? 0 : this.userData.hashCode()) + (secretHash + i) * 31;
    }

    @Override
    public final String toString() {
        String key = this.accessKey;
        String secret = this.accessSecret;
        UserDto data = this.userData;
        final StringBuilder builder = HashHelper.builder("RegisterDto(accessKey=", key, ", accessSecret=", secret, ", userData=");
        // The user record is appended through its own toString after the builder already holds the
        // two token fields.
        builder.append(data);
        builder.append(")");
        return builder.toString();
    }
}
