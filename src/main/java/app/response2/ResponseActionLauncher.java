/*
 * A no-argument action that asks the fragment's response view model to unban a user (kind 0) or
 * ban one (any other kind). It passes the current forum id plus the stored user and response ids.
 * The work is launched as a coroutine in the view model's scope, and invoke returns Unit at once
 * without waiting for it.
 */
package app.response2;

import androidx.lifecycle.ViewModelKt;

import app.article.BanUserContinuation;
import app.article.ForumResponseViewModel;
import app.article.UnbanUserAction;
import app.coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseActionLauncher implements Function0<Object> {
    public final int kind;
    public final ForumSylelinFragment fragment;
    /**
     * Either id may be null, and both are passed on unchecked.
     */
    public final Long userId;
    public final Long responseId;

    public ResponseActionLauncher(ForumSylelinFragment forumSylelinFragment, Long l, Long l2, int i) {
        this.kind = i;
        this.fragment = forumSylelinFragment;
        this.userId = l;
        this.responseId = l2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ForumSylelinFragment forumSylelinFragment = this.fragment;
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                ForumResponseViewModel sylelinViewModel = forumSylelinFragment.getSylelinViewModel();
                // The forum id is read when the action runs, not at construction, so it reflects
                // whichever forum is current at that moment.
                long forumId = forumSylelinFragment.getForumInfoViewModel().currentForumId();
                // Calling getClass makes a null view model throw before anything is launched.
                sylelinViewModel.getClass();
                Long l = this.userId;
                Long l2 = this.responseId;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(sylelinViewModel), null, null, new UnbanUserAction(sylelinViewModel, forumId, l, l2, null), 3);
                return unit;
            default:
                ForumSylelinFragment forumSylelinFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(forumSylelinFragment2, "this$0");
                ForumResponseViewModel sylelinViewModel2 = forumSylelinFragment2.getSylelinViewModel();
                long forumId2 = forumSylelinFragment2.getForumInfoViewModel().currentForumId();
                sylelinViewModel2.getClass();
                Long l3 = this.userId;
                Long l4 = this.responseId;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(sylelinViewModel2), null, null, new BanUserContinuation(sylelinViewModel2, forumId2, l3, l4, null), 3);
                return unit;
        }
    }
}
