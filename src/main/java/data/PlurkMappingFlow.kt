package data

import app.api.PublicPlurksRequest
import app.filter.PlurkerSyncHandler
import app.support.AppUtils
import app.timeline7.PlurkerTimelineResult
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import loader.BitmapLoader

/**
 * The answers of a plurker's timeline requests (PublicPlurksRequest) as PlurkerTimelineResults:
 * the plurks and the pinned one as SylelinEntity, the owner's profile when it was asked for. The
 * owner is cached through the repository (PlurkerSyncHandler.putPlurker). kind names the load
 * (0 newer, 1 newer of a nick name, 2 older, 3 older of a nick name); all map alike.
 */
class PlurkMappingFlow(
    private val source: Flow<*>,
    private val repository: PlurkerSyncHandler,
    @Suppress("unused") val kind: Int,
) : Flow<Result<PlurkerTimelineResult>> {
    override suspend fun collect(collector: FlowCollector<Result<PlurkerTimelineResult>>) {
        source.collect { answer ->
            val request = answer as PublicPlurksRequest
            val result = PlurkerTimelineResult(
                request.pinnedSylelin?.let { AppUtils.toSylelinItem(it) },
                request.plurks.map { AppUtils.toSylelinItem(it as Sylelin) },
                request.profileOwner?.let { BitmapLoader.toUserAccount(it) },
                request.alias,
                request.includeProfile,
            )
            PlurkerSyncHandler.putPlurker(repository, result)
            collector.emit(Result.success(result))
        }
    }
}
