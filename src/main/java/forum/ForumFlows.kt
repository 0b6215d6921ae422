package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.SetNotificationLevelEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The onEach step of the forum lookups by article (LoadForumByArticle, LoadForumByArticleId):
 * keeps the forum found and loads the user's membership in it, as LoadForumByName does.
 */
internal class ForumFlowMapper(private val viewModel: ActivityViewModel) : suspend (ForumInfoEntity) -> Unit {
    override suspend fun invoke(forumInfo: ForumInfoEntity) {
        viewModel.forumInfo.j(forumInfo)
        forumInfo.forum?.forumId?.let { viewModel.loadForumDetails(it) }
    }
}

/** Opens the article the forum was looked up by, scrolled to the response the screen was given. */
internal class ForumFlowCollector(
    private val viewModel: ActivityViewModel,
    private val articleId: Long
) : FlowCollector<ForumInfoEntity> {
    override suspend fun emit(value: ForumInfoEntity) {
        viewModel.events.j(ShowArticleEvent(articleId, viewModel.responseId))
    }
}

/**
 * Takes the result of SetNotificationLevelAction: on success the membership gets the level the
 * server saved (ActivityViewModel's observer then updates notificationLevel); on failure the
 * membership stays as it was and an error toast is shown.
 */
class NotificationLevelCollector(
    private val viewModel: ActivityViewModel
) : FlowCollector<Result<SetNotificationLevelEntity>> {
    override suspend fun emit(value: Result<SetNotificationLevelEntity>) {
        value.onSuccess { saved ->
            viewModel.memberInfo.value?.let { member ->
                viewModel.memberInfo.j(member.copy(notificationLevel = saved.notificationLevel))
            }
        }.onFailure {
            viewModel.events.j(ErrorToastEvent)
        }
    }
}
