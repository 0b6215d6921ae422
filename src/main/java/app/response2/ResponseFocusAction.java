/*
 * UiAction pairing a response id with a focus flag. The constructor takes the flag first.
 */
package app.response2;

public final class ResponseFocusAction extends UiAction {

    public final long responseId;

    public final boolean focus;

    public ResponseFocusAction(boolean focus, long responseId) {
        this.responseId = responseId;
        this.focus = focus;
    }
}
