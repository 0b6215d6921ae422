/*
 * Runs a paged article search through the second element of the view model's emitArgs and collects
 * the flow, suspending until it completes. Each result that reaches ResultFlowCollector becomes
 * FabFrame or DashDot on the emitter.
 */
package app.feed2

import app.coroutine.EmitCollector
import filter.PlurkType as GiftRecipientType

class ArticleListCollectContinuation(
    val repository: TimelineScreenViewModel,
    val forumId: Long?,
    val minArticleId: Long?,
    val maxArticleId: Long?,
    val articleType: GiftRecipientType,
    val pageSize: Int,
    val keyword: String?,
    val includeMuted: Boolean
) {
    suspend operator fun invoke() {
        repository.emitArgs.second.pagedSearchFlow(
            forumId = forumId,
            minArticleId = minArticleId,
            maxArticleId = maxArticleId,
            articleType = articleType,
            pageSize = pageSize,
            keyword = keyword,
            includeMuted = includeMuted
        ).collect(
            EmitCollector(
                delegate = ResultFlowCollector(repository),
                articleType = articleType,
                minArticleId = minArticleId,
                emitArgs = repository.emitArgs,
                pageSize = pageSize
            )
        )
    }
}
