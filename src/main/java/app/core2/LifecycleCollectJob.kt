package app.core2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.model.ActionReorder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
        // Reruns the refresh each time the lifecycle reaches STARTED and cancels it when it drops
        // below; returns only once destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (EventRefreshCoroutine(action, null, fragment) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
