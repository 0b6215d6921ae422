package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity

/**
 * Uses the same collector class as state and errors; only the int argument differs.
 */
internal suspend fun BookmarkListCollector(
    activity: BookmarkTimelineActivity
) = activity.viewModel.bookmarkList
    .collect(BookmarkTimelineCollector(activity, 0))
