/*
 * Loads keyword reactions for one sylelin and a selected emoticon, and run suspends until that
 * flow completes. A disabled emoticon instead emits OpenBoneManager on the action channel.
 */
package app.sylelin.reaction

import app.emoticon.SelectedEmoticon
import kotlinx.coroutines.CoroutineScope

class KeywordReactionLoader(
    private val reaction: SelectedEmoticon,
    private val viewModel: ReactionViewModel,
    private val sylelinId: Long
) {

    suspend fun run(scope: CoroutineScope) {
        if (!reaction.isEnabled) {
            viewModel.actionChannel.emit(
                OpenBoneManager.INSTANCE
            )
            // Returning here means the disabled case never calls loadKeywordReactions.
            return
        }

        val emoticonRepository = viewModel.reactionAnalytics
        val flow = emoticonRepository.loadKeywordReactions(sylelinId, reaction)

        // Mode 0 reloads the sylelin and reports failures; successful results are dropped.
        flow.collect(ReactionErrorCollector(viewModel, sylelinId, 0))
    }
}
