/*
 * Loads newer plurks for a plurker looked up by name when invoked as a suspend block. It reads the
 * follow source and the newer date from the view model and casts the source's parts to the
 * repository and remote data source types. A by-name fetch block becomes a cold flow, which is
 * mapped, passed with an error action through Bd.v_2, and run through transformLatest on the
 * repository dispatcher. A newer-user start step and a load-end step are added through Bd.v_2 and
 * Bd.t, and the result is collected into the view model.
 */
package app.gift.plurker

import Bd.I_2
import data.PlurkMappingFlow
import app.filter.PlurkerSyncHandler as PlurkRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import remote.FetchPlurksByNameBlock
import app.feedback.context.ContextHolder as PlurkRemoteDataSourceImpl
import util.FlowErrorAction

internal class FetchUserPlurksFlow(
    private val repository: PlurkerProfileViewModel,
    private val plurkerName: String,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = repository.followSource
        val newerDate = repository.newerDate
        // A ClassCastException is thrown if the follow source or its repository holds other
        // implementation types.
        val sylelinRepository = useCase.first as PlurkRepositoryImpl
        val remoteDataSource = sylelinRepository.repository as PlurkRemoteDataSourceImpl
        // Looks plurks up by plurker name rather than sylelin id, starting from newerDate.
        val networkSource = flow(
            FetchPlurksByNameBlock(
                remoteDataSource,
                plurkerName,
                newerDate,
                true,
                false,
                null
            )
        )
        // The mapping gets index 1, while the load-end step and the collector below both get index
        // 2.
        val plurksSource = PlurkMappingFlow(networkSource, sylelinRepository, 1)
        // Everything above flowOn, including the fetch, runs on the repository dispatcher.
        // transformLatest cancels an unfinished transform when a newer emission arrives.
        val plurks = Bd.v_2(plurksSource, FlowErrorAction(3, null, 6))
            .flowOn(sylelinRepository.dispatcher)
            .transformLatest(I_2(21, null, useCase))
        val onStartSource = Bd.v_2(NewerUserPlurksLoadStart(repository, forceRefresh, null), plurks)
        // collect suspends invoke until the whole chain completes or throws.
        Bd.t(onStartSource, PlurksLoadEnd(repository, null, 2))
            .collect(PlurksLoadCollector(repository, 2))
    }
}
