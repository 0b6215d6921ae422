/*
 * Base of the reaction errors, a plain object rather than an exception, storing the message that
 * subclasses may override getMessage for.
 */
package app.sylelin.reaction;

public abstract class ReactionError {
    public final String message;

    public ReactionError(String str) {
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }
}
