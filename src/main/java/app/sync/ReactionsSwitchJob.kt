package app.sync

import com.sylelin.android.ui.setting.TimelineSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The reactions switch request of the timeline settings (app.blocklist.ToggleListener), run in the
 * screen's lifecycle scope: each Result the request flow gives goes to onSuccess with its value, or
 * to onFailure with its error.
 */
class ReactionsSwitchJob(
    @JvmField val setting: TimelineSetting,
    private val request: Flow<*>,
    private val onSuccess: (Any?) -> Any?,
    private val onFailure: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.collect { result ->
            (result as Result<*>).fold(onSuccess, onFailure)
        }
    }
}
