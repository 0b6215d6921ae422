/*
 * Maps one ContentBase event to a screen event and emits it on the view model's events collector.
 */
package app.source

import app.flow.ContentBase
import app.flow.ForumEvent
import app.flow.ForumPatch
import app.flow.GifContent
import app.flow.LinkContent
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens a shortcut of the settings list: tells the screen, through owner.events, where it leads. */
class SourceEventDispatcher(
    private val event: ContentBase,
    private val owner: ShortcutSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = owner.events
        // ForumEvent and ForumPatch send fixed SourceEventType values, while GifContent and
        // LinkContent wrap their userId or url in a state object. Any other subtype throws
        // NoWhenBranchMatchedException, so a new subtype needs its own branch.
        when (event) {
            is ForumEvent -> collector.emit(SourceEventType.OPEN_BOOKMARKS)

            is ForumPatch -> collector.emit(SourceEventType.OPEN_TIME_MACHINE)

            is GifContent -> collector.emit(SourceDataState(event.userId))

            is LinkContent -> collector.emit(SourceFailureState(event.url))

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
