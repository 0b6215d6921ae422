package app.forum.action;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * The kind of FocusChangeDispatcher that is appcompat SearchView internals (its query field's
 * focus change forwarded to the SearchView's own listener). Nothing in the app constructs it; it
 * stays out of the build.
 */
public final class FocusChangeDispatcherInternals implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeDispatcherInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Object obj = target;
        switch (kind) {
            default:
                SearchView searchView = (SearchView) obj;
                View.OnFocusChangeListener onFocusChangeListener = searchView.h0;
                // Forwards only when the SearchView has its own focus listener.
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
        }
    }
}
