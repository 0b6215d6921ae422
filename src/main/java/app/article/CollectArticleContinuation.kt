package app.article

import app.completion.FlowOptions
import app.flow.ModeFlow
import app.locale.PublicProfileFetcher
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

internal class CollectArticleContinuation(private val viewModel: SylelinDetailViewModel, private val articleId: Long) {
    suspend operator fun invoke() {
        val cacheStore = viewModel.cacheStore
        val store = cacheStore.store
        ModeFlow(SourceFlow(PublicProfileFetcher(store, articleId, false, false, null)), 5)
            .onCompletion(FlowOptions(3, null, 20))
            .flowOn(cacheStore.dispatcher)
            .collect(
                StateCollector(viewModel)
            )
    }
}
