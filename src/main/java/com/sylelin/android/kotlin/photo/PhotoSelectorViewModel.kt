/*
 * Keeps a photo picker's selection as observable state that starts as PhotoSelectorInitial; each
 * toggle copies the current selection's URI set, edits the copy and publishes it wrapped in
 * PhotoSelectorUpdated.
 */
package com.sylelin.android.kotlin.photo

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import photoselector.PhotoInfo
import photoselector.PhotoSelectorInitial
import photoselector.PhotoSelectorState
import photoselector.PhotoSelectorUpdated

class PhotoSelectorViewModel(context: Context, state: SavedStateHandle) : AndroidViewModel(context.applicationContext as Application) {

    /**
     * Read from the saved-state arguments and defaults to false, so single selection applies when
     * the key is absent.
     */
    val multiSelection: Boolean = state.get<Boolean>("multi_selection") ?: false

    private val mutableState = MutableLiveData<PhotoSelectorState>(PhotoSelectorInitial)
    val state: LiveData<PhotoSelectorState> = mutableState

    // Selecting an already selected photo deselects it; in single selection mode the new photo replaces the old one.
    fun togglePhoto(photoInfo: PhotoInfo) {
        // Working on a copy leaves the previously published set untouched; the !! holds because
        // the state is created with an initial value and only ever set to non-null values here.
        val mutableSelected = mutableState.value!!.selection().selectedUris.toMutableSet()
        if (!mutableSelected.remove(photoInfo.uri)) {
            // Example in single mode: with {a} selected, toggling b gives {b}, and toggling b
            // again gives {}.
            if (!multiSelection) {
                mutableSelected.clear()
            }
            mutableSelected.add(photoInfo.uri)
        }

        mutableState.value = PhotoSelectorUpdated(
            mutableState.value!!
                .selection()
                .copy(
                    selectedUris = mutableSelected,
                )
        )
    }

}
