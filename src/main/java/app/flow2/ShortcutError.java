/*
 * A Throwable carrying only a message; it extends Throwable directly, not Exception.
 */
package app.flow2;

public final class ShortcutError extends Throwable {
    public ShortcutError(String message) {
        super(message);
    }
}
