/*
 * Validates the given identifier for a NicknameViewModel and passes each result, boxed with
 * boxForJava, to a ResultCollector. The validation flow is wrapped in SourceFlow and an error
 * transform, and runs on the registration API's dispatcher. Unlike the nickname check, no retry
 * stage and no clear action are added.
 */
package app.account4

import app.flow.FlowTransform
import app.flow.errorTransform
import app.premium.data.SourceFlow
import app.validation2.identifierValidator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import runtime.boxForJava

class SaveProfileContinuation(
    private val owner: NicknameViewModel,
    private val identifier: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = owner.registrationApi
        val validationFlow = identifierValidator(identifier)
        val sourceFlow = SourceFlow(validationFlow)
        val errorHandler = errorTransform(3, 16)
        val handledFlow = FlowTransform(sourceFlow, errorHandler)
        // Only the validation and error stages run on this dispatcher; the collector runs in the
        // caller's context.
        val dispatchedFlow = handledFlow.flowOn(repo.dispatcher)
        val collector = ResultCollector(owner, 1)
        dispatchedFlow.collect { collector.emit(boxForJava(it)) }
    }
}
