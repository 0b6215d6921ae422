/*
 * Stateless UiAction. It holds no fields, so one shared INSTANCE serves every use.
 */
package app.response2;

public final class ClearAction extends UiAction {

    public static final ClearAction INSTANCE = new ClearAction();
}
