package app.model5;

/**
 * Told on the main thread when a SylelinRequest has finished; request.failed is 0 on success.
 */
public interface OnFinishListener {
    void onFinish(SylelinRequest request);
}
