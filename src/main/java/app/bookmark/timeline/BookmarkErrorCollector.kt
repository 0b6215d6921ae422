package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity

/**
 * Uses the same collector class as list and state; only the int argument differs.
 */
internal suspend fun BookmarkErrorCollector(
    activity: BookmarkTimelineActivity
) = activity.viewModel.errors
    .collect(BookmarkTimelineCollector(activity, 2))
