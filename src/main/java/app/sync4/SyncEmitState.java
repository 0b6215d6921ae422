/*
 * Resumption state for a FlowTransformer emit call: invokeSuspend saves the resumed value in
 * result, sets the sign bit of labelFlags, then calls transformer.emit again with null and this
 * object.
 */
package app.sync4;

import app.data.FlowTransformer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncEmitState extends ContinuationImpl {
    public final FlowTransformer transformer;
    public int labelFlags;
    public SyncEmitState(FlowTransformer transformer, Continuation continuation) {
        super(continuation);
        this.transformer = transformer;
    }

    public Object result;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return transformer.emit(null, this);
    }
}
