package app.article

import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Keeps the sylelin shown in step with the repository's cache: each new cached copy of
 * viewModel.sylelinId goes to StateCollector (scope form), which replaces the sylelin of the shown
 * state. The block the view model launches on its scope when it is made; the completion slot is
 * filled by the launch itself.
 */
class ForumFeedCoroutine(
    private val viewModel: SylelinDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.sylelinRepositoryHolder as SylelinRepository
        repository.plurksFlow
            .map { (it as Map<*, *>)[viewModel.sylelinId] as SylelinEntity? }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(StateCollector(viewModel, scope))
    }
}
