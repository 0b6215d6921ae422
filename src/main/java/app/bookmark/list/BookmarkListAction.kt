package app.bookmark.list

/**
 * The loading state of the bookmark list, held in BookmarkListViewModel.filterState: a load in
 * progress (StartLoadingAction, which says whether the loading view shows), or one of the states
 * a load ends in.
 */
abstract class BookmarkListAction

/** No load has run yet. */
object TimelineStateIdle : BookmarkListAction() {
    override fun toString() = "Idle"
}

/** The last load failed. */
object TimelineStateError : BookmarkListAction() {
    override fun toString() = "Error"
}

/** The last load finished; the list holds what it brought. */
object TimelineStateEmpty : BookmarkListAction() {
    override fun toString() = "Empty"
}
