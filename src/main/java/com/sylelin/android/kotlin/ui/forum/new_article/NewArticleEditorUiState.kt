/*
 * Represents the states of sending a new article: idle, sending, finished with the article, or
 * failed with a message.
 */
package com.sylelin.android.kotlin.ui.forum.new_article

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

sealed class NewArticleEditorUiState {
    object Empty : NewArticleEditorUiState()

    object Sending : NewArticleEditorUiState()

    /**
     * Not a data class, so two Finished states compare by instance, not by article.
     */
    class Finished(val data: ArticleEntity) : NewArticleEditorUiState()

    data class Error(val errorMessage: String) : NewArticleEditorUiState()
}
