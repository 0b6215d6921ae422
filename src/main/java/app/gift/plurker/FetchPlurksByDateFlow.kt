/*
 * Loads older plurks for one sylelin id when invoked as a suspend block. It reads the read source
 * and the older date from the view model, casts that source's parts to the repository and remote
 * data source types, and wraps a by-id fetch block in a cold flow. The flow is mapped, passed
 * through Bd.v_2 with an error action, and run through transformLatest. The result is joined with
 * an older-load start step and a load-end step through Bd.v_2 and Bd.t, then collected into the
 * view model.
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

internal class FetchPlurksByDateFlow(
    private val repository: PlurkerProfileViewModel,
    private val sylelinId: Long,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = repository.readSource
        val olderDate = repository.olderDate
        // Both casts throw ClassCastException if the source holds a different repository or data
        // source type, so this flow only works with these implementations.
        val sylelinRepository = useCase.first as PlurkRepositoryImpl
        val remoteDataSource = sylelinRepository.repository as PlurkRemoteDataSourceImpl
        // The flow is cold: no request runs until the final collect. The flag pair false, true
        // passed with olderDate is the reverse of the newer-date flows, which pass true, false.
        val networkSource = flow(
            FetchPlurksByIdBlock(
                remoteDataSource,
                sylelinId,
                olderDate,
                false,
                true,
                null
            )
        )
        val plurksSource = PlurkMappingFlow(networkSource, sylelinRepository, 2)
        // flowOn moves everything above it, including the fetch and mapping, onto the repository
        // dispatcher. transformLatest cancels its running block when a new value arrives.
        val plurks = Bd.v_2(plurksSource, FlowErrorAction(3, null, 7))
            .flowOn(sylelinRepository.dispatcher)
            .transformLatest(I_2(18, null, useCase))
        val onStartSource = Bd.v_2(OlderPlurksLoadStart(repository, forceRefresh, null), plurks)
        // collect suspends until the whole chain completes or fails, so invoke returns only after
        // the load ends.
        Bd.t(onStartSource, PlurksLoadEnd(repository, null, 1))
            .collect(PlurksLoadCollector(repository, 1))
    }
}
