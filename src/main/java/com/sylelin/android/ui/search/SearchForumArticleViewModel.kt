/*
 * Holds article and result lists as read-only LiveData over private mutable holders, and rewrites
 * the articles so observers see a member's changed forum role.
 */
package com.sylelin.android.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository

class SearchForumArticleViewModel(
        val forumRepository: ForumRepository,
        val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Written only inside this class, including by the companion extension below.
     */
    private val _articles = MutableLiveData<List<ArticleEntity>?>()
    val articles: LiveData<List<ArticleEntity>?> = _articles

    private val _results = MutableLiveData<List<ArticleEntity>?>()
    val results: LiveData<List<ArticleEntity>?> = _results

    companion object {
        // Gives every article owned by the given user the new forum role.
        fun SearchForumArticleViewModel.applyRoleToOwnerArticles(ownerId: Long,role: ForumRole){
            // A null list stays null; matching entries become copies with plurkerRole set, and the
            // others are kept unchanged.
            val updatedList = articles.value?.map { entity ->
                if (entity.ownerId == ownerId)
                    entity.copy(plurkerRole = role)
                else entity
            }
            // LiveData requires this assignment on the main thread; observers receive the whole
            // new list.
            _articles.value = updatedList
        }
    }
}
