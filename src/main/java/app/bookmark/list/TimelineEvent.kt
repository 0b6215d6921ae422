package app.bookmark.list

/** One-off events of the bookmark list, sent through BookmarkListViewModel.eventChannel. */
sealed class TimelineEvent

/** A page of bookmarks could not be added to the list. */
object TimelineEventAdd : TimelineEvent() {
    override fun toString() = "Add"
}

/** A page of bookmarks failed to load and the list was left as it was. */
object TimelineEventRemove : TimelineEvent() {
    override fun toString() = "Remove"
}
