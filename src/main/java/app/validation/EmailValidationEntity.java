/*
 * Holds one email validation status. Equality, hash code and text form all depend on that single
 * status.
 */
package app.validation;

import validationstatus.EmailValidationStatus;

public final class EmailValidationEntity {
    public final EmailValidationStatus status;

    public EmailValidationEntity(EmailValidationStatus status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailValidationEntity)) {
            return false;
        }
        EmailValidationEntity emailValidationEntity = (EmailValidationEntity) other;
        // The statuses are compared by reference, not with equals.
        return this.status == emailValidationEntity.status;
    }

    @Override
    public final int hashCode() {
        // A null status makes hashCode throw NullPointerException, even though equals accepts it.
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return "EmailValidationEntity(status=" + this.status + ")";
    }
}
