/*
 * Holds a nickname validation status together with a list of suggestions. Equality, hash code and
 * text form use both fields.
 */
package app.validation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import validationstatus.NicknameValidationStatus;

public final class NicknameValidationEntity {
    public final NicknameValidationStatus status;
    public final List suggestions;

    public NicknameValidationEntity(NicknameValidationStatus status, List suggestions) {
        this.status = status;
        this.suggestions = suggestions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NicknameValidationEntity)) {
            return false;
        }
        NicknameValidationEntity nicknameValidationEntity = (NicknameValidationEntity) other;
        // The status is compared by reference. The suggestions are compared with null-safe equals,
        // so two null lists count as equal.
        if (this.status != nicknameValidationEntity.status) {
            return false;
        }
        return Intrinsics.areEqual(this.suggestions, nicknameValidationEntity.suggestions);
    }

    @Override
    public final int hashCode() {
        // Example: a status hash of 2 and a suggestions hash of 5 give 2 * 31 + 5 = 67. A null
        // field throws NullPointerException here, even though equals allows it.
        return this.suggestions.hashCode() + (this.status.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NicknameValidationEntity(status=" + this.status + ", suggestions=" + this.suggestions + ")";
    }
}
