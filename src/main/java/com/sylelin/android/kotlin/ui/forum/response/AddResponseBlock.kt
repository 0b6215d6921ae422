/*
 * Posts a reply to the view model's current article. It uploads the attached photos in parallel
 * and writes each uploaded address into the content text. It then builds the reply from the
 * signed-in user's profile and sends it. On success it fetches the new reply, raises the article's
 * response count and announces the send.
 */
package com.sylelin.android.kotlin.ui.forum.response

import E8.r_2
import android.net.Uri
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddResponseParam
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun ResponseViewModel.addResponseBlock(toUploadPhotos: Set<Uri>, content: r_2, toUploadPhotoQuality: Int) {
    // coroutineScope waits for every upload before any text is replaced. An upload that returns
    // null maps to an empty string, so that photo's uri is swapped for nothing.
    val resultList = coroutineScope {
        toUploadPhotos.map { uri ->
            async {
                uri to (uploadPicture(uri, toUploadPhotoQuality) ?: "")
            }
        }.awaitAll()
    }
    // Swap each local photo uri in the content for its uploaded address
    resultList.forEach {
        content.p = M8.l_2.q0(content.p as String, it.first.toString(), it.second)
    }
    // forumId falls back to Long.MIN_VALUE when _article holds no value yet.
    val p = AddResponseParam(
        articleId,
        content.p as String,
        User.getUser().avatarUrl,
        User.getUser().nameColor,
        User.getUser().displayName,
        false,
        User.getUser().joinDate.time,
        User.getUser().nickName,
        User.getUser().id,
        _article.d()?.forumId ?: Long.MIN_VALUE,
    )
    forumRepository.addResponse_gIAlu_s(p)
        .onSuccess {
            // A null result yields the id -1L, which is still passed on to
            // getResponseByResponseId.
            val responseId = it?.responseId ?: -1L
            getResponseByResponseId(responseId, articleId)

            // A null count counts as 0, so 4 becomes 5 and an unknown count becomes 1.
            _article.k(_article.d()?.copy(responseCount = (_article.d()?.responseCount?:0)+1))

            _uiEvent.k(ResponseUiEvent.OnResponseSend)
        }
}
