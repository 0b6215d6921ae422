/*
 * A launchable block that runs LoadAlbumsCoroutine for the given view model on Dispatchers.IO and
 * suspends until it finishes. The completion argument is ignored.
 */
package app.photopicker

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitPhotoPickerJob(
    private val viewModel: PhotoPickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, LoadAlbumsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
