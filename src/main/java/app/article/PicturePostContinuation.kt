package app.article

import android.net.Uri
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal suspend fun ForumTimelineViewModel.postPicture(
    uri: Uri,
    quality: Int,
    continuation: CancellableContinuation<String?>,
) {
    timelineRepository
        .postPicture(
            uri,
            quality
        )
        .onSuccess {
            continuation.resume(it)
        }
        .onFailure {
            // A failure resumes with null, so the uri is dropped from the text.
            continuation.resume(null)
        }
}
