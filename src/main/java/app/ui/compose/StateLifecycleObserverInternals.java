package app.ui.compose;

import G0.l1_2;

import androidx.lifecycle.A_2;
import androidx.lifecycle.y_2;

/**
 * The kinds of StateLifecycleObserver that run Compose internals (disposing a ComposeView's
 * composition, the saved-state owner's flag). Nothing in the app constructs these kinds; they stay
 * out of the build, moved here unchanged.
 */
public final class StateLifecycleObserverInternals implements y_2 {

    public final int kind;
    public final Object target;

    public StateLifecycleObserverInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void k(A_2 source, androidx.lifecycle.r_2 event) {
        switch (kind) {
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
