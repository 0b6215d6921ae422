package app.timeline4

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The six collectors PlurkerTimelineActivity launches in its lifecycle scope, one a flow of its
 * view model (see timelineFlowCollector0 to 5).
 */

class TimelineFlowCollector0(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.timelineFlowCollector0()
}

class TimelineFlowCollector1(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.timelineFlowCollector1()
}

class TimelineFlowCollector2(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.timelineFlowCollector2()
}

class TimelineFlowCollector3(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.timelineFlowCollector3()
}

class TimelineFlowCollector4(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.timelineFlowCollector4()
}

class TimelineFlowCollector5(
    private val activity: PlurkerTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.timelineFlowCollector5()
}
