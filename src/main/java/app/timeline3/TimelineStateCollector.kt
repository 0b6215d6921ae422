package app.timeline3

import app.gift.plurker.RecordsUpdateFailed
import app.gift.plurker.RecordsUpdated
import app.gift.plurker.SendGiftCheckFailed
import app.gift.plurker.SendGiftCheckSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the events of a timeline's view model while its view exists: the answers of the gift
 * panel's check and send go to the panel, as on a plurker's profile timeline. Other events are
 * for other screens on the same view model. Launched by TimelineFragment.
 */
class TimelineStateCollector(
    private val fragment: TimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getTimelineViewModel().events.collect { event ->
            val panel = fragment.sendGiftWindow ?: return@collect
            when (event) {
                is SendGiftCheckSuccess -> panel.showBonesState(event.checkResult)
                SendGiftCheckFailed -> panel.showErrorMessage()
                RecordsUpdated -> panel.showSuccessToast()
                RecordsUpdateFailed -> panel.showRetryMessage()
            }
        }
    }
}
