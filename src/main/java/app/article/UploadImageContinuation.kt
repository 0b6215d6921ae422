/*
 * Uploads one picture and pairs its uri with the resulting url, which is empty when the upload
 * fails.
 */
package app.article

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ForumResponseViewModel.uploadImage(it: Uri, quality: Int): Pair<Uri, String> =
    suspendCancellableCoroutine<String?> { continuation ->
        viewModelScope.launch {
            // A separate launch on the view model's scope runs the upload, then resumes the
            // suspended caller with the url or null.
            continuation.resume(
                timelineRepository.postPicture(it, quality).getOrNull()
            )
        }
    }.orEmpty().let { url ->
        Pair(it, url)
    }
