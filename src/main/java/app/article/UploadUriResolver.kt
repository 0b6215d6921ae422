/*
 * Marks the response as loading, then suspends while a job on the view model's scope calls
 * postPicture with the continuation. The URI is then paired with the address that comes back.
 */
package app.article

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.response2.ResponseLoading
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun uploadUriResolver(
    repo: ForumTimelineViewModel,
    uri: Uri,
    index: Int
): Pair<Uri, String> {
    repo.mutableResponse.value = ResponseLoading
    // Suspends until the launched job resumes the continuation with the resolved address.
    val endpoint = suspendCancellableCoroutine<String?> { k ->
        repo.viewModelScope.launch {
            repo.postPicture(uri, index, k)
        }
    }
    // A null address becomes an empty string, which responseEditor puts into the text in place of
    // the URI.
    val url = endpoint ?: ""
    return Pair(uri, url)
}
