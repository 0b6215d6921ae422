/*
 * State of a suspended SylelinListCollector.emit call: on resume it stores the incoming value in
 * result and re-enters emit with a BoxedResult around null, passing itself.
 */
package app.flow7;

import runtime.BoxedResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlurksCollectContinuation extends ContinuationImpl {
    public final SylelinListCollector collector;
    public Object previousValue;
    public Object result;
    public int continuationLabel;

    public PlurksCollectContinuation(SylelinListCollector sylelinListCollector, Continuation continuation) {
        super(continuation);
        this.collector = sylelinListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of continuationLabel is turned on; the remaining bits keep their earlier
        // value when emit sees this object.
        this.continuationLabel |= Integer.MIN_VALUE;
        BoxedResult listOf = new BoxedResult(null);
        return this.collector.emit(listOf, this);
    }
}
