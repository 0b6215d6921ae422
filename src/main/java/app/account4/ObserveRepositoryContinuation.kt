/*
 * Fetches data from the ProfileEventsViewModel's source service and passes each value to
 * ResendConfirmationResultCollector. The owner's source is used as an IoRepository, and its
 * service as a WrappedSource. The fetched flow is wrapped in SourceFlow, each value becomes a
 * Result, and an error transform is applied before the work moves to the holder's dispatcher.
 */
package app.account4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow.FlowTransform
import kotlinx.coroutines.flow.map
import app.flow.errorTransform
import app.premium.data.SourceFlow
import app.data.IoRepository as FetchHolder
import app.repo.WrappedSource
import app.repo.fetchDataFlow
import kotlinx.coroutines.flow.flowOn

class ObserveRepositoryContinuation(
    private val owner: ProfileEventsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = owner.source
        // Both casts throw ClassCastException if the source or its service has a different runtime
        // type.
        val holder = source as FetchHolder
        val wrappedSource = holder.service as WrappedSource
        val dataFlow = fetchDataFlow(wrappedSource)
        val sourceFlow = SourceFlow(dataFlow)
        // Every item is wrapped in Result.success because ResendConfirmationResultCollector casts
        // each value it receives to Result.
        val typedFlow = sourceFlow.map { Result.success(it) }
        val errorHandler = errorTransform(3, 7)
        val handledFlow = FlowTransform(typedFlow, errorHandler)
        // flowOn covers fetching, typing and error handling. ResendConfirmationResultCollector still
        // runs in the caller's context.
        val dispatchedFlow = handledFlow.flowOn(holder.dispatcher)
        val collector = ResendConfirmationResultCollector(owner)
        dispatchedFlow.collect(collector)
    }
}
