package app.article

import app.feed.flow.FlowOptions
import app.feed.flow.SylelinRepository
import app.flow.FlowTransform
import app.flow5.BufferedFlow
import app.sylelin.action.ContextBoundHolder
import app.sylelin.action.SetReading
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

suspend fun apiFetcher(
    repo: SylelinDetailViewModel,
    userId: Long,
    token: String
) {
    // Both casts throw ClassCastException if the holder or data source has another type.
    val sylelinRepo = repo.sylelinRepositoryHolder as SylelinRepository
    val holder = sylelinRepo.dataSource as ContextBoundHolder
    val source = SourceFlow(
        SetReading(holder, userId, token, null)
    )
    val buffered = BufferedFlow(source, 12)
    val options = FlowOptions(3, null, 1)
    val pipeline = FlowTransform(buffered, options)
    // Only the upstream stages run on the repository dispatcher; collection stays on the caller's
    // context.
    val tracked = pipeline.flowOn(sylelinRepo.dispatcher)
    // Values are discarded, so the flow runs only for its side effects.
    tracked.collect()
}
