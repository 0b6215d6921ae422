/*
 * Builds and drains a flow chain for a reading action. The view model's repository holder and its
 * data source are cast to concrete types. A SetReading value is wrapped in a SourceFlow and then
 * wrapped twice more. The chain is moved onto the repository's dispatcher and collected. The
 * ApiFetcher class lets the same call be launched as a suspend block.
 */
package app.article

import app.reaction.ArityFunction as FlowOptions
import app.feed.flow.SylelinRepository
import app.flow.FlowTransform
import app.reaction.Mapper as BufferedFlow
import app.sylelin.action.ContextBoundHolder
import app.sylelin.action.SetReading
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun apiFetcher(
    repo: SylelinDetailViewModel,
    userId: Long,
    token: String
) {
    // Both casts throw ClassCastException if the object is another type, before any flow is built.
    val sylelinRepo = repo.sylelinRepositoryHolder as SylelinRepository
    val holder = sylelinRepo.dataSource as ContextBoundHolder
    val source = SourceFlow(
        SetReading(holder, userId, token, null)
    )
    val buffered = BufferedFlow(source, 12)
    val options = FlowOptions(3, null, 1)
    val pipeline = FlowTransform(buffered, options)
    // flowOn shifts only the upstream chain onto the dispatcher. collect() discards every value
    // and returns once the chain completes or throws.
    val tracked = pipeline.flowOn(sylelinRepo.dispatcher)
    tracked.collect()
}

/**
 * The block the response screen launches on the view model's scope (apiFetcher); the
 * completion slot is filled by the launch itself.
 */
class ApiFetcher(
    private val viewModel: SylelinDetailViewModel,
    private val sylelinId: Long,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = apiFetcher(viewModel, sylelinId, token)
}
