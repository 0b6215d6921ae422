package app.emoticon.ui

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

/**
 * A click on emoticon tab [index] of the reactions page (PagerScrollLambda kind 0): the pager
 * scrolls to that page, then [onTabSelected] (the view model's changeReactionsTabIndex) gets the
 * index.
 */
class EmoticonTabSelectTask(
    private val pagerState: PagerState,
    private val index: Int,
    private val onTabSelected: KFunction<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
        @Suppress("UNCHECKED_CAST")
        (onTabSelected as ((Int) -> Unit)?)?.invoke(index)
    }
}
