/*
 * Two callbacks of a TransformableNode, picked by $r8$classId. Id 0 forwards an offset to
 * onTransform and returns its Boolean answer. Any other id takes an end velocity and launches a
 * FlingJob on the ZoomableStateNode held by onTransformStopped.
 */
package app.timeline.touch;

import coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.graphics.GraphicsLayerBlock;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.timeline2.FlingJob;
import app.timeline2.ZoomableStateNode;
import app.unit.Velocity;

public final class TransformLambda extends Lambda implements Function1 {
    public final int $r8$classId;
    public final TransformableNode this$0;

    public TransformLambda(TransformableNode transformableNode, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = transformableNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        TransformableNode transformableNode = this.this$0;
        switch (i) {
            case 0:
                long j = ((Offset) obj).packedValue;
                // onTransform must answer a Boolean, and the cast enforces it.
                return (Boolean) ((Function1) transformableNode.onTransform).invoke(new Offset(j));
            default:
                long j2 = ((Velocity) obj).packedValue;
                GraphicsLayerBlock graphicsLayerBlock = transformableNode.onTransformStopped;
                ZoomableStateNode stateNode = (ZoomableStateNode) graphicsLayerBlock.target;
                // No fling starts while the state node has no content.
                if (stateNode.content.get() != null) {
                    // The fling runs in the state node's scope, so this callback returns without
                    // waiting for it to finish.
                    BuildersKt.launch(stateNode.getScope(), null, null, new FlingJob(stateNode, j2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
