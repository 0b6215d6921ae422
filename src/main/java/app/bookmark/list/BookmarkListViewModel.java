/*
 * Keeps the state of a bookmark list screen as flows the UI can collect: the loaded entries, a
 * filter/loading state, a pending tag, the selected tags and a one-shot event stream. Loading runs
 * in two view-model-scoped jobs, loadJob from startLoad and replaceJob from loadWithMode, and each
 * starts only when its previous run is no longer active. bookmarkCache holds bookmarks by
 * sylelinId, and rebuildLoadedItems and updateBookmark use it to reorder or refresh
 * loadedBookmarks. restart cancels both jobs, resets paging and the cache, then starts both loads
 * again.
 */
package app.bookmark.list;

import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.FlowHolder;
import kotlinx.coroutines.flow.SharingStarted;
import app.flow.StateFlowHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CollectionUtils;
import app.util3.EmptyList;

import app.flow2.UserShortcutRepository;

import app.flow4.SearchRepository;

import app.usecase.BookmarkTagUseCase;

import app.bookmark.sync.BookmarkRepository;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;

import app.session.SessionRepository;

import app.datesearch.EntryMappingContinuation;

import app.load.LoadMode;

import coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.profile.model.SylelinEntity;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class BookmarkListViewModel extends ViewModel {
    // The sylelin cache, which the loaded pages' plurks go to (the list shows them from it).
    public final AccountPreferencesStore store;
    public final UserShortcutRepository userSettings;
    public final BookmarkTagUseCase tagSource;
    public final SearchRepository bookmarkSource;
    /**
     * Paging position for loadWithMode; it is -1 both after construction and after restart.
     */
    public long pageCursor;
    /**
     * When false, loadWithMode refuses to start; in this class only restart sets it back to true.
     */
    public boolean hasMore;
    public final CollectableFlow loadedBookmarks;
    public final FlowHolder bookmarkFlow;
    public final FlowEmitter2 eventChannel;
    public final StateFlowHolder eventFlow;
    public final CollectableFlow filterState;
    public final FlowHolder filterFlow;
    public final CollectableFlow pendingTagState;
    public final FlowHolder pendingTagFlow;
    public final CollectableFlow selectedTagsState;
    public final FlowHolder selectedTagsFlow;
    /**
     * Insertion-ordered map keyed by sylelinId as a Long (updateBookmark looks it up that way);
     * its order decides the order that rebuildLoadedItems emits.
     */
    public final LinkedHashMap bookmarkCache;
    public Job loadJob;
    public Job replaceJob;

    public BookmarkListViewModel(AccountPreferencesStore store, SessionRepository sessionRepository, SearchRepository searchRepository, UserShortcutRepository forumRepository, BookmarkRepository bookmarkRepository, BookmarkTagUseCase forumUseCase) {
        this.store = store;
        this.bookmarkSource = searchRepository;
        this.userSettings = forumRepository;
        this.tagSource = forumUseCase;
        this.pageCursor = -1L;
        this.hasMore = true;
        this.loadedBookmarks = FlowBuilder.stateOf(EmptyList.INSTANCE);
        CollectableFlow sessionFlow = sessionRepository.state;
        // The store must also be a SylelinRepository, or this cast throws ClassCastException
        // during construction. A change in the loaded list, the store's plurks or the session
        // state produces a new combined value.
        kotlinx.coroutines.flow.Flow combinedFlow = FlowBuilder.combine(this.loadedBookmarks, ((SylelinRepository) store).plurksFlow, sessionFlow, new EntryMappingContinuation(4, null, 1));
        // Upstream keeps running 5000 ms after the last collector leaves, and the replayed value
        // never expires. Until the first combined value arrives, collectors see the loaded list's
        // starting value, which is the empty list.
        this.bookmarkFlow = FlowBuilder.stateIn(combinedFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), this.loadedBookmarks.getValue());
        this.eventChannel = FlowBuilder.sharedFlow(0,0, null, 7);
        this.eventFlow = new StateFlowHolder(this.eventChannel);
        this.filterState = FlowBuilder.stateOf(TimelineStateIdle.INSTANCE);
        this.filterFlow = new FlowHolder(this.filterState);
        this.pendingTagState = FlowBuilder.stateOf(null);
        this.pendingTagFlow = new FlowHolder(this.pendingTagState);
        this.selectedTagsState = FlowBuilder.stateOf(EmptyList.INSTANCE);
        this.selectedTagsFlow = new FlowHolder(this.selectedTagsState);
        this.bookmarkCache = new LinkedHashMap();


    }

    /**
     * Appends the tag to a copy of the selected tags unless a tag with the same key is already
     * there, and emits the copy in either case. Example: with [a, b] selected, adding a tag keyed
     * like b emits [a, b] again, while adding c emits [a, b, c].
     */
    public final void addTag(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        CollectableFlow stateFlow = this.selectedTagsState;
        Collection collection = (Collection) stateFlow.getValue();
        ArrayList list = CollectionUtils.toMutableList(collection);
        // When the list is empty, the duplicate scan is skipped and the tag is just appended.
        if (!list.isEmpty()) {
            for (Object o2 : list) {
                if (Intrinsics.areEqual(((Tag) o2).key, tag.key)) {
                    stateFlow.getClass();
                    stateFlow.emit(null, list);
                    return;
                }
            }
            list.add(tag);
            stateFlow.getClass();
            stateFlow.emit(null, list);
        } else {
            list.add(tag);
            stateFlow.getClass();
            stateFlow.emit(null, list);
        }
    }
    public final void startLoad() {
        Job job = this.loadJob;
        // Only one loadJob runs at a time: a call while it is active is ignored, and a finished or
        // cancelled job is replaced.
        if (job != null && job.isActive()) {
            return;
        }
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new StartLoadBlock(this, null), 3);
    }
    /**
     * The tag search got the focus: the user's tags are loaded again, so the suggestions include
     * tags added elsewhere. Like startLoad, nothing starts while a tag load is running.
     */
    public final void onSearchFocused() {
        startLoad();
    }
    /**
     * Returns false and starts nothing while a replaceJob is active or hasMore is false. Otherwise
     * it launches LoadWithModeBlock with z and the mode, and returns true.
     */
    public final boolean loadWithMode(LoadMode loadMode, boolean z) {
        Job job = this.replaceJob;
        if ((job != null && job.isActive()) || !this.hasMore) {
            return false;
        }
        this.replaceJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadWithModeBlock(this, z, loadMode, null), 3);
        return true;
    }
    public final void restart(boolean z) {
        Job replace = this.replaceJob;
        if (replace != null) {
            // Both jobs are cancelled first so that their isActive turns false; the startLoad and
            // loadWithMode calls below can then launch fresh runs instead of returning early.
            replace.cancel(null);
        }
        Job load = this.loadJob;
        if (load != null) {
            load.cancel(null);
        }
        // These are reset before loadWithMode runs, because its hasMore check would refuse to
        // start once paging had reached the end.
        this.pageCursor = -1L;
        this.hasMore = true;
        this.bookmarkCache.clear();
        startLoad();
        // The boolean result is dropped here.
        loadWithMode(LoadMode.REPLACE, z);
    }
    /**
     * Copies only the tag list onto the cached bookmark that has the same sylelinId, changing that
     * cached object in place, then rebuilds the list. A bookmark that is not in the cache is
     * ignored.
     */
    public final void updateBookmark(Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(bookmark, "updateBookmark");
        Bookmark bookmark2 = (Bookmark) this.bookmarkCache.get(Long.valueOf(bookmark.sylelinId));
        if (bookmark2 != null) {
            bookmark2.setTagList(bookmark.getTagList());
            rebuildLoadedItems();
        }
    }

    /**
     * Keeps, in cache order, each entity of the current loaded list whose id matches a cached
     * bookmark. Entities without a cached bookmark are dropped, and a cached bookmark without an
     * entity adds nothing. Example: cache keys 5, 3 and loaded entities [3, 7, 5] give [5, 3].
     */
    public final void rebuildLoadedItems() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.bookmarkCache.values().iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            CollectableFlow stateFlow = this.loadedBookmarks;
            if (hasNext) {
                Bookmark bookmark = (Bookmark) it.next();
                Iterable iterable = (Iterable) stateFlow.getValue();
                Object match = null;
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next = it2.next();
                    // Only the first entity with a matching id is taken.
                    if (((SylelinEntity) next).id == bookmark.sylelinId) {
                        match = next;
                        break;
                    }
                }
                SylelinEntity postEntity = (SylelinEntity) match;
                if (postEntity != null) {
                    arrayList.add(postEntity);
                }
            } else {
                // The empty list goes out before the rebuilt one, so the state always ends at
                // arrayList.
                EmptyList emptyList = EmptyList.INSTANCE;
                stateFlow.getClass();
                stateFlow.emit(null, emptyList);
                stateFlow.getClass();
                stateFlow.emit(null, arrayList);
                return;
            }
        }
    }
}
