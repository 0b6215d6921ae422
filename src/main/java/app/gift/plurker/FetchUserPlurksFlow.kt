package app.gift.plurker

import Bd.I_2
import data.PlurkMappingFlow
import data.PlurkRepositoryImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import remote.FetchPlurksByNameBlock
import remote.PlurkRemoteDataSourceImpl
import util.FlowErrorAction

internal class FetchUserPlurksFlow(
    private val repository: PlurkerProfileViewModel,
    private val plurkerName: String,
    private val forceRefresh: Boolean,
) {

    suspend fun load() {
        val useCase = repository.getNewerUserPlurks
        val newerDate = repository.newerDate
        val sylelinRepository = useCase.repository as PlurkRepositoryImpl
        val remoteDataSource = sylelinRepository.remoteDataSource as PlurkRemoteDataSourceImpl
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
        // The mapping index here is 1, but the end handler and collector below use 2, so the two
        // numberings differ.
        val plurksSource = PlurkMappingFlow(networkSource, sylelinRepository, 1)
        // Only the stages above flowOn run on the repository dispatcher.
        val plurks = Bd.v_2(plurksSource, FlowErrorAction(3, null, 6))
            .flowOn(sylelinRepository.dispatcher)
            .transformLatest(I_2(21, null, useCase))
        val onStartSource = Bd.v_2(NewerUserPlurksLoadStart(repository, forceRefresh, null), plurks)
        Bd.t(onStartSource, PlurksLoadEnd(repository, null, 2))
            .collect(PlurksLoadCollector(repository, 2))
    }
}
