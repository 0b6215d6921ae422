/*
 * Holds a fragment's forum search results and a separate one-off event stream. setRoleForOwner
 * rebuilds the article list with a new role for one owner's articles and republishes it.
 */
package app.forum.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.M_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository

class ForumSearchResultViewModel(
    val forumRepository: ForumRepository,
    val commonRepository: CommonRepository
) : ViewModel() {
    @JvmField
    val mutableArticles: M_2<List<ArticleEntity>?> = M_2()
    /**
     * articles and articleList are the same object as mutableArticles, so a write through any of
     * them reaches every observer of the others.
     */
    @JvmField
    val articles: MutableLiveData<List<ArticleEntity>?> = mutableArticles
    val articleList: LiveData<List<ArticleEntity>?> = articles

    /** One-off events for the screen (ShowToastEvent and the like), despite the name. */
    @JvmField
    val mutableRole: MutableLiveData<Any?> = MutableLiveData()
    @JvmField
    val role: LiveData<Any?> = mutableRole

    fun setRoleForOwner(ownerId: Long, role: ForumRole) {
        // If no list has been stored yet, itemList is null and null is stored again. Articles by
        // other owners are kept as the same instances.
        val itemList = articleList.value?.map { article ->
            if (article.ownerId == ownerId) {
                article.copy(plurkerRole = role)
            } else {
                article
            }
        }
        // This assignment goes through setValue, so it must be called on the main thread.
        articles.value = itemList
    }
}
