/*
 * Field-free UiAction, exposed through a single shared INSTANCE.
 */
package app.response2;

public final class DismissAction extends UiAction {

    public static final DismissAction INSTANCE = new DismissAction();
}
