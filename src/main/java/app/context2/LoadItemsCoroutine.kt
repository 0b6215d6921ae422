package app.context2

import com.sylelin.android.data.bookmark.Tag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bookmark update request (LoadUnreadFlow: sets the tags of the bookmark with this id, and
 * emits the bookmark as the server keeps it) as the flow builder block the item repository builds:
 * SourceFlow(LoadItemsCoroutine(holder, id, traits, null)).
 */
class LoadItemsCoroutine(
    private val holder: ContextHolder,
    private val id: Long,
    private val traits: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.LoadUnreadFlow(holder, id, ArrayList(traits as List<Tag>))
}
