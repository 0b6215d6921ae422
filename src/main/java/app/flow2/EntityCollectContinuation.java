/*
 * Lets CacheUpdateCollector.emit continue after suspending. On resumption the value goes into
 * result and label gets its top bit set. emit is then re-entered with null and this continuation,
 * not with a new value.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EntityCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CacheUpdateCollector collector;

    public EntityCollectContinuation(CacheUpdateCollector entityCollector, Continuation continuation) {
        super(continuation);
        this.collector = entityCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
