/*
 * Runs the email request for an EmailViewModel and feeds its results to an ActionCollector bound
 * to that view model. The source is a flow built from the repository's local source and the
 * owner's current email. It is wrapped in SourceFlow and RetryFlow, then in an error transform,
 * moved onto the repository dispatcher, and combined with a ClearEmailAction. Collecting suspends
 * until that combined flow completes or throws.
 */
package app.account4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.collector.ActionCollector
import app.data.source.ConversationRepositoryImpl
import app.data.source.LocalSourceImpl
import app.data.source.errorMappingFlow
import app.flow.FlowTransform
import app.flow.errorTransform
import app.flow5.RetryFlow
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.flowOn

class EmailRequestContinuation(
    private val owner: EmailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner.repository
        // Both casts throw ClassCastException unless the repository is a
        // ConversationRepositoryImpl whose local source is a LocalSourceImpl.
        val repositoryImpl = repository as ConversationRepositoryImpl
        val localSource = repositoryImpl.localSource as LocalSourceImpl
        val emailFlow = errorMappingFlow(localSource, owner.email)
        val sourceFlow = SourceFlow(emailFlow)
        val retryFlow = RetryFlow(sourceFlow, 3)
        val errorHandler = errorTransform(3, 13)
        val handledFlow = FlowTransform(retryFlow, errorHandler)
        // flowOn changes the context only of the stages built above it; ClearEmailAction and
        // ActionCollector are not covered by it.
        val dispatchedFlow = handledFlow.flowOn(repositoryImpl.dispatcher)
        val startAction = ClearEmailAction(owner, null)
        val flow = FlowTransform(startAction, dispatchedFlow)
        val collector = ActionCollector(20, owner)
        flow.collect(collector)
    }
}
