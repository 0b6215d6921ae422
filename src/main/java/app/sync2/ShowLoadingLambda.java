/*
 * A two-argument suspend block given a FlowCollector; running it stores StartEvent(true) in the
 * owning TimelineViewModel's currentFeed and returns Unit at once, without emitting anything to
 * the collector.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import prefs.AppPreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineViewModel owner;

    public ShowLoadingLambda(TimelineViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object arg1, Continuation continuation) {
        // create ignores its first argument and binds a new instance to the given continuation, so
        // invoke never reuses this one.
        return new ShowLoadingLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ShowLoadingLambda) this.create((FlowCollector) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(arg1);
        TimelineViewModel viewModel = this.owner;
        StartEvent startEvent = new StartEvent(true);
        CollectableFlow currentFeed = viewModel.currentFeed;
        // getClass() acts as a null check: a null currentFeed throws here before set runs.
        currentFeed.getClass();
        currentFeed.set(null, startEvent);
        return Unit.INSTANCE;
    }
}
