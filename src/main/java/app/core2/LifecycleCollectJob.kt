package app.core2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.model.ActionReorder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The refresh for an ActionReorder event, launched in the fragment's lifecycle scope. The
 * continuation argument is the block's completion slot, which a launch fills itself.
 */
class LifecycleCollectJob(
    private val action: ActionReorder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: BaseFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the refresh when the lifecycle reaches STARTED and cancels it when it drops below,
        // rerunning it on the next start until it completes once; then the job ends.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (EventRefreshCoroutine(action, null, fragment) as suspend CoroutineScope.() -> Unit).invoke(this)
            scope.cancel()
        }
    }
}
