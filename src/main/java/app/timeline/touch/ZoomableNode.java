/*
 * Pointer-input node for zoomable content. The constructor wraps a GestureHandler with id 4 over
 * this node in a PointerInputNode, delegates to it, and keeps it in updates. Callbacks sit in
 * mutable fields, so TransformCallbackLambda reads the current ones for each event. updateParams
 * replaces them every time and restarts pointer input only when that would change which gestures
 * have listeners, whether input is enabled, or which state is driven.
 */
package app.timeline.touch;

import app.channels.EventChannel;
import app.core.DeferredAction;
import app.ui2.Dispatcher;
import app.gestures.GestureHandler;
import kotlin.jvm.internal.Intrinsics;
import app.node.DelegatingNode;
import app.pointer.PointerEvent;
import app.pointer.PointerEvents;
import app.pointer.PointerInputNode;
import app.timeline2.GestureCallback;

public final class ZoomableNode extends DelegatingNode {
    public boolean enabled;
    public DeferredAction onDoubleTapStart;
    public DeferredAction onLongPressStart;
    public GestureCallback onPress;
    public DeferredAction onPressStart;
    public GestureCallback onQuickZoomStopped;
    public Dispatcher transformableState;
    public final EventChannel events;
    public final PointerInputNode updates;

    public ZoomableNode(GestureCallback onPress, DeferredAction onPressStart, DeferredAction onDoubleTapStart, DeferredAction onLongPressStart, GestureCallback onQuickZoomStopped, Dispatcher transformableState, boolean enabled) {
        // Only transformableState is checked here, while updateParams also requires onPress and
        // onQuickZoomStopped to be non-null.
        Intrinsics.checkNotNull(transformableState, "transformableState");
        this.onPress = onPress;
        this.onPressStart = onPressStart;
        this.onDoubleTapStart = onDoubleTapStart;
        this.onLongPressStart = onLongPressStart;
        this.onQuickZoomStopped = onQuickZoomStopped;
        this.transformableState = transformableState;
        this.enabled = enabled;
        this.events = com.bumptech.glide.f_2.a(Integer.MAX_VALUE, 6, null);
        GestureHandler gestureHandler = new GestureHandler(4, this);
        PointerEvent emptyEvent = PointerEvents.EMPTY;
        PointerInputNode pointerInputNode = new PointerInputNode(null, null, null, gestureHandler);
        delegate(pointerInputNode);
        this.updates = pointerInputNode;
    }

    public final void updateParams(GestureCallback onPress, DeferredAction onPressStart, DeferredAction onDoubleTapStart, DeferredAction onLongPressStart, GestureCallback onQuickZoomStopped, Dispatcher transformableState, boolean enabled) {
        Intrinsics.checkNotNull(onPress, "onPress");
        Intrinsics.checkNotNull(onQuickZoomStopped, "onQuickZoomStopped");
        Intrinsics.checkNotNull(transformableState, "transformableState");
        // Example: swapping one non-null onPressStart for another keeps its null-ness, so with the
        // same state and enabled flag nothing restarts; passing null in place of a lambda does
        // restart.
        boolean z2 = false;
        // The pointer input is restarted only when a handler appears or disappears, or the state or enabled flag changes.
        boolean z3 = (this.onPressStart == null) != (onPressStart == null) || (this.onDoubleTapStart == null) != (onDoubleTapStart == null) || (this.onLongPressStart == null) != (onLongPressStart == null) || this.enabled != enabled || !Intrinsics.areEqual(this.transformableState, transformableState);
        // These are replaced on every call.
        this.onPress = onPress;
        this.onPressStart = onPressStart;
        this.onDoubleTapStart = onDoubleTapStart;
        this.onLongPressStart = onLongPressStart;
        // enabled is written before the restart check, but its comparison has already been
        // captured.
        this.enabled = enabled;
        this.onQuickZoomStopped = onQuickZoomStopped;
        if (z3) {
            z2 = true;
        }
        if (z2) {
            // The state changes only together with a restart.
            this.transformableState = transformableState;
            // The reset runs after every field is updated, so the restarted handler sees the new
            // callbacks and state.
            this.updates.resetHandler();
        }
    }
}
