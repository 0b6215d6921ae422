/*
 * Forces the activity's lazily created RegisterActivityViewModel and collects its events into an
 * ActionCollector built with 19 and the activity. The casts throw ClassCastException if
 * lazyViewModel is not a Lazy holding that type.
 */
package app.register

import app.account4.RegisterActivityViewModel
import app.collector.ActionCollector
import com.sylelin.android.kotlin.register.view.RegisterActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RegisterActivityCollector(
    private val activity: RegisterActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        ((activity.lazyViewModel as Lazy<*>).value as RegisterActivityViewModel)
            .events
            .collect(
                ActionCollector(19, activity),
            )
    }
}
