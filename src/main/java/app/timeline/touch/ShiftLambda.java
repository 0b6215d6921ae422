/*
 * Deferred alignment offset: when invoked, it rounds the sizes of the start and end bounds to
 * integer sizes and asks the alignment to position the first inside the second for the layout
 * direction.
 */
package app.timeline.touch;

import app.align.Alignment;
import kotlin.jvm.functions.Function0;
import app.geometry.Bounds;
import kotlin.jvm.internal.Lambda;
import app.sizes.SizeUtils;
import app.unit.IntOffset;
import app.unit.LayoutDirection;

public final class ShiftLambda extends Lambda<Object> implements Function0<Object> {
    public final Alignment $decay;
    public final Bounds $end;
    public final LayoutDirection $position;
    public final Bounds $start;

    public ShiftLambda(Alignment alignment, Bounds start, Bounds end, LayoutDirection layoutDirection) {
        super(0);
        this.$decay = alignment;
        this.$start = start;
        this.$end = end;
        this.$position = layoutDirection;
    }

    @Override
    public final Object invoke() {
        // The bounds are read at each call, so repeated invocations reflect their current sizes.
        return new IntOffset(this.$decay.align(SizeUtils.roundToIntSize(this.$start.getSize()), SizeUtils.roundToIntSize(this.$end.getSize()), this.$position));
    }
}
