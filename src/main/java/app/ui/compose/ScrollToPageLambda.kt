package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll a tab click launches (OnClickLaunch): moves the emoticon pager to the tapped tab's
 * page. It jumps there, as the pager's animated scroll needs Compose's animation library, which
 * the build doesn't have. The continuation argument is the block's completion slot, which a launch
 * fills itself.
 */
class ScrollToPageLambda(
    private val pagerState: PagerState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
