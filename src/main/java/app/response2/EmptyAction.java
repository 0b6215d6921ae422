/*
 * UiAction with no state. Its only instance is the static INSTANCE.
 */
package app.response2;

public final class EmptyAction extends UiAction {

    public static final EmptyAction INSTANCE = new EmptyAction();
}
