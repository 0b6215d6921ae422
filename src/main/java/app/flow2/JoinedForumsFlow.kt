package app.flow2

import app.forum.ForumEvent
import app.forum.ForumPatch
import kotlinx.coroutines.flow.FlowCollector

class JoinedForumsFlow {
    suspend fun FlowCollector<List<Any>>.internal() {
        val list = mutableListOf<Any>()
        // Both entries share the same arguments and go out in a single emission.
        list.add(ForumEvent(13, 0L, true))
        list.add(ForumPatch(13, 0L, true))
        emit(list)
    }
}
