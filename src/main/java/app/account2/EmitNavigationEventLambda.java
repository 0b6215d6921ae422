/*
 * Switches a SearchResultViewModel's search state to active. Each invocation takes a collector and
 * a continuation. It then builds a fresh copy of the lambda through create, bound to the same view
 * model, and runs that copy's body at once with Unit. The body writes ActiveSearchState.INSTANCE
 * into the view model's stateFlow through updateState and finishes without suspending, so invoke
 * always hands back Unit.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import prefs.AppPreferences;
import kotlin.Unit;

public final class EmitNavigationEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose stateFlow the body writes; every copy made by create shares it.
     */
    public final SearchResultViewModel this$0;

    public EmitNavigationEventLambda(SearchResultViewModel searchResultViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchResultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitNavigationEventLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // The collector argument is only cast and passed on; create ignores it, so the body never
        // emits to it.
        EmitNavigationEventLambda emitNavigationEventLambda = (EmitNavigationEventLambda) create((FlowCollector) collector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitNavigationEventLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        SearchResultViewModel searchResultViewModel = this.this$0;
        ActiveSearchState activeSearchState = ActiveSearchState.INSTANCE;
        CollectableFlow collectableFlow = searchResultViewModel.stateFlow;
        collectableFlow.getClass();
        collectableFlow.updateState(null, activeSearchState);
        return Unit.INSTANCE;
    }
}
