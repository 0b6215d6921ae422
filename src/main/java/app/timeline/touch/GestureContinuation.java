/*
 * Frame for a suspended ErrorReporter.awaitGesture call, keeping the resumed result, the label and
 * the pointer scope between suspensions.
 */
package app.timeline.touch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pointer.PointerScope;
import app.report.ErrorReporter;

public final class GestureContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PointerScope pointerScope;

    public GestureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resuming, following the Kotlin continuation convention.
        this.label |= Integer.MIN_VALUE;
        return ErrorReporter.awaitGesture(null, this);
    }
}
