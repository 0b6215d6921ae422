package app.article;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.j0_2;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.util.Map;

import app.bookmark.sync.BookmarkRepository;
import app.bookmark.sync.ForumSettingsRepository;
import app.store2.DispatcherHolder;
import post.PostWrapper;
import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;
import app.flow4.SearchRepository;
import app.flow5.CacheStore;
import loader.BitmapLoader;
import app.premium.data.CombineSuspendLambda;
import app.profile.model.SylelinEntity;
import app.profile.model.UserAccount;
import app.repository.CacheHolder;
import app.repository.ItemFlowProvider;
import app.repository.SettingsHolder;
import app.repository.TimelineFlowRepository;
import app.session.SessionRepository;

/**
 * Shows a cached sylelin at once when both the sylelin and its author are known. Otherwise it waits on
 * a full load.
 */
public final class SylelinDetailViewModel extends j0_2 {
    public final AccountPreferencesStore sylelinRepositoryHolder;
    public final app.search.collect.SylelinRepository userRepository;
    public final BookmarkRepository timeRepository;
    public final SearchRepository analytics;
    public final DispatcherHolder cacheStore;
    public final ItemFlowProvider readRepository;
    public final TimelineFlowRepository unreadRepository;
    public final CacheHolder markReadRepository;
    public final ForumSettingsRepository settingsStore;
    public final SessionRepository bookmarkStore;
    public final kotlinx.coroutines.flow.MutableSharedFlow requestFlow;
    public final kotlinx.coroutines.flow.SharedFlow requestSource;
    public final Bd.w0_2 stateFlow;
    public final kotlinx.coroutines.flow.StateFlow stateSource;
    public final Bd.w0_2 actionFlow;
    public final kotlinx.coroutines.flow.StateFlow uiState;
    public final Bd.w0_2 loadingFlow;
    public final kotlinx.coroutines.flow.StateFlow loadingSource;
    public final long sylelinId;
    public Bookmark bookmark;
    public yd.p0_2 loadJob;

    public SylelinDetailViewModel(AccountPreferencesStore sylelinRepositoryHolder, app.search.collect.SylelinRepository userRepository, BookmarkRepository timeRepository, SearchRepository analytics, DispatcherHolder cacheStore, ItemFlowProvider readRepository, TimelineFlowRepository unreadRepository, CacheHolder markReadRepository, ForumSettingsRepository settingsStore, SettingsHolder settingsHolder, SessionRepository bookmarkStore, SavedStateHandle savedStateHandle) {
        super();
        this.sylelinRepositoryHolder = sylelinRepositoryHolder;
        this.userRepository = userRepository;
        this.timeRepository = timeRepository;
        this.analytics = analytics;
        this.cacheStore = cacheStore;
        this.readRepository = readRepository;
        this.unreadRepository = unreadRepository;
        this.markReadRepository = markReadRepository;
        this.settingsStore = settingsStore;
        this.bookmarkStore = bookmarkStore;
        this.requestFlow = Bd.q_2.b(0, 0, null, 7);
        this.requestSource = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.requestFlow);
        // stateFlow starts at Stop.INSTANCE. RefreshBookmarkAction later pushes
        // Start values into it.
        this.stateFlow = Bd.q_2.c(Stop.INSTANCE);
        this.stateSource = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.stateFlow);
        // actionFlow starts null. The constructor sets it only when a cached sylelin and its author
        // are both found.
        this.actionFlow = Bd.q_2.c(null);
        // uiState combines actionFlow with bookmarkStore.stateFlow through CombineSuspendLambda.
        this.uiState = Bd.q_2.x(Bd.q_2.m(new Bd.b0_2(this.actionFlow, bookmarkStore.stateFlow, new CombineSuspendLambda(3, null, 3), 0)), androidx.lifecycle.ViewModelKt.getViewModelScope(this), Bd.m0_2.a(5000L, 2), null);
        this.loadingFlow = Bd.q_2.c(Boolean.FALSE);
        this.loadingSource = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.loadingFlow);
        Long joined = (Long) savedStateHandle.get("SYLELIN_ID");
        // Without a numeric id, fall back to the "pid" string; -1 when neither is usable.
        if (joined == null) {
            String pid = (String) savedStateHandle.get("pid");
            Long resolved = null;
            if (pid != null) {
                resolved = qd.s_2.c0(pid);
            }
            joined = resolved == null ? Long.valueOf(-1L) : resolved;
        }
        // sylelinId is fixed before the launch below, which receives this view model.
        this.sylelinId = joined.longValue();
        yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new ForumFeedCoroutine(this, null), 3);
        // The cast requires sylelinRepositoryHolder to be a SylelinRepository. The map is read once
        // here.
        SylelinEntity sylelin = (SylelinEntity) ((Map) ((SylelinRepository) sylelinRepositoryHolder).plurksFlow.getValue()).get(this.sylelinId);
        Plurker plurker = null;
        if (sylelin != null) {
            plurker = Plurkers.instance.get(sylelin.plurkerId);
        }
        UserAccount userAccount = null;
        if (plurker != null) {
            userAccount = BitmapLoader.toUserAccount(plurker);
        }
        // A missing sylelin or an unresolved author leads to a load with showLoading true.
        if (sylelin == null) {
            loadSylelin(true);
        } else {
            if (userAccount == null) {
                loadSylelin(true);
                return;
            }
            // On the cached path the sylelin is marked read first, then the cached pair is
            // published, then a refresh runs with loadSylelin(false).
            markAsRead(sylelin);
            actionFlow.p(null, new PostWrapper(sylelin, userAccount));
            loadSylelin(false);
        }
    }

    public final void loadSylelin(boolean showLoading) {
        // Only one load runs at a time.
        kotlinx.coroutines.Job job = this.loadJob;
        // A call that arrives while isActive() is true returns without queuing, so its showLoading is
        // dropped.
        if (job != null && job.isActive()) {
            return;
        }
        this.loadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new ResponseListCollector(this, showLoading, null), 3);
    }

    public final void markAsRead(SylelinEntity sylelin) {
        id.k.f(sylelin, "sylelin");
        CacheHolder cacheHolder = this.markReadRepository;
        // getClass() throws NullPointerException if markReadRepository is null.
        cacheHolder.getClass();
        // Only isUnread == 1 changes anything. The reply count for sylelin.id is set to 0, then the
        // cache is updated with sylelin.
        if (sylelin.isUnread == 1) {
            ((SylelinRepository) cacheHolder.context).updateReplyCount(sylelin.id, 0);
            ((CacheStore) cacheHolder.settings).update(sylelin);
        }
    }
}
