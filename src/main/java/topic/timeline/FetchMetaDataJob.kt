package topic.timeline

import app.context5.ContextHolder
import app.context5.fetchAndEmit
import app.load.LoadMode
import app.model5.TopicMetaRequest
import flow.collect.DefaultRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the meta data of the topic that viewModel shows (its url) and then its first page of
 * plurks; while it runs the meta state is Start, then Stop. When the meta data can't be had, the
 * topic's url goes out as LoadMetaDataFailure, for the screen to open it in the browser. The
 * coroutine block that TopicTimelineFragment launches; the continuation argument is the block's
 * completion slot, which a launch fills itself.
 */
class FetchMetaDataJob(
    private val viewModel: TopicTimelineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A topic opened by its name alone (the search page's topics) has no page to read the meta
        // data from: its plurks load without it.
        val url = viewModel.url ?: return viewModel.launchLoad(LoadMode.REPLACE)
        val repository = viewModel.metaRepository as DefaultRepository
        viewModel.metaState.value = Start(true)
        val request = try {
            flow<Any?> { (repository.store as ContextHolder).fetchAndEmit(url, this) }
                .flowOn(repository.dispatcher)
                .first() as TopicMetaRequest
        } catch (e: Exception) {
            null
        }
        viewModel.metaState.value = Stop.INSTANCE
        if (request?.metaData == null) {
            viewModel._eventFlow.emit(LoadMetaDataFailure(url))
            return
        }
        viewModel.metaData = request.metaData
        viewModel.launchLoad(LoadMode.REPLACE)
    }
}
