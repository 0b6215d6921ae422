/*
 * Click callback that, when invoked, builds a tab-selection task for the captured pagerState and
 * index and passes it with the scope to yd.z_2.w, then returns Unit. The kind field decides which
 * task class is built and how item is cast. An item of the wrong type therefore fails with
 * ClassCastException when the click happens, not when the handler is constructed.
 */
package app.emoticon.ui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.CoroutineScope;
import app.viewmodel.SylelinDetailViewModel;

/**
 * Click handler for tabs. Kind 0 expects item to be a KFunction (the view model's changeReactionsTabIndex) and builds an EmoticonTabSelectTask;
 * any other kind expects a SylelinDetailViewModel and builds a PageTabSelectTask.
 */
public final class PagerScrollLambda implements Function0 {
    /**
     * Only 0 has its own branch; every other value, such as the 1 used by the page tabs, takes the
     * default branch.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState pagerState;
    /**
     * Fixed position captured at construction from the loop that built this handler, and passed
     * unchanged to the task.
     */
    public final int index;
    public final Object item;

    public PagerScrollLambda(CoroutineScope coroutineScope, PagerState pagerState, int i10, Object obj, int i11) {
        this.kind = i11;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.index = i10;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                // Kind 0 null-checks only the scope, while the default branch also checks
                // pagerState.
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                PagerState pagerState = this.pagerState;
                KFunction item = (KFunction) this.item;
                yd.z_2.w(coroutineScope, null, null, new EmoticonTabSelectTask(pagerState, this.index, item, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                Intrinsics.checkNotNullParameter(coroutineScope2, "$coroutineScope");
                PagerState pagerState2 = this.pagerState;
                Intrinsics.checkNotNullParameter(pagerState2, "$pagerState");
                // The default branch casts item to SylelinDetailViewModel, so it must be built
                // with the view model, not a function reference.
                yd.z_2.w(coroutineScope2, null, null, new PageTabSelectTask(pagerState2, this.index, (SylelinDetailViewModel) this.item, null), 3);
                return Unit.INSTANCE;
        }
    }
}
