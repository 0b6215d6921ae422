/*
 * PageAction subtype that EventReceiver subscribes to; it adds nothing to the inherited code.
 */
package app.event.model;

public final class ActionAddPage extends PageAction {
    public ActionAddPage(int code) {
        super(code);
    }
}
