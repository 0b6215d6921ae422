/*
 * A coroutine context element that supplies an animation duration scale held in an observable
 * float starting at 1.0. scaleFactor reads the current value through Snapshots.readRecord, so it
 * sees the value of the current snapshot. fold applies the operation once, with this element as
 * the only element.
 */
package app.ui.input;

import app.bitset.Snapshots;
import app.common2.AnimatedFloat;
import app.common2.FloatRecord;
import app.context.ContextKey;
import app.context.ContinuationContext;
import app.context.SuspendFunctionInvoker;
import kotlin.jvm.functions.Function2;
import app.motion.DurationScale;
import app.motion.DurationScales;

public final class DensityElement implements DurationScale {
    /**
     * Starts at 1.0, so durations are unscaled until something writes a new value.
     */
    public final AnimatedFloat density = androidx.compose.runtime.d_2.d(1.0f);

    @Override
    public final ContextKey getKey() {
        // Registered under DurationScales.KEY, so a context lookup by that key finds this element.
        return DurationScales.KEY;
    }

    @Override
    public final SuspendFunctionInvoker minusKey(ContextKey key) {
        return com.bumptech.glide.e_2.w(this, key);
    }

    @Override
    public final float scaleFactor() {
        return ((FloatRecord) Snapshots.readRecord(this.density.firstRecord, this.density)).value;
    }

    @Override
    public final ContinuationContext get(ContextKey key) {
        return com.bumptech.glide.e_2.p(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object acc) {
        return operation.invoke(acc, this);
    }

    @Override
    public final SuspendFunctionInvoker plus(SuspendFunctionInvoker context) {
        return com.bumptech.glide.e_2.B(this, context);
    }
}
