/*
 * Posts a response to the view model's article. The chosen pictures are uploaded in parallel, and
 * each uri string in the text is replaced by its uploaded url. The response is then sent with the
 * current user's profile fields. On success the responses reload, the response count rises by one
 * and a dismiss action is posted.
 */
package app.article

import android.net.Uri
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddResponseParam
import app.response2.DismissAction
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun ForumResponseViewModel.addResponses(
    uri: HashSet<Uri>,
    text: String,
    quality: Int,
) {
    // This is a var because each upload result rewrites the text in turn.
    var content = text
    // upload all pictures in parallel, then swap each local uri for its uploaded url
    coroutineScope {
        uri.map {
            async {
                uploadImage(it, quality)
            }
        }.awaitAll()
    }.forEach {
        content = content.replace(it.first.toString(), it.second)
    }
    // If the add fails, getOrNull gives null and every update below is skipped.
    forumRepository.addResponse(
        AddResponseParam(
            articleId,
            contentRaw = content,
            avatar = User.getUser()?.bigImageUrl.orEmpty(),
            displayColor = User.getUser()?.nameColor ?: "#FF000000",
            displayName = User.getUser()?.displayName.orEmpty(),
            isAnonymous = false,
            joinDate = User.getUser()?.joinDate?.time ?: 0L,
            nickName = User.getUser()?.nickName.orEmpty(),
            userId = User.getUser()?.id ?: -1L,
            forumId = articleData.value?.forumId ?: Long.MIN_VALUE
        )
    ).getOrNull()?.let { responseEntity ->
        loadResponses(responseEntity, articleId)
        // The count is bumped locally, so 4 becomes 5, rather than reread from the server.
        articleData.k(
            articleData.value?.copy(
                responseCount = articleData.value?.let { it.responseCount + 1 } ?: 1
            )
        )
        resultData.k(DismissAction.INSTANCE)
    }
}
