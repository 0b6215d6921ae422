package app.feed2;

import androidx.lifecycle.ViewModel;

import app.bookmark.sync.ForumMemberRepository;
import app.bookmark.sync.BookmarkRepository;
import app.bookmark.sync.ForumSettingsRepository;
import app.coroutine.EmitArgs;
import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;
import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow4.SearchRepository;
import app.repository.TimelineFlowRepository;

/**
 * A timeline screen's view model: the sylelin cache (repository) and the repositories its jobs
 * load through, the id of the selected sylelin (-1 for none), and the one-off events its screen
 * reacts to (failed loads, selection changes).
 */
public final class TimelineScreenViewModel extends ViewModel {
    public final SylelinRepository repository;
    public final BookmarkRepository bookmarkRepository;
    public final ForumMemberRepository memberRepository;
    public final app.search.collect.SylelinRepository searchRepository;
    public final EmitArgs emitArgs;
    public final SearchRepository itemRepository;
    public final TimelineFlowRepository timelineRepository;
    public final ForumSettingsRepository settingsRepository;
    public final FlowEmitter2 events = FlowBuilder.mutableSharedFlow(0, 64, null, 5);
    public final FlowEmitter2 emitter = events;
    public final CollectableFlow selectedId = new CollectableFlow(-1L);
    // The selected id the screen last acted on.
    public Long lastSelectedId;

    public TimelineScreenViewModel(AccountPreferencesStore repository, BookmarkRepository bookmarkRepository, ForumMemberRepository memberRepository, app.search.collect.SylelinRepository searchRepository, EmitArgs emitArgs, SearchRepository itemRepository, TimelineFlowRepository timelineRepository, ForumSettingsRepository settingsRepository) {
        // The sylelin cache is bound under AccountPreferencesStore.
        this.repository = (SylelinRepository) repository;
        this.bookmarkRepository = bookmarkRepository;
        this.memberRepository = memberRepository;
        this.searchRepository = searchRepository;
        this.emitArgs = emitArgs;
        this.itemRepository = itemRepository;
        this.timelineRepository = timelineRepository;
        this.settingsRepository = settingsRepository;
    }

    /** Sends an event to the screen without waiting; the buffer holds it until it is collected. */
    public final void post(Object event) {
        events.tryEmit(event);
    }
}
