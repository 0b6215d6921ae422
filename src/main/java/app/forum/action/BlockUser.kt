package app.forum.action

import android.os.Bundle
import app.analytics.AnalyticsHelper
import app.forum.action.ForumSearchResultViewModel as ForumViewModel
import app.forum.action.ShowToastEvent
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam

suspend fun ForumViewModel.blockUser(userId: Long, userName: String) {
    // Logged before the request, so it is recorded even if blocking fails.
    AnalyticsHelper.logEvent(
        "menu_item_click",
        Bundle().apply {
            putString("view_id", "ignore_forum_member")
        }
    )

    commonRepository.addSingleWayBlockUserByUserId(
        AddSingleWayBlockByUserIdParam(userId)
    ).onSuccess {
        // Show a toast to inform the user which user was ignored.
        mutableRole.value = ShowToastEvent(R.string.ignored, userName)

        // Drop all articles posted by the ignored user from the displayed list.
        mutableArticles.value = mutableArticles.value.orEmpty().toMutableList().also {
            // Filters a copy and assigns it, leaving the current list untouched; a null list is
            // treated as empty.
            it.removeAll { article ->
                article.userId == userId
            }
        }
    }
}
