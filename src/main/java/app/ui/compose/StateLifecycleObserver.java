package app.ui.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.account2.FeedViewModel;
import app.account2.InitialLoadCoroutine;

import coroutines.BuildersKt;

/**
 * Kind 0 starts the feed load on resume. The Compose kinds (1 disposes a view's composition, others
 * toggle a saved-state flag) are in StateLifecycleObserverInternals.
 */
public final class StateLifecycleObserver implements LifecycleEventObserver {

    public final int kind;
    public final Object target;

    public StateLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    FeedViewModel viewModel = (FeedViewModel) target;
                    // This runs on every resume, not just the first, so the load coroutine is
                    // launched again each time.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new InitialLoadCoroutine(viewModel, null), 3);
                }
                return;
        }
    }
}
