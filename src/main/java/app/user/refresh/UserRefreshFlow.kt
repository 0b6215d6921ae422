/*
 * Wraps the callback-based User.updateUser in a cold Flow. Each collection suspends until the
 * continuation given to ResultCallback resumes, then emits that single Result.
 */
package app.user.refresh

import app.ranking.ResultCallback
import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.suspendCoroutine

/**
 * 把 callback-based（接 ResultCallback）的 User.updateUser 包成 Flow，發出更新結果。
 */
fun UserSession.updateUser(force: Boolean): Flow<Result<Unit>> = flow {
    val result = suspendCoroutine<Result<Unit>> {
        User.INSTANCE.updateUser(context, force, ResultCallback(this@updateUser, it))
    }
    emit(result)
}
