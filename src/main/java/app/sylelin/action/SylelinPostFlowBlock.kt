/*
 * Holds the arguments of a post edit request and, as a suspend lambda over a FlowCollector,
 * forwards them unchanged to the collector's sylelinPostFlow when run; the completion argument is
 * accepted but never stored. Each invoke calls sylelinPostFlow again with the same stored values.
 */
package app.sylelin.action

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashSet
import kotlin.coroutines.Continuation

/**
 * The post edit request (sylelinPostFlow) as a flow builder block, as the timeline view model
 * builds it: SourceFlow(SylelinPostFlow(clientContext, entity, ..., null)).
 */
class SylelinPostFlow(
    private val session: SylelinClientContext,
    private val entity: SylelinEntity,
    private val qualifier: String?,
    private val content: Int,
    private val endpoint: List<Any?>?,
    private val responseFormat: List<Any?>?,
    private val rest: HashSet<*>,
    private val loop: Int,
    private val episode: Int,
    private val channel: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The cast of rest only changes its static type: generics are erased, so nothing is checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.sylelinPostFlow(
            session, entity, qualifier, content, endpoint, responseFormat, rest as HashSet<Any?>,
            loop, episode, channel
        )
}
