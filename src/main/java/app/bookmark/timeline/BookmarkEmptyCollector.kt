package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity

/**
 * Reuses the one shared ContentStateCollector instance instead of building a new one.
 */
internal suspend fun BookmarkEmptyCollector(
    activity: BookmarkTimelineActivity
) = activity.viewModel.contentState
    .collect(ContentStateCollector.instance)
