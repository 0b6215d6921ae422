/*
 * PageAction subtype with no fields of its own, distinguished only by its class.
 */
package app.event.model;

public final class ActionUpdate extends PageAction {
    public ActionUpdate(int code) {
        super(code);
    }
}
