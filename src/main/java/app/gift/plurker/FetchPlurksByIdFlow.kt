/*
 * Loads newer plurks for one sylelin id when invoked as a suspend block. It takes the favorite
 * source and the newer date from the view model and casts the source's parts to the repository and
 * remote data source. It wraps a by-id fetch block in a cold flow, then maps it, applies an error
 * action and a transformLatest step. A newer-load start step and a load-end step are added around
 * it through Bd.v_2 and Bd.t before the result is collected into the view model.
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
import remote.FetchPlurksByIdBlock
import app.feedback.context.ContextHolder as PlurkRemoteDataSourceImpl
import util.FlowErrorAction

internal class FetchPlurksByIdFlow(
    private val repository: PlurkerProfileViewModel,
    private val sylelinId: Long,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = repository.favoriteSource
        val newerDate = repository.newerDate
        // A ClassCastException is thrown here if the favorite source carries another repository
        // type, or if that repository wraps a different data source.
        val sylelinRepository = useCase.first as PlurkRepositoryImpl
        val remoteDataSource = sylelinRepository.repository as PlurkRemoteDataSourceImpl
        // Nothing is fetched until the final collect runs. The flags true, false paired with
        // newerDate are the reverse of the older-date flows.
        val networkSource = flow(
            FetchPlurksByIdBlock(
                remoteDataSource,
                sylelinId,
                newerDate,
                true,
                false,
                null
            )
        )
        val plurksSource = PlurkMappingFlow(networkSource, sylelinRepository, 0)
        // Upstream work, meaning the network fetch and mapping, runs on the repository dispatcher.
        // The transform after it cancels any unfinished block when a newer value arrives.
        val plurks = Bd.v_2(plurksSource, FlowErrorAction(3, null, 5))
            .flowOn(sylelinRepository.dispatcher)
            .transformLatest(I_2(20, null, useCase))
        val onStartSource = Bd.v_2(NewerPlurksLoadStart(repository, forceRefresh, null), plurks)
        // Index 0 is given to both PlurksLoadEnd and PlurksLoadCollector. collect keeps invoke
        // suspended until the chain finishes.
        Bd.t(onStartSource, PlurksLoadEnd(repository, null, 0))
            .collect(PlurksLoadCollector(repository, 0))
    }
}
