package feed

/**
 * What a timeline page is told after its first row was compared with the selected sylelin
 * (TimelineScreenViewModel.post): redraw the first row (UpdateSelection) or reload the list
 * (ClearSelection).
 */
sealed class ForumOverviewEvent

object UpdateSelection : ForumOverviewEvent() {
    override fun toString(): String = "UpdateSelection"
}

object ClearSelection : ForumOverviewEvent() {
    override fun toString(): String = "ClearSelection"
}
