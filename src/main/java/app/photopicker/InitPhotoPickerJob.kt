package app.photopicker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initPhotoPickerJob(viewModel: PhotoPickerViewModel) {
    // Album loading runs on the IO dispatcher; the caller suspends until it finishes.
    withContext(Dispatchers.IO) {
        loadAlbumsCoroutine(viewModel)
    }
}
