package app.ui.compose;

import G0.l1_2;

import androidx.lifecycle.A_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.y_2;

import app.account2.FeedViewModel;
import app.account2.InitialLoadCoroutine;

import coroutines.BuildersKt;

/**
 * One observer for three uses, picked by kind. 0 starts the feed load on resume, 1 disposes the
 * view's composition on destroy, and any other kind toggles h on start and stop.
 */
public final class StateLifecycleObserver implements y_2 {

    public final int kind;
    public final Object target;

    public StateLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void k(A_2 source, androidx.lifecycle.r_2 event) {
        switch (kind) {
            case 0:
                if (event == androidx.lifecycle.r_2.ON_RESUME) {
                    FeedViewModel viewModel = (FeedViewModel) target;
                    // This runs on every resume, not just the first, so the load coroutine is
                    // launched again each time.
                    BuildersKt.w(e0_2.i(viewModel), null, null, new InitialLoadCoroutine(viewModel, null), 3);
                }
                return;
            case 1:
                if (event == androidx.lifecycle.r_2.ON_DESTROY) {
                    G0.a_2 view = (G0.a_2) target;
                    l1_2 composition = view.v;
                    if (composition != null) {
                        composition.a();
                    }
                    // v is cleared even when it was already null, so a repeated destroy only
                    // requests layout again.
                    view.v = null;
                    view.requestLayout();
                }
                return;
            default:
                {
                    androidx.lifecycle.r_2 startEvent = androidx.lifecycle.r_2.ON_START;
                    g2.a_2 owner = (g2.a_2) target;
                    // Events other than start and stop leave h unchanged.
                    if (event == startEvent) {
                        owner.h = true;
                    } else if (event == androidx.lifecycle.r_2.ON_STOP) {
                        owner.h = false;
                    }
                    return;
                }
        }
    }
}
