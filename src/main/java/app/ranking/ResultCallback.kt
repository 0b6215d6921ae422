package app.ranking

import app.model5.OnFinishListener
import app.model5.SylelinRequest
import app.user.refresh.UserSession
import com.sylelin.android.data.user.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the end of User.updateUser to a suspended caller (UserSession.updateUser): success (result
 * code 0) resumes with Result.success and sends the refreshed User out on the session's channel;
 * any other code resumes with a failure.
 */
class ResultCallback(
    private val session: UserSession,
    private val continuation: Continuation<Result<Unit>>
) : OnFinishListener {

    override fun onFinish(request: SylelinRequest) {
        if (request.resultCode == 0) {
            session.eventChannel.tryEmit(User.INSTANCE)
            continuation.resume(Result.success(Unit))
        } else {
            continuation.resume(Result.failure(Exception("user update failed: " + request.resultCode)))
        }
    }
}
