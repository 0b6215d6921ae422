package app.article

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * On a private sylelin between the user and one other member, loads that member's public profile
 * (CollectArticleContinuation): the view model's loadingFlow then tells the screen whether the two
 * are not friends. The block the response screen launches on the view model's scope; the
 * continuation argument is the block's completion slot, which the launch fills itself.
 */
class ArticleMarkCoroutine(
    private val viewModel: SylelinDetailViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CollectArticleContinuation(viewModel, userId)()
    }
}
