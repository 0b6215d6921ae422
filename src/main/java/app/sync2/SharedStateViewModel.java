package app.sync2;

import app.feed.flow.AccountPreferencesStore;
import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowHolder;
import app.flow5.ChannelRepository;
import app.session.SessionRepository;
import sync.SyncNone;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

/**
 * Shared by the timeline tabs: the filter flag (loadingState/loading: true while only unread plurks
 * are shown; FilterFragment.isFilterActive) and the tabs' loading indicator (itemsState/items, a
 * sync.SyncState), each exposed through a FlowHolder wrapper; cache keeps one unread-count flow per
 * timeline type and starts empty.
 */
public final class SharedStateViewModel extends ViewModel {
    public final ChannelRepository repository;
    public final AccountPreferencesStore settings;
    public final SessionRepository analytics;
    public final CollectableFlow loadingState;
    public final FlowHolder loading;
    public final CollectableFlow itemsState;
    public final FlowHolder items;
    public final LinkedHashMap cache;

    public SharedStateViewModel(ChannelRepository repository, AccountPreferencesStore settings, SessionRepository analytics) {
        super();
        this.repository = repository;
        this.settings = settings;
        this.analytics = analytics;
        this.loadingState = FlowBuilder.createState(false);
        this.loading = new FlowHolder(this.loadingState);
        this.itemsState = FlowBuilder.createState(SyncNone.INSTANCE);
        this.items = new FlowHolder(this.itemsState);
        this.cache = new LinkedHashMap();
    }

    public final void setLoading(boolean isLoading) {
        CollectableFlow state = this.loadingState;
        // Returns early when the flag already matches, so set runs only on a real change; the cast
        // holds because the state starts as Boolean false.
        if (isLoading == ((Boolean) state.getValue()).booleanValue()) return;
        Boolean value = isLoading;
        state.getClass();
        state.set(null, value);
    }
}
