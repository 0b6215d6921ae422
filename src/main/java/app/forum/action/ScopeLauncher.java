/*
 * Function0 that, when invoked, starts a coroutine in the viewModelScope of the fragment's
 * ForumSearchResultViewModel. The coroutine is given targetId and the two optional ids, and kind
 * picks which coroutine class runs. Because the view model is fetched at invoke time, the
 * fragment's lazy view model must be obtainable then.
 */
package app.forum.action;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import di.FragmentCompanion;

public final class ScopeLauncher implements Function0<Object> {
    // 0 launches UnbanUserContinuation, otherwise BanUserSuspendLambda
    public final int kind;

    public final ForumSearchResultFragment fragment;

    public final long targetId;

    /**
     * Either optional id may be null; both are passed to the coroutine as they are.
     */
    public final Long firstOptionalId;

    public final Long secondOptionalId;

    public ScopeLauncher(ForumSearchResultFragment forumSearchResultFragment, long j, Long l, Long l2, int i) {
        this.kind = i;
        this.fragment = forumSearchResultFragment;
        this.targetId = j;
        this.firstOptionalId = l;
        this.secondOptionalId = l2;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit once the coroutine is launched, without waiting for it to
        // finish.
        Unit unit = Unit.INSTANCE;
        final ForumSearchResultFragment forumSearchResultFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                FragmentCompanion companion = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                // getViewModel creates the view model on its first use, so a call here may be the
                // one that creates it.
                ForumSearchResultViewModel viewModel = forumSearchResultFragment.getViewModel();
                viewModel.getClass();
                final long j = this.targetId;
                final Long l = this.firstOptionalId;
                final Long l2 = this.secondOptionalId;
                // Launching in viewModelScope ties the coroutine to the view model: it is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UnbanUserContinuation(viewModel, j, l, l2, null), 3);
                return unit;
            }
            default: {
                FragmentCompanion companion2 = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                ForumSearchResultViewModel viewModel2 = forumSearchResultFragment.getViewModel();
                viewModel2.getClass();
                final long j2 = this.targetId;
                final Long l3 = this.firstOptionalId;
                final Long l4 = this.secondOptionalId;
                // Same inputs as the other branch; only the launched coroutine class differs.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new BanUserSuspendLambda(viewModel2, j2, l3, l4, null), 3);
                return unit;
            }
        }
    }
}
