/*
 * UiAction carrying an integer result code and an untyped payload, both fixed at construction.
 */
package app.response2;

public final class ErrorResultAction extends UiAction {

    public final int code;

    public final Object payload;

    public ErrorResultAction(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
