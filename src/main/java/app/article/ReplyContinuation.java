/*
 * Continuation for a FlagResultCollector.emit call. Resuming saves the result, sets the sign bit
 * of labelBits and calls emit again with this object as its continuation.
 */
package app.article;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplyContinuation extends ContinuationImpl {
    public final FlagResultCollector source;
    public Object lastValue;
    public Object lastState;
    public Object result;
    public int labelBits;

    public ReplyContinuation(FlagResultCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing with Integer.MIN_VALUE changes only bit 31. For example, labelBits 3 becomes
        // -2147483645.
        labelBits |= Integer.MIN_VALUE;
        Sc.m_2 keys = new Sc.m_2(null);
        return source.emit(keys, this);
    }
}
