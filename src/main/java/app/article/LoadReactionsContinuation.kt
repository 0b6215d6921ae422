package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleReactionParam

suspend fun ForumResponseViewModel.loadReactions() {
    //restore from last paging page
    forumRepository.getArticleReaction(
        GetArticleReactionParam(
            articleId = articleId,
            reaction = ReactionsEnum.LIKE.type,
            pageToken = pendingTokens.lastOrNull()
        )
    ).getOrNull()?.let { reactionResult ->
        pendingTokens.add(reactionResult.nextToken)
        // The next token was saved before this check, so an empty page still advances paging.
        // Entities are appended, not replaced.
        reactionResult.data?.takeIf { it.isNotEmpty() }?.let { entities ->
            val reactions = directionData.value.orEmpty().toMutableList()
            reactions.addAll(entities)
            directionData.j(reactions)
        }
    }
}

/**
 * The next page of reactions of the view model's article, as the block that the reactions list
 * launches on the view model's scope. The continuation argument is the block's completion slot,
 * which a launch fills itself.
 */
class LoadReactionsContinuation(
    private val viewModel: ForumResponseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadReactions()
    }
}
