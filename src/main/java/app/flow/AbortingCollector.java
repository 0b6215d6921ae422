/*
 * A flow collector that takes one value and stops. emit writes the value into the shared Ref
 * holder, then throws AbortFlowException tagged with this collector, so the abort can be matched
 * to the collector that raised it.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlin.jvm.internal.Ref;

public final class AbortingCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final Ref.ObjectRef holder;

    public AbortingCollector(Ref.ObjectRef holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /** Stores the first value and stops the flow. */
    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.holder.element = obj;
        throw new AbortFlowException(this);
    }
}
