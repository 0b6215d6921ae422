/*
 * Runs once for each CombinedLoadStates value and copies its refresh state onto
 * EmoticonPacksFragment's views. An error hides the loading view and shows a dialog. Loading shows
 * the loading view and hides contentState.u. A finished load hides the loading view and shows
 * either contentState.u or the recycler view, depending on the adapter's item count. create builds
 * a new collector that holds the state, and invoke runs its body at once without suspending.
 */
package app.emoticon;

import android.widget.LinearLayout;

import kotlin.NoWhenBranchMatchedException;

import app.adapter.DialogUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import emoticon.ui.EmoticonPagingAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import prefs.AppPreferences;
import kotlin.Unit;

public final class LoadStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CombinedLoadStates set by create. invokeSuspend casts it back before reading the refresh
     * state.
     */
    public Object state;
    public final EmoticonPacksFragment owner;

    public LoadStateCollector(EmoticonPacksFragment emoticonPacksFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = emoticonPacksFragment;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        LoadStateCollector collector = new LoadStateCollector(this.owner, continuation);
        collector.state = state;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each value gets a new instance, so state is never shared between two runs.
        LoadStateCollector collector = (LoadStateCollector) this.create((CombinedLoadStates) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(result);
        LoadState refresh = ((CombinedLoadStates) this.state).getRefresh();
        EmoticonPacksFragment owner = this.owner;
        // An error hides the loading view and shows a dialog. The empty view keeps its current visibility.
        if (refresh instanceof LoadState.Error) {
            owner.getViewBinding2().loadingView.setVisibility(8);
            DialogUtils.showSimpleDialog(owner.requireActivity(), null, owner.getString(2131887326), owner.getString(2131886909));
        }
        else if (Intrinsics.areEqual(refresh, LoadState.Loading.INSTANCE)) {
            owner.getViewBinding2().loadingView.setVisibility(0);
            ((LinearLayout) owner.getViewBinding2().contentState.u).setVisibility(8);
        }
        else {
            // LoadState has only the Error, Loading and NotLoading subtypes, so this throw fires
            // only for a subtype outside those three.
            if (!(refresh instanceof LoadState.NotLoading)) {
                throw new NoWhenBranchMatchedException();
            }

            owner.getViewBinding2().loadingView.setVisibility(8);
            // Example: a refresh that ends with 0 items shows contentState.u and hides the list,
            // and a refresh that ends with 5 items does the reverse.
            if (((EmoticonPagingAdapter) owner.adapter.getValue()).getItemCount() == 0) {
                ((LinearLayout) owner.getViewBinding2().contentState.u).setVisibility(0);
                owner.getViewBinding2().recyclerView.setVisibility(8);
            }
            else {
                ((LinearLayout) owner.getViewBinding2().contentState.u).setVisibility(8);
                owner.getViewBinding2().recyclerView.setVisibility(0);
            }
        }

        return Unit.INSTANCE;
    }
}
