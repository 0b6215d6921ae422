package phonenumber

import app.user.refresh.UserSession
import app.user.refresh.updateUser
import com.sylelin.android.data.user.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import runtime.BoxedResult

/**
 * After a verified number, reloads the user so the screen shows the account as it now stands
 * (VerifyFlowCollector kind 0). onError runs when the reload fails.
 */
class VerifyPhoneNumberBlock(
    private val viewModel: VerifyViewModel,
    private val onError: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.settings as UserSession
        session.updateUser(true).collect { result ->
            if (result.isSuccess) {
                VerifyFlowCollector(viewModel, 0).emit(BoxedResult(User.INSTANCE))
            } else {
                onError()
            }
        }
    }
}
