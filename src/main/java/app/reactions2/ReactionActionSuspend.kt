package app.reactions2

import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.reactions.util.ReactionsActionError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import reactions.ReactionsAction as ReactionsActionType

/**
 * For errors, kind 0 maps to add, 1 to revoke and 2 to upvote. Any other kind becomes a plain
 * ApiError. (A second method, Paging's cachedIn step that R8 had merged into this class, is left
 * out: this build has no Paging.)
 */
class ReactionActionSuspend(
    val kind: Int,
) {

    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>, value: Result<Unit>) {
        val error = value.exceptionOrNull()

        val result = if (error == null) {
            flowOf(Result.success(Unit))
        } else {
            // kind is used only on the failure path. The original message is carried over, and a
            // null message becomes an empty string only for ApiError.
            val mappedError = when (kind) {
                0 -> ReactionsActionError(
                    ReactionsActionType.ADD_REACTION,
                    error.message,
                )
                1 -> ReactionsActionError(
                    ReactionsActionType.REVOKE_REACTION,
                    error.message,
                )
                2 -> ReactionsActionError(
                    ReactionsActionType.UPVOTE_REACTION,
                    error.message,
                )
                else -> ApiError(
                    error.message ?: "",
                    null,
                )
            }
            flowOf(Result.failure<Unit>(mappedError))
        }

        // Each call emits exactly one Result, success or failure.
        collector.emitAll(result)
    }
}
