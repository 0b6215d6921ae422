/*
 * Edits a forum response by first uploading the photos referenced by URI in the message, all at
 * once. It then swaps each URI's text for that photo's upload result and sends an edit request
 * built from the saved response and the current user. Progress and outcome reach the screen as
 * events on one LiveData.
 */
package com.sylelin.android.kotlin.ui.forum.response

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class EditResponseViewModel(
  private val forumRepository: ForumRepository,
  private val timelineRepository: TimelineRepository,
  private val state: SavedStateHandle
) : ViewModel() {

  /**
   * May be null when the argument is missing; the request then falls back to -1 and Long.MIN_VALUE
   * identifiers.
   */
  val response: ResponseEntity? = state[ARG_RESPONSE]

  private val _uiEvent = MutableLiveData<EditResponseUiEvent>()
  val uiEvent: LiveData<EditResponseUiEvent> = _uiEvent

  // Resumes with the uploaded picture's value on success, or with null on failure.
  private suspend fun uploadPicture(uri: Uri, photoQuality: Int): String? {
    // Posted once per photo, so an edit with no photos never posts a loading event.
    _uiEvent.value = EditResponseUiEvent.OnEditResponseSendLoading
    // Bridges the repository's result into a single suspended value, resumed by a child coroutine
    // of the view model scope.
    return suspendCancellableCoroutine<String?> { cont ->
      viewModelScope.launch {
        timelineRepository.postPicture(uri, photoQuality).also { res ->
          if (res.isSuccess) cont.resume(res.getOrNull())
          res.exceptionOrNull()?.let { cont.resume(null) }
        }
      }
    }
  }

  fun editResponse(
    toUploadMessage: String,
    toUploadPhotos: Set<Uri>,
    toUploadPhotoQuality: Int
  ) {
    viewModelScope.launch {
      var content = toUploadMessage

      toUploadPhotos
        .map { uri -> async { uri to (uploadPicture(uri, toUploadPhotoQuality) ?: "") } }
        .awaitAll()
        .forEach {
          val (uri, pic) = it

          // String.replace swaps every occurrence of the URI text, not just the first.
          content = content.replace(uri.toString(), pic)
        }

      // User fields are read from User.user when the request is built, not when the response was
      // loaded.
      val param = EditResponseParam(
        articleId = response?.articleId ?: -1,
        forumId = response?.forumId ?: Long.MIN_VALUE,
        responseId = response?.responseId ?: Long.MIN_VALUE,
        message = content,
        responseUid = User.user.id,
        handle = User.user.nickName,
        displayName = User.user.displayName,
        timestamp = User.user.joinDate.time,
        avatar = User.user.avatarUrl,
        nameColor = User.user.nameColor,
        disableCommentNotification = false
      )

      // A successful, non-null result posts the success event; a failure posts the failed event,
      // so the screen leaves loading.
      forumRepository.editResponse(param)
        .onSuccess { data -> data?.let { _uiEvent.value = EditResponseUiEvent.OnEditResponseSuccess(it) } }
        .onFailure { _uiEvent.value = EditResponseUiEvent.OnEditResponseFailed.INSTANCE }
    }
  }

  companion object {
    private const val ARG_RESPONSE = "response"
  }
}
