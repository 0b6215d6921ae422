/*
 * Frame for a suspended HttpUtils.runSelectionFlow call. Between suspensions it keeps that loop's
 * locals: pointer scope, event iterator and callback, velocity tracker, current event, touch-slop
 * progress, and the last zoom, pan and centroid.
 */
package app.timeline.touch;

import app.channels.EventIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import app.pointer.PointerEvent;
import app.pointer.PointerScope;
import app.util.HttpUtils;
import app.velocity.VelocityTracker;

public final class TransformContinuation extends ContinuationImpl {
    public float lastZoom;
    public long lastCentroid;
    public long lastPan;
    public int pointerCount;
    public int pointerIndex;
    public int iteration;
    public Object result;
    public int label;
    public PointerScope pointerScope;
    public EventIterator eventIterator;
    public Function1 onEvent;
    public VelocityTracker velocityTracker;
    public PointerEvent event;
    public boolean pastTouchSlop;
    public float touchSlop;

    public TransformContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, following the Kotlin continuation convention,
        // and the call is re-entered with this frame rather than fresh arguments.
        this.label |= Integer.MIN_VALUE;
        return HttpUtils.runSelectionFlow(null, null, null, null, this);
    }
}
