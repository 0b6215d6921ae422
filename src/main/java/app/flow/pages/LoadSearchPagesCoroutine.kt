/*
 * Loads search pages for TimelineViewModel as a suspend lambda. invoke builds a TimelineLoadFlow
 * from the query, language, tag, id and paging arguments, stacks further flow stages on it, and
 * collects the whole chain. The client context is reached from the owner's emoticonRepository
 * through two casts, and that repository's dispatcher is handed to one stage. ClearUiStateLambda
 * and ErrorHandlingLambda, both bound to the owner, join the chain before
 * ResultUnwrappingCollector turns each outcome into an Add side effect.
 */
package app.flow.pages

import app.feed.flow.SylelinRepository
import app.flow.lambda.FlowLambda
import app.flowops.MappedFlow as MappingFlow
import app.sylelin.action.SylelinClientContext
import app.sylelin.action.TimelineLoadFlow
import app.premium.data.SourceFlow
import sylelin.editor.callbacks.PollData
import kotlinx.coroutines.CoroutineScope
import java.util.HashSet
import java.util.LinkedList

/**
 * Every constructor value except completion is kept only to be passed unchanged to
 * TimelineLoadFlow when invoke runs.
 */
internal class LoadSearchPagesCoroutine(
    private val owner: TimelineViewModel,
    private val query: String,
    private val title: String,
    private val lang: String,
    private val pageId: Int,
    private val tags: LinkedList<String>,
    private val excludedTags: LinkedList<String>,
    private val ids: HashSet<Long>,
    private val limit: Int,
    private val includeHidden: Boolean,
    private val sortDescending: Boolean,
    private val offset: Int,
    private val pageSize: Int,
    private val filter: PollData?,
    // The launch's continuation slot of the Java callers, always null: launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val emoticonRepository = owner.emoticonRepository
        // Both casts throw ClassCastException if the repository's context or data source has
        // another type, which ends invoke before any flow is built.
        val userRepository = emoticonRepository.context as SylelinRepository
        val userRepository2 = userRepository.dataSource as SylelinClientContext
        val rawPlurksFlow = TimelineLoadFlow(
            userRepository2,
            query, title,
            lang, pageId,
            tags, excludedTags,
            ids, limit,
            includeHidden, sortDescending,
            offset, pageSize,
            filter, null
        )
        val rawStateFlow = SourceFlow(rawPlurksFlow)
        val rawPlurksFlow2 = MappingFlow(rawStateFlow, 10)
        val rawPlurksFlow3 = Bd.v_2(rawPlurksFlow2, FlowLambda(3, null, 25))
        val rawStateFlow2 = Bd.q_2.v(rawPlurksFlow3, userRepository.dispatcher)
        val mMapper = Bd.C_2(12, rawStateFlow2, emoticonRepository)
        val rawPlurksFlow4 = ClearUiStateLambda(owner, null)
        val rawPlurksFlow5 = Bd.v_2(rawPlurksFlow4, mMapper)
        val rawPlurksFlow6 = ErrorHandlingLambda(owner, null, 0)
        val rawPlurksFlow7 = Bd.t(rawPlurksFlow5, rawPlurksFlow6)
        // The cast is unchecked, so elements arriving here must really be Result instances or emit
        // fails at runtime.
        @Suppress("UNCHECKED_CAST") val rawPlurksFlow8 = ResultUnwrappingCollector(owner) as kotlinx.coroutines.flow.FlowCollector<Any?>
        // Suspends until the chain completes. Every Result reaching here becomes an
        // AddSylelinSuccess or AddSylelinFailure side effect on the owner.
        rawPlurksFlow7.collect(rawPlurksFlow8)
    }
}
