/*
 * Holds the result of a registration: an access key, an access secret and the user data. Equality,
 * hash code and text form use all three fields, and each field may be null.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import app.model3.UserEntity;

public final class RegisterEntity {
    public final String accessKey;
    public final String accessSecret;
    public final UserEntity userData;

    public RegisterEntity(String accessKey, String accessSecret, UserEntity userData) {
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
        this.userData = userData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterEntity)) {
            return false;
        }
        RegisterEntity registerEntity = (RegisterEntity) other;
        // All three fields are compared with null-safe equals, so two entities with the same nulls
        // are equal.
        return Intrinsics.areEqual(this.accessKey, registerEntity.accessKey) && Intrinsics.areEqual(this.accessSecret, registerEntity.accessSecret) && Intrinsics.areEqual(this.userData, registerEntity.userData);
    }

    @Override
    public final int hashCode() {
        String key = this.accessKey;
        // A null field counts as 0. Example: key hash 1 with a null secret and null user gives (1
        // * 31 + 0) * 31 + 0 = 961.
        int hashCode = (key == null ? 0 : key.hashCode()) * 31;
        String secret = this.accessSecret;
        int combined = (hashCode + (secret == null ? 0 : secret.hashCode())) * 31;
        UserEntity user = this.userData;
        return combined + (user != null ? user.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RegisterEntity(accessKey=" + this.accessKey + ", accessSecret=" + this.accessSecret + ", userData=" + this.userData + ")";
    }
}
