package app.source;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow2.ForumRepository2;

/**
 * The shortcut settings screen: the user's shortcuts come from repository; loadState says whether
 * they are loading, state holds the screen's state, and events carries one-off results (a failed
 * save, a shortcut to open).
 */
public final class NetworkViewModel extends ViewModel {
    public final ForumRepository2 repository;
    public final Context context;
    public final CollectableFlow loadState = new CollectableFlow(null);
    public final CollectableFlow state = new CollectableFlow(null);
    public final FlowEmitter2 events = FlowBuilder.mutableSharedFlow(0, 0, null, 7);

    public NetworkViewModel(ForumRepository2 repository, Context context) {
        this.repository = repository;
        this.context = context;
    }
}
