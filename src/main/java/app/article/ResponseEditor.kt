/*
 * Edits a forum response after uploading the images it refers to. Each URI is uploaded
 * concurrently, and its string form in the text is replaced by the returned address. The rewritten
 * text and the current user's profile fields are then sent to editResponse, and the outcome is
 * written to mutableResponse.
 */
package app.article

import android.net.Uri
import app.response2.ResponseFailed
import app.response2.ResponseItemAction
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditResponseParam
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun responseEditor(
    scope: CoroutineScope,
    uris: HashSet<Uri>,
    textRef: Ref.ObjectRef<String>,
    repo: ForumTimelineViewModel,
    index: Int
) {
    // awaitAll waits for every upload and fails if any one fails. When an upload resolves to null,
    // uploadUriResolver yields an empty string, so that URI's text is simply deleted from the
    // body.
    uris.map { scope.async { uploadUriResolver(repo, it, index) } }.awaitAll()
        .forEach { textRef.element = textRef.element.replace(it.first.toString(), it.second) }
    // Missing response or user fields fall back to fixed defaults such as -1, Long.MIN_VALUE,
    // empty strings and 0.
    val param = EditResponseParam(
        repo.response?.articleId ?: -1L,
        repo.response?.responseId ?: Long.MIN_VALUE,
        textRef.element,
        User.getUser()?.avatarUrl ?: "",
        User.getUser()?.nameColor ?: "#FF000000",
        User.getUser()?.displayName ?: "",
        false,
        User.getUser()?.joinDate?.time ?: 0L,
        User.getUser()?.nickName ?: "",
        User.getUser()?.id ?: -1L,
        repo.response?.forumId ?: Long.MIN_VALUE
    )
    // On failure mutableResponse becomes ResponseFailed; on a null body it is not updated and may
    // stay on ResponseLoading.
    repo.forumRepository.editResponse(param).onSuccess {
        it?.let { resp ->
            repo.mutableResponse.value = ResponseItemAction(resp)
        }
    }.onFailure { repo.mutableResponse.value = ResponseFailed }
}
