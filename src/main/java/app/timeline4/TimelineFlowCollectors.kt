/*
 * Each class below wraps one collect extension of PlurkerTimelineActivity as a suspend function of
 * a scope, so it can be started as its own coroutine. The scope and completion arguments go
 * unused. Each invoke suspends for as long as its collect function runs, passing every value to a
 * PlurkerProfileCollector of the matching kind, 0 for plurkerState through 5 for eventFlow.
 */
package app.timeline4

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The six collectors PlurkerTimelineActivity launches in its lifecycle scope, one a flow of its
 * view model (see collectPlurkerState and the other collect functions).
 */

class PlurkerStateCollector(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0: profile loads drive the pages' refresh indicators and the alias shown under the
     * name.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.collectPlurkerState()
}

class PlurkerInfoCollector(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectPlurkerInfo()
}

class NewerPlurksCollector(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectNewerPlurks()
}

class OlderPlurksCollector(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectOlderPlurks()
}

class LoadingStateCollector(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectLoadingState()
}

class EventCollector(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 5: one-off events go to the gift panel or to a general error toast.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.collectEvents()
}
