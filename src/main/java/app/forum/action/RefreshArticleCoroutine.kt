/*
 * Reloads one article and merges its fresh server fields into the article list held in the
 * LiveData. If the request fails, the article is removed from the list. Every change is published
 * with setValue, so the caller must be on the main thread.
 */
package app.forum.action

import androidx.lifecycle.MutableLiveData
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleByIdParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository

suspend fun refreshArticleCoroutine(
        forumRepository: ForumRepository,
        mutableArticles: MutableLiveData<List<ArticleEntity>?>,
        articleId: Long
) {
    // The copy is taken before the request. Any change made to the LiveData while the request is
    // in flight is overwritten when this list is stored back.
    val list = mutableArticles.value?.let { ArrayList(it) } ?: arrayListOf<ArticleEntity>()
    forumRepository
            .getArticle(GetArticleByIdParam(articleId))
            .onSuccess { entity ->
                entity ?: return@onSuccess
                // A null entity from a successful call leaves the list untouched. So does an
                // article that is no longer in the list, and in that case nothing is published.
                list.indexOfFirst { it.articleId == articleId }
                        .takeIf { it != -1 }
                        ?.let {
                            // Only the listed fields are replaced. The stored entry is copied, so
                            // other fields, such as ownerId and plurkerRole, keep their local
                            // values.
                            val newEntity = list[it].copy(
                                    content = entity.content,
                                    contentRaw = entity.contentRaw,
                                    posted = entity.posted,
                                    lastEdited = entity.lastEdited,
                                    latestResponsePosted = entity.latestResponsePosted,
                                    lastSeenResponseId = entity.lastSeenResponseId,
                                    latestResponseToken = entity.latestResponseToken,
                                    lastSeenResponseToken = entity.lastSeenResponseToken,
                                    attachment = entity.attachment,
                                    isPorn = entity.isPorn,
                                    isLocked = entity.isLocked,
                                    isUnread = entity.isUnread,
                                    isMute = entity.isMute,
                                    permission = entity.permission,
                                    readState = entity.readState,
                                    showPornMask = entity.showPornMask,
                                    reactions = entity.reactions,
                                    reactionCount = entity.reactionCount,
                                    responseCount = entity.responseCount,
                                    coinCount = entity.coinCount

                            )
                            list[it] = newEntity
                            mutableArticles.value = list
                        }
            }
            .onFailure {
                // A failed fetch drops the article from the list, for example when it can no
                // longer be loaded. If it is already absent, nothing is published.
                list.indexOfFirst { it.articleId == articleId }
                        .takeIf { it != -1 }
                        ?.let {
                            list.removeAt(it)
                            mutableArticles.value = list
                        }
            }
}
