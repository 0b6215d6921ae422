/*
 * PageAction subtype with no fields of its own, distinguished only by its class.
 */
package app.event.model;

public final class ActionReorder extends PageAction {
    public ActionReorder(int code) {
        super(code);
    }
}
