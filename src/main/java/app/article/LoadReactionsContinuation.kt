package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleReactionParam

suspend fun ForumResponseViewModel.loadReactions() {
    //restore from last paging page
    forumRepository.getArticleReaction(
        GetArticleReactionParam(
            articleId = articleId,
            reactionType = ReactionsEnum.LIKE.type,
            paging = pendingTokens.lastOrNull()
        )
    ).getOrNull()?.let { reactionResult ->
        pendingTokens.add(reactionResult.nextToken)
        // The next token was saved before this check, so an empty page still advances paging.
        // Entities are appended, not replaced.
        reactionResult.data?.takeIf { it.isNotEmpty() }?.let { entities ->
            val reactions = responses.value.orEmpty().toMutableList()
            reactions.addAll(entities)
            responses.j(reactions)
        }
    }
}
