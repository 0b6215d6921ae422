/*
 * Reads the first event from the tracker's UserSession flow and emits UnverifiedState unless it is
 * a user whose email is verified. For a verified user it emits TokenState with the token, sets the
 * owner's state to RESULT, and then launches NameExtractor on that token.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.user.refresh.UserSession
import com.sylelin.android.data.user.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class VerifiedUserChecker(
    private val owner: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // first suspends until one event arrives; a null event passes the nullable cast and is
        // treated as no user.
        val user = (owner.tracker as UserSession).eventFlow.first() as User?
        owner.events.let { flow ->
            when {
                user == null ||
                        !user.isEmailVerified() -> flow.emit(UnverifiedState)

                else -> {
                    flow.emit(TokenState(token))
                    owner.state = LoadStatus.RESULT
                    // Launched as a separate coroutine, so this block returns without waiting for
                    // the NameState, which can only follow the TokenState already emitted.
                    owner.viewModelScope.launch {
                        NameExtractor(owner, token).invoke()
                    }
                }
            }
        }
    }
}
