package app.flow

import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import app.repository.ItemFlowProvider
import app.timeline6.OfficialTimelineResultEntity
import app.timeline7.PlurkerTimelineResult
import coin.CoinBalanceRepository
import coin.CoinRepository
import coin.CoinTransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import loading.LoadingRepository
import pair.SourceLoaderEntry
import pair.SourceLoaderHolder
import pair.SourceLoaderPair
import pair.SourceLoaderRecord
import topic.TopicPlurksResult
import ui.pair.ResultPair

/**
 * Several transformLatest bodies sharing one class; [kind] selects the body that runs. Each takes
 * a loaded outcome (a kotlin.Result, as its upstream emits it) and emits what the owner's sylelin loader makes of it, or the
 * failure as is. The kinds nothing in the app builds (Paging and combine internals) are in
 * PagingSuspendLambdaInternals.kt.
 */
class PagingSuspendLambda(
    @JvmField val kind: Int,
    // The continuation slot of the Java callers (null): the flow supplies its own.
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    /**
     * Receiver the body works on: the repository or use case that holds the loader.
     */
    @JvmField var owner: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * collector is the downstream collector, argument the value to process. Each call runs on its
     * own locals, so one instance serves every value of the flow.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, argument: Any?) {
        val result = argument as Result<*>
        val outcome = result.getOrNull()
        val error = result.exceptionOrNull()
        val flow: Flow<*>
        if (error != null) {
            flow = flowOf(result)
        } else {
            when (kind) {
                10 -> {
                    // A successful null list is passed to loadAll unchanged.
                    val list = outcome as List<*>?
                    flow = (owner as CoinRepository).loader.load(list)
                }
                11 -> {
                    val list = outcome as List<*>?
                    flow = (owner as CoinBalanceRepository).loader.load(list)
                }
                12 -> {
                    val list = outcome as List<*>?
                    flow = (owner as CoinTransactionRepository).loader.load(list)
                }
                13 -> {
                    val officialResult = outcome as OfficialTimelineResultEntity
                    val loader = (owner as LoadingRepository).loader
                    // The loaded plurks replace the page's; its plurkers stay.
                    flow = loader.loadPlurks(officialResult.listPlurks, null) { plurks, _ ->
                        OfficialTimelineResultEntity(plurks as List<*>, officialResult.plurkerMap)
                    }
                }
                14 -> {
                    val topicResult = outcome as TopicPlurksResult
                    val loader = (owner as ResultPair).second
                    // The loaded plurks replace the result's; its plurkers stay.
                    flow = loader.loadPlurks(topicResult.plurks, null) { plurks, _ ->
                        @Suppress("UNCHECKED_CAST")
                        topicResult.copy(plurks = plurks as List<SylelinEntity>)
                    }
                }
                17 -> {
                    val entryResult = outcome as SylelinResultEntity
                    val entry = entryResult.sylelin
                    // Without an entry nothing is loaded; the entryResult itself goes
                    // downstream unchanged.
                    if (entry != null) {
                        val loader = (owner as ItemFlowProvider).preferences
                        // The loaded entry replaces the result's sylelin; mask 40 keeps its
                        // pinned sylelin and list.
                        flow = loader.loadPlurks(com.bumptech.glide.f_2.C(entry), null) { plurks, _ ->
                            SylelinResultEntity.copy(entryResult, (plurks as List<*>)[0] as SylelinEntity, null, null, 40)
                        }
                    } else {
                        flow = flowOf(Result.success(entryResult))
                    }
                }
                // 18 to 21: the plurk timelines (older, older of a user, newer, newer of a user).
                // A successful outcome may be null; it is passed to loadStatus as is.
                18 -> flow = (owner as SourceLoaderEntry).second.loadFromResult(outcome as PlurkerTimelineResult?)
                19 -> flow = (owner as SourceLoaderRecord).second.loadFromResult(outcome as PlurkerTimelineResult?)
                20 -> flow = (owner as SourceLoaderPair).second.loadFromResult(outcome as PlurkerTimelineResult?)
                else -> flow = (owner as SourceLoaderHolder).second.loadFromResult(outcome as PlurkerTimelineResult?)
            }
        }
        collector.emitAll(flow)
    }
}
