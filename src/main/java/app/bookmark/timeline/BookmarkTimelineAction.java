/*
 * Bridges a timeline's refresh and load-more callbacks to one of four screens, chosen by kind: 0
 * is the bookmark timeline activity, 1 a filter fragment, 2 a search result fragment, and any
 * other value a loading timeline fragment. The target is cast to the matching type on each call,
 * so a kind paired with the wrong target throws ClassCastException. update reloads the screen from
 * scratch. isActive requests the next page and returns whether that request was taken up.
 */
package app.bookmark.timeline;

import app.bookmark.list.BookmarkListViewModel;
import app.timeline5.FilterFragment;
import app.load.LoadMode;
import app.forum.action.LoadMoreMode;
import app.forum.action.SearchResultFragment;
import app.flow5.CacheStore;
import app.sync2.SyncLambda;
import app.sync2.TimelineViewModel;
import app.flow9.LoadingTimelineFragment;
import app.response.coroutine.LoadingViewModel;
import app.timeline3.TimelineListener;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class BookmarkTimelineAction implements TimelineListener {
    /**
     * The screen that kind selects; it is held as Object and cast on each use.
     */
    public final Object target;

    public final int kind;

    public BookmarkTimelineAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void update() {
        Object target = this.target;
        switch (kind) {
            case 0: {
                BookmarkTimelineActivity activity = (BookmarkTimelineActivity) target;
                BookmarkListViewModel viewModel = activity.getViewModel();
                viewModel.restart(false);
                break;
            }
            case 1: {
                FilterFragment fragment = (FilterFragment) target;
                TimelineViewModel state = fragment.getState();
                // The filter flag is passed in the first and third positions, with false in the
                // second and fourth.
                state.refresh(fragment.isFilterActive(), false, fragment.isFilterActive(), false);
                break;
            }
            case 2: {
                SearchResultFragment result = (SearchResultFragment) target;
                result.getViewModel().search();
                // The refresh indicator is shown only after the search call has been made.
                result.setRefreshing(true);
                break;
            }
            default: {
                LoadingTimelineFragment fragment = (LoadingTimelineFragment) target;
                LoadingViewModel viewModel = fragment.getViewModel();
                Job job = viewModel.loadingJob;
                // An earlier load that is still stored is cancelled first, so it is not left
                // running beside the replacement load started below.
                if (job != null) {
                    job.cancel(null);
                }
                // The counter and enabled flag are reset before the load, so the REPLACE load
                // starts from a fresh state.
                viewModel.counter = 0;
                viewModel.enabled = true;
                viewModel.load(LoadMode.REPLACE, false);
                break;
            }
        }
    }

    @Override
    public final boolean isActive() {
        Object target = this.target;
        boolean result = false;
        switch (kind) {
            case 0: {
                BookmarkTimelineActivity activity = (BookmarkTimelineActivity) target;
                BookmarkListViewModel viewModel = activity.getViewModel();
                // getClass() here only forces a NullPointerException on a null view model before
                // any load starts.
                viewModel.getClass();
                LoadMode mode = LoadMode.APPEND;
                result = viewModel.loadWithMode(mode, false);
                break;
            }
            case 1: {
                FilterFragment fragment = (FilterFragment) target;
                // The test reduces to "filter active and count at most zero". For example, an
                // active filter with count 0 skips the load and result stays false, while an
                // inactive filter always goes on.
                if ((!fragment.isFilterActive() || fragment.getCount() <= 0)
                        && fragment.isFilterActive()) {
                    // an active filter without results loads nothing more
                } else {
                    TimelineViewModel viewModel = fragment.getState();
                    boolean active = fragment.isFilterActive();
                    Job loadJob = viewModel.loadJob;
                    // While a stored loadJob is active, no second load starts.
                    if (loadJob != null && loadJob.isActive()) {
                        result = false;
                    } else {
                        CacheStore cache = (CacheStore) viewModel.repository;
                        // The end flag is cached per timeline type; a missing entry counts as not
                        // at the end, so loading may go on.
                        Boolean cached = (Boolean) cache.endReached.get(viewModel.timelineType);
                        boolean needRefresh = cached != null ? !cached.booleanValue() : true;
                        // Example: endReached true gives needRefresh false, so no load runs.
                        // endReached false with an empty item list also gives false, since there
                        // is nothing to append after.
                        if (!needRefresh || viewModel.currentItems().isEmpty()) {
                            result = false;
                        } else {
                            // The job runs in the view model's scope and is stored in loadJob,
                            // which the check above reads on the next call to block overlapping
                            // loads.
                            Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null,
                                    null, new SyncLambda(active, viewModel), 3);
                            viewModel.loadJob = job;
                            result = true;
                        }
                    }
                }
                break;
            }
            case 2: {
                SearchResultFragment result2 = (SearchResultFragment) target;
                // Only auto mode loads more here, yet this branch returns true in every page
                // state.
                if (result2.pageState == LoadMoreMode.LoadMoreAuto) {
                    result2.getViewModel().loadMore(result2.searchType);
                }
                result = true;
                break;
            }
            default: {
                LoadingTimelineFragment fragment = (LoadingTimelineFragment) target;
                LoadingViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                LoadMode mode = LoadMode.APPEND;
                // The result is whatever load reports for the APPEND request.
                result = viewModel.load(mode, false);
                break;
            }
        }
        return result;
    }
}
