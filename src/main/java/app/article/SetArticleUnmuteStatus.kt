package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnmuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

/**
 * 將討論串取消靜音，並同步更新本地討論串資料狀態。
 *
 * @param viewModel 包含 ForumRepository 與討論串 LiveData 的 ViewModel。
 * @param articleEntity 要取消靜音的討論串實體，包含目標 articleId。
 */
suspend fun setArticleUnmuteStatus(
    articleEntity: ArticleEntity,
    viewModel: ForumResponseViewModel
) {
    viewModel.forumRepository.setArticleToUnmuteStatus(
        SetArticleUnmuteStatusParam(articleEntity.articleId)
    ).onFailure { return }
    // This runs only after the repository call succeeds. Observers get a copy with isMuted = false,
    // and articleEntity itself is left unchanged.
    viewModel.articleData.value = articleEntity.copy(isMute = false)
}
