package app.article

import app.response2.ErrorResultAction
import app.response2.ResponseFocusAction
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks a user for the forum response page, as the block its handlers launch on the view model's
 * scope (Java passes the completion slot, which a launch fills itself) or call directly.
 */
class BlockUserContinuation(
    private val id: Long,
    private val viewModel: ForumResponseViewModel,
    private val nickName: String,
    private val block: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = viewModel.blockUser(id, nickName, block)
}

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
                R.string.user_blocked,
                nickName
            )
        )
        // Nothing is posted on failure. isBlocked echoes the caller's flag.
        resultData.j(
            ResponseFocusAction(
                block,
                id
            )
        )
    }
}
