package app.source

import app.flow.ContentBase
import app.flow.ForumEvent
import app.flow.ForumPatch
import app.flow.GifContent
import app.flow.LinkContent
import kotlin.NoWhenBranchMatchedException

class SourceEventDispatcher(private val event: ContentBase, private val owner: NetworkViewModel) {
    suspend fun run() {
        val collector = owner.events
        // GifContent and LinkContent pass their value into the emitted state. Any other
        // ContentBase throws NoWhenBranchMatchedException.
        when (event) {
            is ForumEvent -> collector.emit(SourceEventType.FORUM_EVENT)

            is ForumPatch -> collector.emit(SourceEventType.FORUM_PATCH)

            is GifContent -> collector.emit(SourceDataState(event.value))

            is LinkContent -> collector.emit(SourceFailureState(event.value))

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
