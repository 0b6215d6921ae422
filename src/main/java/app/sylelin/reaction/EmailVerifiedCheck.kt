package app.sylelin.reaction

import com.sylelin.android.data.user.User
import operation.ReactionOperation

class EmailVerifiedCheck(
    private val viewModel: ReactionViewModel,
    private val sylelinId: Long
) {

    suspend fun run() {
        // Verified users get the selector on actionChannel; others get the error on resultChannel
        // instead.
        if (User.isEmailVerified()) {
            viewModel.actionChannel.emit(
                ReactionAction.ShowEmoticonsSelector(sylelinId)
            )
        } else {
            viewModel.resultChannel.emit(
                ReactionAction.EmailNotConfirmed(
                    origin = ReactionOperation.ADD_REACTION,
                    message = "Email not verified"
                )
            )
        }
    }
}
