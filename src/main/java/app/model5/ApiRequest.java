package app.model5;

import android.content.Context;

/**
 * The name some requests (cliques, gifts) give SylelinRequest; it adds nothing to it.
 */
public abstract class ApiRequest extends SylelinRequest {
    public ApiRequest(Context context, OnFinishListener listener) {
        super(context, listener);
    }
}
