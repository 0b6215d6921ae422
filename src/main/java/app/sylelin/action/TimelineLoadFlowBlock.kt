package app.sylelin.action

import kotlinx.coroutines.flow.FlowCollector
import sylelin.editor.callbacks.PollData
import java.util.HashSet
import java.util.LinkedList
import kotlin.coroutines.Continuation

/**
 * The new sylelin request (timelineLoadFlow, SylelinAddRequest) as a flow builder block, as the
 * editor's view model builds it: SourceFlow(TimelineLoadFlow(clientContext, content, ..., null)).
 * poll is null for a sylelin without a poll.
 */
class TimelineLoadFlow(
    private val session: SylelinClientContext,
    private val content: String,
    private val qualifier: String,
    private val language: String,
    private val noComments: Int,
    private val limitedTo: LinkedList<*>,
    private val excluded: LinkedList<*>,
    private val mediaUris: HashSet<*>,
    private val imageSize: Int,
    private val publishToFollowers: Boolean,
    private val publishToAnonymous: Boolean,
    private val replurkable: Int,
    private val porn: Int,
    private val poll: PollData?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.timelineLoadFlow(
            session, content, qualifier, language, noComments, limitedTo as LinkedList<Any?>,
            excluded as LinkedList<Any?>, mediaUris as HashSet<Any?>, imageSize, publishToFollowers,
            publishToAnonymous, replurkable, porn, poll
        )
}
