/*
 * Loads pages for one SylelinEntity for TimelineViewModel. invoke builds a SylelinPostFlow from
 * the entity and the paging arguments, wraps it in SourceFlow and FilteredFlow, and adds stages
 * that use the repository's dispatcher. It then adds an IdleUiStateLambda and an
 * ErrorHandlingLambda bound to the owner and collects the chain. ResultUnwrappingCollectorB ends
 * it, so each outcome becomes an Edit side effect rather than the Add ones of the search load.
 */
package app.flow.pages

import app.feed.flow.FilteredFlow
import app.feed.flow.SylelinRepository
import app.flow.lambda.FlowLambda
import app.sylelin.action.SylelinClientContext
import app.sylelin.action.SylelinPostFlow
import app.premium.data.SourceFlow
import app.profile.model.SylelinEntity
import kotlinx.coroutines.CoroutineScope
import java.util.HashSet

internal class LoadSylelinPagesCoroutine(
    private val owner: TimelineViewModel,
    private val sylelin: SylelinEntity,
    private val title: String,
    private val pageId: Int,
    private val favorites: List<Any?>?,
    private val excludedIds: List<Any?>?,
    private val ids: HashSet<Long>,
    private val before: Int,
    private val pageSize: Int,
    private val badgeProgress: Int,
    // The launch's continuation slot of the Java callers, always null: launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the search load, this takes the repository straight from owner.userRepository. If
        // either cast fails, it throws ClassCastException before any flow exists.
        val userRepository = owner.userRepository as SylelinRepository
        val clientContext = userRepository.dataSource as SylelinClientContext
        val rawPlurksFlow = SylelinPostFlow(
            clientContext,
            sylelin,
            title,
            pageId,
            favorites,
            excludedIds,
            ids,
            before,
            pageSize,
            badgeProgress,
            null
        )
        val rawStateFlow = SourceFlow(rawPlurksFlow)
        // FilteredFlow receives the same repository whose dispatcher is used two stages later.
        val stateFlow = FilteredFlow(rawStateFlow, userRepository, 0)
        val optionsFlow = Bd.v_2(stateFlow, FlowLambda(3, null, 27))
        val rawPlurksFlow2 = Bd.q_2.v(optionsFlow, userRepository.dispatcher)
        val rawPlurksFlow3 = IdleUiStateLambda(owner, null)
        val noVerticalScrollFlow = Bd.v_2(rawPlurksFlow3, rawPlurksFlow2)
        val rawPlurksFlow4 = ErrorHandlingLambda(owner, null, 1)
        val editorFlow = Bd.t(noVerticalScrollFlow, rawPlurksFlow4)
        // The cast is unchecked, so non-Result elements would fail inside emit at runtime.
        @Suppress("UNCHECKED_CAST") val rawPlurksFlow5 = ResultUnwrappingCollectorB(owner) as kotlinx.coroutines.flow.FlowCollector<Any?>
        // Suspends until the chain completes. Every Result becomes an EditSylelinSuccess or
        // EditSylelinFailure side effect.
        editorFlow.collect(rawPlurksFlow5)
    }
}
