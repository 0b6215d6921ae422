package app.article

import app.search.collect.SearchFlowRepository
import filter.PlurkType as GiftRecipientType

suspend fun sourceFlowLoader(
    repo: SylelinDetailViewModel,
    startId: Long?,
    endId: Long?,
    offsetId: Long?,
    filter: GiftRecipientType
) {
    // Throws ClassCastException if userRepository is not a SearchFlowRepository.
    val flow = (repo.userRepository as SearchFlowRepository)
        .searchFlow(startId, endId, offsetId, filter)
    flow.collect(FlagResultCollector(repo))
}
