/*
 * Loads older plurks for a plurker looked up by name when invoked as a suspend block. It takes the
 * block source and the older date from the view model and casts the source's parts to the
 * repository and remote data source. It wraps a by-name fetch block in a cold flow, then maps it,
 * applies an error action and a transformLatest step. The result is joined with an older-user
 * start step and a load-end step through Bd.v_2 and Bd.t, then collected into the view model.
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

internal class FetchUserPlurksByDateFlow(
    private val repository: PlurkerProfileViewModel,
    private val plurkerName: String,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = repository.blockSource
        val olderDate = repository.olderDate
        // Both casts fail with ClassCastException if the block source holds other implementation
        // types.
        val sylelinRepository = useCase.first as PlurkRepositoryImpl
        val remoteDataSource = sylelinRepository.repository as PlurkRemoteDataSourceImpl
        // The flow stays cold until collect. The plurker name replaces the numeric id, and the
        // flag pair false, true matches the other older-date flow.
        val networkSource = flow(
            FetchPlurksByNameBlock(
                remoteDataSource,
                plurkerName,
                olderDate,
                false,
                true,
                null
            )
        )
        val plurksSource = PlurkMappingFlow(networkSource, sylelinRepository, 3)
        // flowOn places the fetch and mapping on the repository dispatcher. transformLatest drops
        // any unfinished transform when a newer value comes in.
        val plurks = Bd.v_2(plurksSource, FlowErrorAction(3, null, 8))
            .flowOn(sylelinRepository.dispatcher)
            .transformLatest(I_2(19, null, useCase))
        val onStartSource = Bd.v_2(OlderUserPlurksLoadStart(repository, forceRefresh, null), plurks)
        // Both PlurksLoadEnd and PlurksLoadCollector get index 3. invoke stays suspended in
        // collect until loading completes or fails.
        Bd.t(onStartSource, PlurksLoadEnd(repository, null, 3))
            .collect(PlurksLoadCollector(repository, 3))
    }
}
