/*
 * An IOException that carries the ReactionsAction that failed along with a message, so a reaction
 * failure can travel through I/O error paths and still say which action it was. getMessage returns
 * the stored field. equals and hashCode both combine the action and the message, so two errors
 * with the same action and text are equal and hash alike.
 */
package com.sylelin.android.kotlin.reactions.util;

import reactions.ReactionsAction;

import java.io.IOException;
import java.util.Objects;

public final class ReactionsActionError extends IOException {
    public final ReactionsAction action;
    public final String message;

    public ReactionsActionError(ReactionsAction action, String message) {
        super(message);
        this.action = action;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReactionsActionError(action=").append(action).append(", message=")
                .append(message).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReactionsActionError)) {
            return false;
        }
        ReactionsActionError other = (ReactionsActionError) o;
        // Actions are compared by reference with !=, not with equals.
        if (this.action != other.action) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = action.hashCode() * 31;
        String message = this.message;
        return result + (message == null ? 0 : message.hashCode());
    }
}
