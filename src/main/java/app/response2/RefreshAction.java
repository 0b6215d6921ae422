/*
 * Stateless UiAction, used through its one static INSTANCE.
 */
package app.response2;

public final class RefreshAction extends UiAction {

    public static final RefreshAction INSTANCE = new RefreshAction();
}
