/*
 * Routes a ZoomableNode's pointer callbacks by $r8$classId. Id 0 fires onPress. Ids 1 to 3 pass
 * the offset, paired with ZeroOffset, to onPressStart, onDoubleTapStart or onLongPressStart when
 * that handler is set. Any other id queues a ZoomableEvent on the node's events channel. Handlers
 * are read from the node when each event arrives, so values assigned by updateParams take effect
 * on the next event without rebuilding this lambda.
 */
package app.timeline.touch;

import app.core.DeferredAction;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.zoom.PressInfo;

public final class TransformCallbackLambda extends Lambda implements Function1 {
    public final int $r8$classId;
    public final ZoomableNode this$0;

    public TransformCallbackLambda(ZoomableNode zoomableNode, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = zoomableNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        ZoomableNode zoomableNode = this.this$0;
        switch (i) {
            case 0:
                long offset = ((Offset) obj).packedValue;
                zoomableNode.onPress.invoke();
                return Unit.INSTANCE;
            case 1:
                long offset2 = ((Offset) obj).packedValue;
                DeferredAction deferredAction = zoomableNode.onPressStart;
                // A null handler means this gesture has no listener, and the press is dropped
                // silently.
                if (deferredAction != null) {
                    deferredAction.invoke(new PressInfo(offset2, ZeroOffset.INSTANCE));
                }
                return Unit.INSTANCE;
            case 2:
                long offset3 = ((Offset) obj).packedValue;
                DeferredAction deferredAction2 = zoomableNode.onDoubleTapStart;
                // The double-tap offset goes out in the same PressInfo shape as a plain press, so
                // listeners tell them apart only by which handler fired.
                if (deferredAction2 != null) {
                    deferredAction2.invoke(new PressInfo(offset3, ZeroOffset.INSTANCE));
                }
                return Unit.INSTANCE;
            case 3:
                long offset4 = ((Offset) obj).packedValue;
                DeferredAction deferredAction3 = zoomableNode.onLongPressStart;
                if (deferredAction3 != null) {
                    deferredAction3.invoke(new PressInfo(offset4, ZeroOffset.INSTANCE));
                }
                return Unit.INSTANCE;
            default:
                ZoomableEvent event = (ZoomableEvent) obj;
                // Null events are rejected before reaching the channel.
                Intrinsics.checkNotNull(event, "event");
                zoomableNode.events.offer(event);
                return Unit.INSTANCE;
        }
    }
}
