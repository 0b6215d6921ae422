package app.article

import app.search.collect.SearchFlowRepository
import filter.PlurkType as GiftRecipientType

suspend fun itemsLoader(
    repo: SylelinDetailViewModel,
    startId: Long?,
    endId: Long?,
    offsetId: Long?,
    filter: GiftRecipientType,
    limit: Int,
    query: String,
    flag: Boolean
) {
    // Throws ClassCastException if userRepository is not a SearchFlowRepository.
    val flow = (repo.userRepository as SearchFlowRepository)
        .pagedSearchFlow(startId, endId, offsetId, filter, limit, query, flag)
    // Suspends until the flow completes, and each result goes to ResponseStateCollector.
    flow.collect(ResponseStateCollector(repo))
}
