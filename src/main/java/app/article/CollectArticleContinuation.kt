/*
 * Streams the public profile for articleId from the cache store into SylelinDetailViewModel, with
 * StateCollector receiving every emitted value.
 */
package app.article

import app.locale.PublicProfileFetcher
import app.locale.RepositoryLocaleSource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class CollectArticleContinuation(private val viewModel: SylelinDetailViewModel, private val articleId: Long) {
    suspend operator fun invoke() {
        val cacheStore = viewModel.cacheStore
        val store = cacheStore.store
        // The profile as an outcome box (Sc.m_2), a failure boxed too: StateCollector kind 0 reads both.
        flow<Any?> { PublicProfileFetcher(store as RepositoryLocaleSource, articleId, false, false).fetch(this) }
            .map { Sc.m_2(it) }
            .catch { emit(Sc.m_2(kd.a_2.o(it))) }
            .flowOn(cacheStore.dispatcher)
            .collect(
                StateCollector(viewModel)
            )
    }
}
