/*
 * Pointer-input node for transform gestures. The constructor wraps a GestureHandler with id 5 over
 * this node in a PointerInputNode, delegates to it, and keeps it in updates. Callbacks sit in
 * mutable fields that startHandler and stopHandler read when they are invoked. updateParams swaps
 * those callbacks on every call but restarts pointer input only when the state or the enabled flag
 * changes.
 */
package app.timeline.touch;

import app.channels.EventChannel;
import app.ui2.Dispatcher;
import kotlin.jvm.functions.Function1;
import app.gestures.GestureHandler;
import app.gestures.TransformHandler;
import app.graphics.GraphicsLayerBlock;
import app.jvm.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.node.DelegatingNode;
import app.node.NodeTrait;
import app.pointer.PointerEvent;
import app.pointer.PointerEvents;
import app.pointer.PointerInputNode;

public final class TransformableNode extends DelegatingNode implements NodeTrait {
    public boolean enabled;
    public FunctionReference onTransform;
    public GraphicsLayerBlock onTransformStopped;
    public Dispatcher state;
    public final TransformLambda startHandler;
    public final TransformLambda stopHandler;
    public final EventChannel events;
    public final PointerInputNode updates;

    public TransformableNode(Dispatcher state, TransformHandler transformHandler, boolean enabled, GraphicsLayerBlock onTransformStopped) {
        Intrinsics.checkNotNull(state, "state");
        this.state = state;
        this.onTransform = transformHandler;
        this.enabled = enabled;
        this.onTransformStopped = onTransformStopped;
        // Both lambdas capture this node and read its fields at call time, so callbacks swapped
        // later are picked up without rebuilding them.
        this.startHandler = new TransformLambda(this, 0);
        this.stopHandler = new TransformLambda(this, 1);
        this.events = com.bumptech.glide.f_2.a(Integer.MAX_VALUE, 6, null);
        GestureHandler gestureHandler = new GestureHandler(5, this);
        PointerEvent emptyEvent = PointerEvents.EMPTY;
        PointerInputNode pointerInputNode = new PointerInputNode(null, null, null, gestureHandler);
        // Delegating attaches the pointer node to this node's lifecycle, and updates keeps it so
        // it can be reset later.
        delegate(pointerInputNode);
        this.updates = pointerInputNode;
    }

    public final void updateParams(Dispatcher state, Function1 function1, boolean z, GraphicsLayerBlock onTransformStopped) {
        Intrinsics.checkNotNull(state, "state");
        Intrinsics.checkNotNull(onTransformStopped, "onTransformStopped");
        // The cast requires a FunctionReference, so any other Function1 passed here throws
        // ClassCastException.
        this.onTransform = (FunctionReference) function1;
        this.onTransformStopped = onTransformStopped;
        // A callback swap alone needs no restart because the lambdas read fields at call time, but
        // a new state or enabled value does.
        if (!Intrinsics.areEqual(this.state, state) || this.enabled != z) {
            this.state = state;
            this.enabled = z;
            this.updates.resetHandler();
        }
    }
}
