package app.article

import app.response2.ErrorResultAction
import app.response2.ResponseFocusAction
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam

suspend fun ForumResponseViewModel.blockUser(
    id: Long,
    nickName: String,
    block: Boolean,
) {
    commonRepository.addSingleWayBlockUserByUserId(
        AddSingleWayBlockByUserIdParam(id)
    ).onSuccess {
        // The nickname is the message, paired with the user_blocked string resource.
        resultData.j(
            ErrorResultAction(
                message = nickName,
                resourceId = R.string.user_blocked
            )
        )
        // Nothing is posted on failure. isBlocked echoes the caller's flag.
        resultData.j(
            ResponseFocusAction(
                isBlocked = block,
                id = id
            )
        )
    }
}
