package app.gift.plurker

import Bd.I_2
import data.PlurkMappingFlow
import data.PlurkRepositoryImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import remote.FetchPlurksByIdBlock
import remote.PlurkRemoteDataSourceImpl
import util.FlowErrorAction

internal class FetchPlurksByIdFlow(
    private val repository: PlurkerProfileViewModel,
    private val sylelinId: Long,
    private val forceRefresh: Boolean,
) {

    suspend fun load() {
        val useCase = repository.getNewerPlurks
        val newerDate = repository.newerDate
        // Throws ClassCastException unless the use case holds a PlurkRepositoryImpl backed by a
        // PlurkRemoteDataSourceImpl.
        val sylelinRepository = useCase.repository as PlurkRepositoryImpl
        val remoteDataSource = sylelinRepository.remoteDataSource as PlurkRemoteDataSourceImpl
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
        // flowOn moves only the fetch and mapping above it onto the repository dispatcher; the
        // transformLatest after it runs in the collector's context.
        val plurks = Bd.v_2(plurksSource, FlowErrorAction(3, null, 5))
            .flowOn(sylelinRepository.dispatcher)
            .transformLatest(I_2(20, null, useCase))
        val onStartSource = Bd.v_2(NewerPlurksLoadStart(repository, forceRefresh, null), plurks)
        // PlurksLoadEnd and the collector both get index 0.
        Bd.t(onStartSource, PlurksLoadEnd(repository, null, 0))
            .collect(PlurksLoadCollector(repository, 0))
    }
}
