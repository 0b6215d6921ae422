/*
 * Flow collector that re-binds a ForumSylelinFragment's verification state whenever the collected
 * flow emits. Kind 0 takes User emissions and re-reads the state from the forum info view model.
 * Any other kind uses the emitted Boolean as the state and then refreshes every row of the
 * response adapter.
 */
package app.response2;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.data.user.User;

import Bd.w0_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class StateCollector implements FlowCollector {

    public final int kind;

    public final ForumSylelinFragment fragment;

    public StateCollector(ForumSylelinFragment forumSylelinFragment, int kind) {
        this.kind = kind;
        this.fragment = forumSylelinFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Any user emission triggers a re-read of the current verification state.
                User user = (User) obj;
                ForumSylelinFragment forumSylelinFragment = this.fragment;
                ForumSylelinFragment.bindVerificationState(forumSylelinFragment, forumSylelinFragment.getForumInfoViewModel().verificationState.getValue());
                return Unit.INSTANCE;
            default:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                ForumSylelinFragment forumSylelinFragment2 = this.fragment;
                ForumSylelinFragment.bindVerificationState(forumSylelinFragment2, zBooleanValue);
                // responseAdapter must be set before this flow emits, or the collector throws
                // UninitializedPropertyAccessException.
                RecyclerView.Adapter responseAdapter = forumSylelinFragment2.responseAdapter;
                if (responseAdapter != null) {
                    responseAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("responseAdapter");
                throw null;
        }
    }
}
