package app.core.common.api;

import android.content.Context;

import app.model5.SylelinRequest;

/**
 * A request of the app authorization screen, told to its listener once it has finished; code is
 * its result, 0 when it succeeded (SylelinRequest's result codes).
 */
public abstract class ApiResponse extends SylelinRequest {
    /** Told on the main thread when the request has finished. */
    public interface OnFinishListener {
        void onFinish(ApiResponse response);
    }

    public int code = NO_RESPONSE;

    protected ApiResponse(Context context, OnFinishListener listener) {
        super(context, request -> listener.onFinish((ApiResponse) request));
    }

    @Override
    public void onPostExecute(Void unused) {
        this.code = this.resultCode;
        super.onPostExecute(unused);
    }
}
