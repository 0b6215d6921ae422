/*
 * Holds the photo picker's selection state and toggles a photo in or out of the selection. Each
 * change is published as a new PhotosShowing state with an updated set of selected URIs.
 */
package app.photopicker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle

class PhotoPickerViewModel(
    context: Context,
    handle: SavedStateHandle
) : AndroidViewModel(context.applicationContext as Application) {

    @JvmField val mutableState = M_2<PhotoSelectorState>(Idle.INSTANCE)
    @JvmField val state: LiveData<PhotoSelectorState> = mutableState
    /**
     * Read from saved state under "multi_selection"; when it is absent, single selection applies.
     */
    val multiSelection: Boolean = handle["multi_selection"] ?: false
    fun toggleSelection(photo: PhotoInfo) {
        val mutableState = mutableState
        val currentState = mutableState.value!!
        val currentModel = currentState.model
        val newSelectedPhotos = currentModel
            .selectedPhotos
            .toMutableSet()
            .apply {
                val uri = photo.uri
                // Tapping a photo that is already selected removes it. Otherwise, in
                // single-selection mode the previous pick is cleared first, so at most one URI
                // stays selected.
                if (!remove(uri)) {
                    if (!multiSelection) {
                        clear()
                    }
                    add(uri)
                }
            }
        val newModel = PhotoSelectorUiModel.`copy$default`(currentModel, null, newSelectedPhotos, null, 20)
        mutableState.value = PhotosShowing(newModel)
    }
}
