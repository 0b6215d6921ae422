/*
 * Uploads a picture at the given quality through the timeline repository, then resumes the
 * continuation with the returned string, or with null on failure.
 */
package app.article

import android.net.Uri
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

suspend fun postPictureContinuation(
    vm: ForumResponseViewModel,
    uri: Uri,
    quality: Int,
    continuation: CancellableContinuation<String?>
) {
    vm.timelineRepository.postPicture(uri, quality)
        .onSuccess { data ->
            continuation.resume(data)
        }.onFailure { throwable ->
            continuation.resume(null)
        }
}
