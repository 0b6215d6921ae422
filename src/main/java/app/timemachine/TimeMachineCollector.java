/*
 * Collects values from a Kotlin flow for a TimeMachineActivity, with the kind given at
 * construction deciding how each emitted value is read. Kind 0 expects a List and hands it to the
 * activity's list fragment. Any other kind expects a TimeMachineState and switches between the
 * loading view and the content layout. emit returns Unit at once without suspending.
 */
package app.timemachine;

import app.timemachine.state.ContentState;

import app.timemachine.state.LoadingState;

import app.timemachine.state.TimeMachineState;

import android.widget.RelativeLayout;

import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TimeMachineCollector implements FlowCollector {
    public final int kind;
    public final TimeMachineActivity activity;

    public TimeMachineCollector(TimeMachineActivity timeMachineActivity, int i) {
        this.kind = i;
        this.activity = timeMachineActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        TimeMachineActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 hands the emitted list to the sylelin list fragment, passing false and
                    // null as the other two arguments.
                    List list = (List) obj;
                    activity.sylelinListFragment.setPlurks(list, false, null);
                    return unit;
                }
            default:
                {
                    // A loading state shows the loading view and hides the content; a content
                    // state does the reverse, refreshes the list, and sets the title and a
                    // subtitle resource. Any other state type throws NoWhenBranchMatchedException,
                    // so every new state class needs a branch here.
                    TimeMachineState state = (TimeMachineState) obj;
                    if (state instanceof LoadingState) {
                        ((SylelinLoadingView) activity.viewBinding.loadingView).setVisibility(0);
                        ((RelativeLayout) activity.viewBinding.contentLayout).setVisibility(8);
                    } else {
                        if (!(state instanceof ContentState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ((SylelinLoadingView) activity.viewBinding.loadingView).setVisibility(8);
                        ((RelativeLayout) activity.viewBinding.contentLayout).setVisibility(0);
                        activity.sylelinListFragment.refreshList();
                        activity.titleBarWidget.setTitle(activity.timelineTitle);
                        activity.titleBarWidget.setSubtitle(2131887162);
                    }
                    return unit;
                }
        }
    }
}
