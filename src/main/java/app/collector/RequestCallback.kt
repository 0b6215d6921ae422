package app.collector

import app.model5.SylelinRequest
import com.sylelin.android.data.TaskManager

/**
 * Cancellation handler of a coroutine waiting on a request: cancels the request's task. kind says
 * which request it guards (1 a new sylelin, 2 an edit); both are cancelled the same way.
 */
class RequestCallback(@JvmField val kind: Int, @JvmField val request: SylelinRequest) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        TaskManager.shared.cancelTask(request.taskId)
    }
}
