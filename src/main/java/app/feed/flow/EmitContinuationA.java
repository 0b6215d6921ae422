package app.feed.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for a SylelinEventCollector emit. It keeps the resumed result and label between
 * suspensions.
 */
public final class EmitContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final SylelinEventCollector collector;

    public EmitContinuationA(SylelinEventCollector sylelinEventCollector, Continuation continuation) {
        super(continuation);
        this.collector = sylelinEventCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that this is a resumption, so it continues with this frame
        // rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
