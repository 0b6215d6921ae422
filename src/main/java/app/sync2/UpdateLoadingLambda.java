/*
 * A two-argument suspend block given a FlowCollector. It sets the owning TimelineViewModel's
 * currentFeed to StartEvent(showLoading) and, when clear is set, empties this timeline's entry in
 * the repository's timelineItems map. It returns Unit without suspending.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow5.CacheStore;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import prefs.AppPreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util3.EmptyList;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class UpdateLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean clear;
    public final TimelineViewModel owner;
    public final boolean showLoading;

    public UpdateLoadingLambda(TimelineViewModel owner, boolean showLoading, boolean clear, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.showLoading = showLoading;
        this.clear = clear;
    }

    @Override
    public final Continuation create(Object arg1, Continuation continuation) {
        return new UpdateLoadingLambda(this.owner, this.showLoading, this.clear, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((UpdateLoadingLambda) this.create((FlowCollector) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(arg1);
        TimelineViewModel viewModel = this.owner;
        CollectableFlow currentFeed = viewModel.currentFeed;
        StartEvent startEvent = new StartEvent(this.showLoading);
        currentFeed.getClass();
        currentFeed.set(null, startEvent);
        if (this.clear) {
            CollectableFlow cacheFlow = ((CacheStore) viewModel.repository).timelineItems;
            // Compare-and-set loop: the map is copied and this type's list is replaced. The copy
            // is stored only if the state still holds old; otherwise another writer changed it
            // first and the loop retries with the newer map.
            while (true) {
                Object old = cacheFlow.getValue();
                // toMutableMap makes a new map, so old stays unchanged and remains a valid
                // expected value for compareAndSet.
                Map next = MapsKt.toMutableMap((Map) old);
                // Entries for other timeline types are kept; for example {0:[a], 3:[b]} with type
                // 3 becomes {0:[a], 3:[]}.
                next.put(viewModel.timelineType, EmptyList.INSTANCE);
                if (cacheFlow.compareAndSet(old, next)) break;
            }
        }
        return Unit.INSTANCE;
    }
}
