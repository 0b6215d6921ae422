package app.reactions2

import app.data.filter.EmoticonSourceImpl
import app.data.filter.RemoveReactionFlow
import app.emoticon.SelectedEmoticon
import app.reactions.store.ConcurrentCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Adds emoticon as the user's reaction to the sylelin: the sylelin shows it at once
 * (SummaryReactionUpdater), the request follows and add_reaction is logged when it ends. The flow
 * gives one Result; a failure is a ReactionsActionError for ADD_REACTION.
 */
@Suppress("UNCHECKED_CAST")
fun addReaction(dependencies: ReactionDependencies, sylelinId: Long, emoticon: SelectedEmoticon): Flow<Result<Unit>> {
    val cache = dependencies.settings as ConcurrentCache
    val source = cache.emoticonSource as EmoticonSourceImpl
    // RemoveReactionFlow is the one that sends the add request.
    return flow<Unit> { RemoveReactionFlow(source, sylelinId, emoticon.hashId)(this) }
        .onStart { SummaryReactionUpdater(dependencies, sylelinId, emoticon).update() }
        .onCompletion(ReactionAnalyticsLogger(emoticon, dependencies, sylelinId, null, 2) as suspend FlowCollector<Unit>.(Throwable?) -> Unit)
        .map { Result.success(it) }
        .catch { emit(Result.failure(it)) }
        .transform<Result<Unit>, Result<Unit>> { ReactionActionSuspend(0)(this, it) }
        .flowOn(cache.dispatcher)
}
