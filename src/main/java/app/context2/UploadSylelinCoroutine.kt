package app.context2

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The set-bookmark request (UploadSylelinFlow: bookmarks the sylelin with the given tags, or takes
 * the bookmark back) as the flow builder block the item repository builds.
 */
class UploadSylelinCoroutine(
    private val holder: ContextHolder,
    private val sylelin: SylelinEntity,
    private val bookmarked: Boolean,
    private val tags: ArrayList<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<Any>).UploadSylelinFlow(holder, sylelin, bookmarked, tags ?: ArrayList<Any>())
}
