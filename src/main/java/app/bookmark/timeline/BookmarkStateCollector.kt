package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity

/**
 * Uses the same collector class as list and errors; only the int argument differs.
 */
internal suspend fun BookmarkStateCollector(
    activity: BookmarkTimelineActivity
) = activity.viewModel.bookmarkState
    .collect(BookmarkTimelineCollector(activity, 1))
