package app.flow2

import app.flow.ForumEvent
import app.flow.ForumPatch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow block that starts the shortcut list's first setup (ShortcutRepositoryImpl.
 * loadCachedInfo without a stored list): the two fixed shortcuts, the bookmarks and the time
 * machine, pinned. arity and completion are the Java callers' lambda arity and continuation slot.
 */
class JoinedForumsFlow(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<List<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Any>>) = collector.internal()

    suspend fun FlowCollector<List<Any>>.internal() {
        val list = mutableListOf<Any>()
        // Both entries are pinned, with no use time yet, and go out in a single emission.
        list.add(ForumEvent(0L, "Bookmarks", "", true))
        list.add(ForumPatch(0L, "Time Machine", "", true))
        emit(list)
    }
}
