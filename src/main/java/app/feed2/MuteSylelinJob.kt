package app.feed2

import app.profile.model.SylelinEntity
import app.premium.data.SourceFlow
import app.sylelin.action.MuteSylelinFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.feed.flow.shallowClone
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Mutes a sylelin on a timeline (the sylelin is not muted yet: isUnread is not 2). The block a timeline's view model launches;
 * the continuation argument is the block's completion slot, which a launch fills itself.
 */
class MuteSylelinJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Once muted, the cached sylelin is muted too (isUnread 2), so its cell shows it and the next
        // tap unmutes; a failure is dropped and leaves it as it was.
        SourceFlow(MuteSylelinFlow(viewModel.repository.dataSource, sylelin, null))
            .flowOn(viewModel.repository.dispatcher)
            .onEach { viewModel.repository.putSylelin(sylelin.shallowClone(isUnread = 2)) }
            .catch { }
            .collect()
    }
}
