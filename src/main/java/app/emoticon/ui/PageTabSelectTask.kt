package app.emoticon.ui

import androidx.compose.foundation.pager.PagerState
import app.viewmodel.SylelinDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A click on tab [index] of the info list (PagerScrollLambda kind 1): the pager scrolls to that
 * page, which becomes the view model's selected index (PagerStateEmitter kind 0).
 */
class PageTabSelectTask(
    private val pagerState: PagerState,
    private val index: Int,
    private val viewModel: SylelinDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
        @Suppress("UNCHECKED_CAST")
        (PagerStateEmitter(viewModel, 0) as FlowCollector<Any?>).emit(index)
    }
}
