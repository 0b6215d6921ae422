/*
 * View model for one timeline type, read from the saved-state key timeline_type, with 0 when the
 * key is absent. It exposes a currentFeed state, which starts at ReportTask.INSTANCE and is
 * wrapped in a FlowHolder, plus a shared event flow. It reads that timeline's items from the
 * repository. Before launching a new refresh job in the view model scope, it cancels a previous
 * one that is still active.
 */
package app.sync2;

import app.feed.flow.AccountPreferencesStore;
import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.FlowHolder;
import app.flow5.CacheStore;
import app.flow5.ChannelRepository;
import coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import app.loading.RepositoryStore;
import app.loading.StoreHolder;
import app.loading.StoreHolderAlt;
import app.loading.StoreHolderSecond;
import app.util3.EmptyList;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.data.user.User;

import java.util.List;
import java.util.Map;

public final class TimelineViewModel extends ViewModel {
    public final ChannelRepository repository;
    public final AccountPreferencesStore settings;
    public final StoreHolderSecond timelineApi;
    public final StoreHolder sessionStore;
    public final StoreHolderAlt feedCache;
    public final RepositoryStore feedSource;
    public final int timelineType;
    public final CollectableFlow currentFeed;
    public final FlowHolder feed;
    public final FlowEmitter2 events;
    /**
     * eventsFlow is the same object as events, not a copy.
     */
    public final FlowEmitter2 eventsFlow;
    /**
     * Handle of the latest launched refresh; null until refresh first launches one.
     */
    public Job loadJob;

    public TimelineViewModel(ChannelRepository repository, AccountPreferencesStore settings, StoreHolderSecond timelineApi,
                      StoreHolder sessionStore, StoreHolderAlt feedCache,
                      RepositoryStore feedSource, SavedStateHandle savedStateHandle) {
        super();
        this.repository = repository;
        this.settings = settings;
        this.timelineApi = timelineApi;
        this.sessionStore = sessionStore;
        this.feedCache = feedCache;
        this.feedSource = feedSource;

        Integer state = (Integer) savedStateHandle.get("timeline_type");
        this.timelineType = state != null ? state.intValue() : 0;

        this.currentFeed = FlowBuilder.createState(ReportTask.INSTANCE);
        this.feed = new FlowHolder(this.currentFeed);
        this.events = FlowBuilder.createSharedFlow(0, 0, null, 7);
        this.eventsFlow = this.events;
    }

    public final List currentItems() {
        // Requires repository to be a CacheStore whose timelineItemsFlow source is a
        // CollectableFlow holding a Map keyed by the boxed timeline type.
        Map map = (Map) ((CollectableFlow) ((CacheStore) this.repository).timelineItemsFlow.source).getValue();
        List list = (List) map.get(Integer.valueOf(this.timelineType));
        // A type with no entry yields EmptyList.INSTANCE, never null.
        return list != null ? list : EmptyList.INSTANCE;
    }

    public final void refresh(boolean isRefreshing, boolean forceRefresh, boolean markRead, boolean isManualRefresh) {
        Job currentJob = this.loadJob;
        if (currentJob == null || !currentJob.isActive()) {
            // Proceed with refresh
        } else {
            Job job = this.loadJob;
            if (job != null) {
                job.cancel(null);
            }
        }
        // The cancel above runs first, so for type 3 without premium an earlier job is stopped and
        // no new one starts.
        if (this.timelineType == 3 && !User.INSTANCE.isPremium()) return;

        // RefreshLambda takes markRead and isManualRefresh before forceRefresh, an order that
        // differs from refresh's own parameters.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null,
                new RefreshLambda(this, isRefreshing, markRead, isManualRefresh, forceRefresh, null), 3);
    }
}
