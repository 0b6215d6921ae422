/*
 * Reaction error for the EMAIL_NOT_CONFIRMED code. It carries the message plus the ReactionsAction
 * taken from the thrown error when ReactionViewModel can read one.
 */
package app.sylelin.reaction;

import reactions.ReactionsAction;

import kotlin.jvm.internal.Intrinsics;

public final class EmailNotConfirmed extends ReactionError {
    public final ReactionsAction action;
    public final String message;

    public EmailNotConfirmed(ReactionsAction reactionAction, String str) {
        super(str);
        // The message is kept here as well as in the base class, and getMessage, equals and
        // hashCode all read this copy.
        this.message = str;
        this.action = reactionAction;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailNotConfirmed)) {
            return false;
        }
        EmailNotConfirmed emailNotConfirmed = (EmailNotConfirmed) other;
        // action is compared by identity, not through equals.
        return Intrinsics.areEqual(this.message, emailNotConfirmed.message) && this.action == emailNotConfirmed.action;
    }

    @Override
    public final int hashCode() {
        // message must be non-null here; a null action adds 0, so the hash is then just
        // message.hashCode() * 31.
        int hashCode = this.message.hashCode() * 31;
        ReactionsAction reactionAction = this.action;
        return hashCode + (reactionAction == null ? 0 : reactionAction.hashCode());
    }

    @Override
    public final String toString() {
        return "EmailNotConfirmed(message=" + this.message + ", action=" + this.action + ")";
    }
}
