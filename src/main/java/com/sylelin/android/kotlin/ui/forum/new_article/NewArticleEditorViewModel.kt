/*
 * Backs an editor screen that either posts a new forum article or edits the article passed in
 * through saved state. Both send paths follow the same order: set Sending, upload every picked
 * photo at once through the timeline repository, swap each photo's Uri text in the message for the
 * returned id, then submit through the forum repository. The outcome is then published on uiState
 * as Finished or Error. A null article, shown by isNewPostArticle, marks the new-post case.
 */
package com.sylelin.android.kotlin.ui.forum.new_article

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.ArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.EditArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NewArticleEditorViewModel(
    private val forumRepository: ForumRepository,
    private val timelineRepository: TimelineRepository,
    state: SavedStateHandle
) : ViewModel() {

    companion object {
        const val ARG_ARTICLE = "article"
    }

    private val TAG = "NewArticleEditorViewModel"

    /**
     * Read from saved state under ARG_ARTICLE; null means there is no existing article to edit.
     */
    val article = state.get<ArticleEntity>(ARG_ARTICLE)
    val isNewPostArticle = article == null
    /**
     * Starts as Empty; a send moves it to Sending, then to Finished or Error.
     */
    private val _uiState = MutableLiveData<NewArticleEditorUiState>(NewArticleEditorUiState.Empty)
    val uiState: LiveData<NewArticleEditorUiState> =
        _uiState

    // Resumes with the uploaded picture's id, or with null when the upload fails.
    private suspend fun uploadPicture(uri: Uri, photoQuality: Int): String? =
        suspendCancellableCoroutine { continuation ->

            viewModelScope.launch {

                // The upload runs in its own viewModelScope coroutine, so it is not a child of the
                // coroutine waiting on the continuation.
                val response = timelineRepository.postPicture(uri, photoQuality)

                response.onSuccess {
                    continuation.resume(it)
                }.onFailure {
                    continuation.resume(null)
                }
            }
        }

    fun addArticle(toUploadMessage: String, forumId: Long, isPorn: Boolean, toUploadPhotos: Set<Uri>, toUploadPhotoQuality: Int) {
        // A forum id of -1 is rejected before any upload starts, so the state goes straight to
        // Error without passing through Sending.
        if (forumId == -1L) {
            _uiState.value = NewArticleEditorUiState.Error("Invalid forum id")
            return
        }

        var content = toUploadMessage

        _uiState.value = NewArticleEditorUiState.Sending

        viewModelScope.launch {

            // Each photo gets its own async block, so all uploads run at the same time, and
            // awaitAll resumes only once every one has finished.
            val deferredPhotoIds = toUploadPhotos.map { photoUri ->
                async {
                    photoUri to (uploadPicture(photoUri, toUploadPhotoQuality) ?: "")
                }
            }

            val result = deferredPhotoIds.awaitAll()

            result.forEach { (uri, photoId) ->
                content = content.replace(uri.toString(), photoId)
            }

            forumRepository.addArticle(
                AddArticleParam(
                    forumId = forumId,
                    articleParam = ArticleParam(
                        contentRaw = content,
                        isPorn = isPorn
                    )
                )
            ).onSuccess {
                // A successful call that returns null is still reported as an Error.
                if (it != null) {
                    _uiState.value = NewArticleEditorUiState.Finished(it)
                } else {
                    _uiState.value = NewArticleEditorUiState.Error("return null value")
                }
            }.onFailure {
                // A failure without a message yields an Error with empty text.
                _uiState.value = NewArticleEditorUiState.Error(it.message ?: "")
            }

        }
    }

    /**
     * Follows the same upload and replace steps as addArticle, but submits an edit for the
     * saved-state article.
     */
    fun editArticle(toUploadMessage: String, forumId: Long, isPorn: Boolean, toUploadPhotos: Set<Uri>, toUploadPhotoQuality: Int) {
        if (forumId == -1L) {
            _uiState.value = NewArticleEditorUiState.Error("Invalid forum id")
            return
        }

        var content = toUploadMessage

        _uiState.value = NewArticleEditorUiState.Sending

        viewModelScope.launch {

            val deferredPhotoIds = toUploadPhotos.map { photoUri ->
                async {
                    photoUri to (uploadPicture(photoUri, toUploadPhotoQuality) ?: "")
                }
            }

            val result = deferredPhotoIds.awaitAll()

            result.forEach { (uri, photoId) ->
                content = content.replace(uri.toString(), photoId)
            }


            // articleId is null when no article was passed in, so an edit is sent without an id in
            // the new-post case.
            forumRepository.editArticle(
                EditArticleParam(
                    articleId = article?.articleId,
                    articleParam = ArticleParam(
                    contentRaw = content,
                    isPorn = isPorn
                )
            )).onSuccess {
                if (it != null) {
                    _uiState.value = NewArticleEditorUiState.Finished(it)
                } else {
                    _uiState.value = NewArticleEditorUiState.Error("return null value")
                }
            }.onFailure {
                _uiState.value = NewArticleEditorUiState.Error(it.message ?: "")
            }
        }
    }
}
