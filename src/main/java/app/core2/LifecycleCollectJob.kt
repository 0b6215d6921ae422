package app.core2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.model.ActionReorder

suspend fun BaseFragment.LifecycleCollectJob(action: ActionReorder) {
    // Reruns the refresh each time the lifecycle reaches STARTED and cancels it when it drops
    // below; returns only once destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        EventRefreshCoroutine(action)
    }
}
