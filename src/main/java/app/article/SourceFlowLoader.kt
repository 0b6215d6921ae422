/*
 * Runs the user repository's search flow with the given ids and filter. Each Boolean result goes
 * to a FlagResultCollector, which reports it on the view model's request flow. SourceFlowLoader
 * keeps those arguments so the call can be launched as a suspend block, and its scope argument is
 * not used.
 */
package app.article

import app.search.collect.SearchFlowRepository
import kotlinx.coroutines.flow.Flow
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun sourceFlowLoader(
    repo: SylelinDetailViewModel,
    startId: Long?,
    endId: Long?,
    offsetId: Long?,
    filter: GiftRecipientType
) {
    @Suppress("UNCHECKED_CAST")
    val flow = (repo.userRepository as SearchFlowRepository)
        .searchFlow(startId, endId, offsetId, filter) as Flow<Result<Boolean>>
    flow.collect(FlagResultCollector(repo))
}

/**
 * The block the response screen launches on the view model's scope (sourceFlowLoader); the
 * completion slot is filled by the launch itself.
 */
class SourceFlowLoader(
    private val viewModel: SylelinDetailViewModel,
    private val startId: Long?,
    private val endId: Long?,
    private val offsetId: Long?,
    private val filter: GiftRecipientType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        sourceFlowLoader(viewModel, startId, endId, offsetId, filter)
}
