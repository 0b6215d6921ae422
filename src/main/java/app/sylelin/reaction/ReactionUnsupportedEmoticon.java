/*
 * Reaction error built by ReactionViewModel for the exact message REACTION_UNSUPPORTED_EMOTICON;
 * two instances are equal when their messages are equal.
 */
package app.sylelin.reaction;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionUnsupportedEmoticon extends ReactionError {
    public final String message;

    public ReactionUnsupportedEmoticon(String str) {
        super(str);
        // A copy of the message kept beside the base-class field; getMessage, equals and hashCode
        // read this one.
        this.message = str;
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
        if (!(other instanceof ReactionUnsupportedEmoticon)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ReactionUnsupportedEmoticon) other).message);
    }

    @Override
    public final int hashCode() {
        // Throws if message is null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ReactionUnsupportedEmoticon(message=" + this.message + ")";
    }
}
