package app.article

import app.flow4.ItemFlowProvider

suspend fun SylelinDetailViewModel.loadBookmarkList(id: Long, emotionIds: ArrayList<Long>) {
    // analytics must implement ItemFlowProvider, or this cast throws ClassCastException.
    with(analytics as ItemFlowProvider) {
        buildFlow(id, emotionIds).collect(BookmarkCollector(this@loadBookmarkList,id))
    }

}
