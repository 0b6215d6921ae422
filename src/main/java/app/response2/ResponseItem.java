package app.response2;

/**
 * The state of the response being sent from ResponseEditorFragment: ResponseLoading while it is
 * on its way, ResponseItemAction with the response the server made of it, ResponseFailed when
 * the edit failed.
 */
public abstract class ResponseItem {
}
