/*
 * Continuation for a FlowTransformer: on resume it keeps the resumed value in result, sets the
 * sign bit of label and calls the collector's emit again with a null value and itself.
 */
package app.feed.flow;

import app.data.FlowTransformer;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final FlowTransformer collector;

    public CollectorContinuation(FlowTransformer sylelinIdCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = sylelinIdCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
