/*
 * Coroutine body that asks the ItemListViewModel to load more items when a Boolean state is true
 * and the list state reports hasMore. create copies the three captured references into a fresh
 * instance for each run. invoke builds that instance and runs its invokeSuspend once.
 * invokeSuspend checks both states, calls loadItems when both hold, and returns Unit.
 */
package app.emoticon.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import v9.SylelinInfoListReactionsListViewUiState;
import app.viewmodel.ItemListViewModel;

public final class PackVisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as a Boolean in invokeSuspend, so it must hold a Boolean value or the cast fails.
     */
    public final State pagerState;
    public final ItemListViewModel pack;
    /**
     * Read as SylelinInfoListReactionsListViewUiState; only its hasMore flag is consulted.
     */
    public final MutableState visibility;

    public PackVisibilityEffect(State stateValue, ItemListViewModel itemListViewModel, MutableState mutableStateValue, Continuation continuation) {
        super(2, continuation);
        this.pagerState = stateValue;
        this.pack = itemListViewModel;
        this.visibility = mutableStateValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PackVisibilityEffect(this.pagerState, this.pack, this.visibility, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on its own instance tied to the given continuation, leaving this
        // one unchanged.
        PackVisibilityEffect effect = (PackVisibilityEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(obj);
        // Loads the next items once visible and more are available
        if ((Boolean) this.pagerState.getValue() && ((SylelinInfoListReactionsListViewUiState) this.visibility.getValue()).hasMore) {
            // Reached only when both conditions hold, e.g. a false state or hasMore false skips
            // loading entirely.
            this.pack.loadItems();
        }
        return Unit.INSTANCE;
    }
}
