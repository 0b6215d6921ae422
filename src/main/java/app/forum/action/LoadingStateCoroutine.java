/*
 * Suspend lambda whose invoke takes a flow collector and a continuation. When showLoading is set,
 * it marks the loader's tab as LoadMoreMode.Loading in the view model's loadMoreStates map. It
 * then finishes at once without suspending.
 */
package app.forum.action;

import androidx.lifecycle.M_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import prefs.AppPreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showLoading;

    public final SearchViewModel viewModel;

    public final TimelineSearchLoader loader;

    public LoadingStateCoroutine(boolean z, SearchViewModel searchViewModel, TimelineSearchLoader timelineSearchLoader, Continuation continuation) {
        super(2, continuation);
        this.showLoading = z;
        this.viewModel = searchViewModel;
        this.loader = timelineSearchLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimelineSearchLoader timelineSearchLoader = this.loader;
        return new LoadingStateCoroutine(this.showLoading, this.viewModel, timelineSearchLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body right away, always returning Unit.
        LoadingStateCoroutine loadingStateCoroutine = (LoadingStateCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadingStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        // With showLoading false, the body does nothing beyond the initial check.
        if (this.showLoading) {
            // The map is keyed by the loader's tab; a tab with no entry gives null, and then no
            // state is written.
            M_2 mutableLiveData = (M_2) ((Map) this.viewModel.loadMoreStates).get(this.loader.tab);
            if (mutableLiveData != null) {
                mutableLiveData.k(LoadMoreMode.Loading);
            }
        }
        return Unit.INSTANCE;
    }
}
