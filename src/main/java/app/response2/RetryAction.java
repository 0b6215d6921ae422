/*
 * Field-free UiAction, shared through one static INSTANCE.
 */
package app.response2;

public final class RetryAction extends UiAction {

    public static final RetryAction INSTANCE = new RetryAction();
}
