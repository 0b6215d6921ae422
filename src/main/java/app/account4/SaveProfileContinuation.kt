package app.account4

import app.flow.FlowTransform
import app.flow.errorTransform
import app.premium.data.SourceFlow
import app.validation2.identifierValidator
import kotlinx.coroutines.flow.flowOn

suspend fun saveProfileContinuation(owner: NicknameViewModel, identifier: String) {
    val repo = owner.identifierRepository
    val validationFlow = identifierValidator(identifier, repo)
    val sourceFlow = SourceFlow(validationFlow)
    val errorHandler = errorTransform(3, 16)
    val handledFlow = FlowTransform(sourceFlow, errorHandler)
    // Validation and its error handling run on the identifier repository's dispatcher. The
    // collector stays in the caller's context.
    val dispatchedFlow = handledFlow.flowOn(repo.dispatcher)
    val collector = InitialStateCollector(owner, 1)
    dispatchedFlow.collect(collector)
}
