package app.feed2

import app.gift.plurker.SendGiftCheckFailed
import app.gift.plurker.SendGiftCheckSuccess
import app.search.collect.SearchFlowRepository
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The gift check of a timeline's gift panel, as the block its view model launches: the search
 * repository checks the sylelin (or response) and its author, and the result goes to the screen as
 * SendGiftCheckSuccess or SendGiftCheckFailed, as on a plurker's profile timeline. The
 * continuation argument is the block's completion slot, which a launch fills itself.
 */
class SendGiftCheckJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelinId: Long?,
    private val responseId: Long?,
    private val authorId: Long?,
    private val type: GiftRecipientType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.searchRepository as SearchFlowRepository)
            .searchFlow(sylelinId, responseId, authorId, type)
            .collect { value ->
                val result = value as Result<*>
                result.onSuccess { viewModel.post(SendGiftCheckSuccess(it as Boolean)) }
                result.onFailure { viewModel.post(SendGiftCheckFailed) }
            }
    }
}
