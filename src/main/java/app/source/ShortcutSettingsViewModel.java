package app.source;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;

import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow2.UserShortcutRepository;

import kotlin.coroutines.Continuation;

/**
 * The shortcut settings screen: the user's shortcuts come from repository; loadState says whether
 * they are loading, state holds the screen's state, and events carries one-off results (a failed
 * save, a shortcut to open).
 */
public final class ShortcutSettingsViewModel extends ViewModel {
    public final UserShortcutRepository repository;
    public final Context context;
    public final CollectableFlow loadState = new CollectableFlow(null);
    public final CollectableFlow state = new CollectableFlow(null);
    public final FlowEmitter2 events = FlowBuilder.mutableSharedFlow(0, 0, null, 7);

    public ShortcutSettingsViewModel(UserShortcutRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
        // The screen's list follows the repository's shortcuts for as long as the view model lives
        // (SourceEventsCollector: ActionCollector kind 8 sorts them into the pinned and the others).
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null,
                (scope, continuation) -> new SourceEventsCollector(this, context).run((Continuation) continuation), 3);
    }
}
