package app.timeline5

class LoadItemsFlow (private val c: TimelineTabFragment) {
    suspend operator fun invoke() {
        val flow = c.timelineViewModel.itemsHolder
        // The current items and every later emission are passed with true.
        flow.collect {
            c.handleItems(
                it,
                true,
            )
        }
    }
}
