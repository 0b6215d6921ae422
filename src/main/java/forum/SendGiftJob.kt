package forum

import app.feed2.TimelineScreenViewModel
import app.gift.plurker.RecordsUpdateFailed
import app.gift.plurker.RecordsUpdated
import app.search.collect.SearchFlowRepository
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a gift from a timeline's gift panel, as the block its view model launches: the search
 * repository sends count gifts with the message (private when flag is set), and the result
 * goes to the screen as RecordsUpdated or RecordsUpdateFailed, as on a plurker's profile
 * timeline. The continuation argument is the block's completion slot, which a launch fills itself.
 */
class SendGiftJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelinId: Long?,
    private val responseId: Long?,
    private val authorId: Long?,
    private val type: GiftRecipientType,
    private val count: Int,
    private val message: String?,
    private val flag: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.searchRepository as SearchFlowRepository)
            .pagedSearchFlow(sylelinId, responseId, authorId, type, count, message, flag)
            .collect { value ->
                val result = value as Result<*>
                result.onSuccess { viewModel.post(RecordsUpdated) }
                result.onFailure { viewModel.post(RecordsUpdateFailed) }
            }
    }
}
