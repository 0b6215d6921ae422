package app.ui.handlers;

import Ad.u_2;
import Ad.v_2;

/**
 * The default branch of ObserverDispatcher that R8 merged in from a library: an observer that hands
 * each value to a channel (androidx.lifecycle's LiveData.asFlow, trySend). Nothing in the app
 * constructs ObserverDispatcher with a kind past 6; kept verbatim, it stays out of the build.
 */
public final class ObserverDispatcherInternals {
    public final int kind;
    public final Object target;

    public ObserverDispatcherInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged(Object value) {
        Object target = this.target;
        switch (kind) {
            default:
                {
                    ((u_2) (v_2) target).h(value);
                    return;
                }
        }
    }
}
