package app.article

import app.feed.flow.SylelinRepository
import app.feed.flow.shallowClone
import app.premium.data.SourceFlow
import app.profile.model.SylelinEntity
import app.sylelin.action.MuteSylelinFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Mutes the sylelin shown (it is not muted yet: isUnread is not 2). The block the response screen
 * launches on the view model's scope; the continuation argument is the block's completion slot,
 * which the launch fills itself.
 */
class ExpandUnreadTask(
    private val viewModel: SylelinDetailViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.sylelinRepositoryHolder as SylelinRepository
        // Once muted, the cached sylelin is muted too (isUnread 2), so the screen shows it and the
        // next tap unmutes; a failure is dropped and leaves it as it was.
        SourceFlow(MuteSylelinFlow(repository.dataSource, sylelin, null))
            .flowOn(repository.dispatcher)
            .onEach { repository.putSylelin(sylelin.shallowClone(isUnread = 2)) }
            .catch { }
            .collect()
    }
}
