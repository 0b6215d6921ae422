package app.forum.action

import androidx.lifecycle.MutableLiveData
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnmuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository

suspend fun setArticleUnmuteCoroutine(
        forumRepository: ForumRepository, articleEntity: ArticleEntity,
        mutableArticles: MutableLiveData<List<ArticleEntity>?>
) {
    // The list is updated only when the request succeeds
    forumRepository.setArticleToUnmuteStatus(SetArticleUnmuteStatusParam(articleEntity.articleId)).onFailure { return }

    // A null value becomes an empty list, so nothing is found and nothing is posted.
    val list = mutableArticles.value?.let { ArrayList(it) } ?: arrayListOf<ArticleEntity>()
    list.indexOfFirst { it.articleId == articleEntity.articleId }
            .takeIf { it != -1 }
            ?.let {
                // Copies the stored entry, so fields refreshed since the call keep their values.
                val newEntity = list[it].copy(
                        isMute = false
                )
                list[it] = newEntity
                mutableArticles.value = list
            }
}
