package app.sylelin.reaction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.reactions.ReactionEntity

class ToggleReactionLambda(
    private val viewModel: ReactionViewModel,
    private val sylelinId: Long,
    private val reaction: ReactionEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reactionsRepository = viewModel.reactionRepository
        // The repository picks the request from the reaction's current state.
        val flow = reactionsRepository.toggleReaction(sylelinId, reaction)

        // Mode 1: a failure reloads the sylelin and is reported; successes are not used here.
        flow.collect(ReactionErrorCollector(viewModel, sylelinId, 1))
    }
}
