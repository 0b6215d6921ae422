/*
 * Frame for a suspended call into y_2.m: it keeps the call's context, path and resumed result,
 * then re-enters y_2.m with itself.
 */
package app.download;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.google.android.gms.internal.play_billing.y_2;

public final class DownloadFileContinuation extends ContinuationImpl {
    public Context context;
    public String path;
    public Object result;
    public int stateFlags;

    public DownloadFileContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin continuation convention for marking a frame as
        // resuming rather than new.
        this.stateFlags |= Integer.MIN_VALUE;
        return y_2.m(null, null, this);
    }
}
