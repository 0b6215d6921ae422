/*
 * Gates adding a reaction on the user's email verification. If the email is verified, the block
 * asks the UI through the view model's action channel to show the emoticon selector for this
 * sylelin. Otherwise it emits an EmailNotConfirmed result for ADD_REACTION on the result channel.
 */
package app.sylelin.reaction

import com.sylelin.android.data.user.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import reactions.ReactionsAction

/**
 * The block ReactionViewModel.sendReaction launches; the continuation argument is the block's
 * completion slot, which a launch fills itself.
 */
class EmailVerifiedCheck(
    private val viewModel: ReactionViewModel,
    private val sylelinId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read each time the block runs, not when it is constructed.
        if (User.INSTANCE.isEmailVerified()) {
            viewModel.actionChannel.emit(
                ShowEmoticonsSelector(sylelinId)
            )
        } else {
            viewModel.resultChannel.emit(
                EmailNotConfirmed(
                    ReactionsAction.ADD_REACTION,
                    "Email not verified"
                )
            )
        }
    }
}
