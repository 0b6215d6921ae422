/*
 * Builds a flow from a signal block guarded by a timeout and runs ContactUsSendTransform on the
 * latest signal, passing the plurker name, the repository and the refresh flag. Error actions are
 * applied through Bd.v_2 both before and after the transform. Each emitted item is handed to the
 * view model's handleResult.
 */
package app.sylelin.timeline

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds
import loader.ContactUsSendTransform
import app.sync4.DataRepository as TimelineRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import signal.SignalFlowBlock
import util.FlowErrorAction

class LoadTimelineFlow(
    private val viewModel: TimelineViewModel, private val plurkerName: String,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope is ignored; invoke only delegates, so load can also be called directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Throws ClassCastException if the view model's repository is another implementation.
        val repository = viewModel.repository as TimelineRepositoryImpl
        // Fails when the signal flow emits nothing for three seconds.
        val signal = flow(SignalFlowBlock(2, null)).timeout(3.seconds)
        // transformLatest cancels an unfinished transform when a newer signal arrives.
        val timeline = Bd.v_2(signal, FlowErrorAction(3, null, 9))
            .transformLatest(ContactUsSendTransform(null, plurkerName, repository, forceRefresh))
        // This flowOn covers the signal, timeout and transform. The cast in collect throws for any
        // item that is not a Result.
        Bd.v_2(timeline, FlowErrorAction(3, null, 10))
            .flowOn(repository.dispatcher)
            .collect { viewModel.handleResult(it as Result<*>) }
    }
}
