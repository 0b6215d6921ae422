/*
 * PageAction subtype with no fields of its own, distinguished only by its class.
 */
package app.event.model;

public final class ActionRemovePage extends PageAction {
    public ActionRemovePage(int code) {
        super(code);
    }
}
