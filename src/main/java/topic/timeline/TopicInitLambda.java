/*
 * Suspend lambda that sets the view model's metaState to a Start carrying forceRefresh and then
 * returns without suspending. create builds a fresh copy for each collection. invoke runs that
 * copy at once with Unit, rather than resuming it through a continuation.
 */
package topic.timeline;

import Bd.w0_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TopicInitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forceRefresh;
    public final TopicTimelineViewModel viewModel;

    public TopicInitLambda(TopicTimelineViewModel viewModel, boolean forceRefresh, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each collection gets its own instance carrying the same view model and flag; the
        // collector argument is not kept.
        return new TopicInitLambda(viewModel, this.forceRefresh, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object obj) {
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        TopicInitLambda lambda = (TopicInitLambda) create(flowCollector, continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, since the body has no
        // point where it suspends.
        lambda.invokeSuspend(unit);
        return unit;
    }

    // Marks the meta state as started before the timeline flow runs.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(obj);
        w0_2 collectableFlow = viewModel.metaState;
        // forceRefresh is passed as isShowLoading, so a forced refresh produces
        // Start(isShowLoading=true).
        Start loadStatus = new Start(this.forceRefresh);
        collectableFlow.getClass();
        collectableFlow.p(null, loadStatus);
        return Unit.INSTANCE;
    }
}
