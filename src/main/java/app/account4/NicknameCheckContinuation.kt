/*
 * Runs the nickname check for a NicknameViewModel and reports each result to a ResultCollector.
 * The source is a flow built from the settings repository's local source and the owner's current
 * nickname. It is wrapped in SourceFlow, RetryFlow and an error transform, placed on the
 * repository dispatcher, and combined with a ClearNicknameAction. The same ResultCollector type is
 * also used by SaveProfileContinuation, with a different number as its second argument.
 */
package app.account4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.source.ConversationRepositoryImpl
import app.data.source.LocalSourceImpl
import app.data.source.listFetchFlow
import app.flow.FlowTransform
import app.flow.errorTransform
import app.flow5.RetryFlow
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.flowOn
import runtime.boxForJava

class NicknameCheckContinuation(
    private val owner: NicknameViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.settings
        // Throws ClassCastException unless settings is a ConversationRepositoryImpl whose local
        // source is a LocalSourceImpl.
        val repositoryImpl = settings as ConversationRepositoryImpl
        val localSource = repositoryImpl.localSource as LocalSourceImpl
        val nicknameFlow = listFetchFlow(localSource, owner.nickname)
        val sourceFlow = SourceFlow(nicknameFlow)
        val retryFlow = RetryFlow(sourceFlow, 4)
        val errorHandler = errorTransform(3, 14)
        val handledFlow = FlowTransform(retryFlow, errorHandler)
        // Only handledFlow and what it wraps run on the repository dispatcher. ResultCollector
        // runs in the caller's context.
        val dispatchedFlow = handledFlow.flowOn(repositoryImpl.dispatcher)
        val startAction = ClearNicknameAction(owner, null)
        val flow = FlowTransform(startAction, dispatchedFlow)
        val collector = ResultCollector(owner, 0)
        // Each item is boxed with boxForJava before it reaches ResultCollector.emit. Collect
        // returns only when the combined flow completes or throws.
        flow.collect { collector.emit(boxForJava(it)) }
    }
}
