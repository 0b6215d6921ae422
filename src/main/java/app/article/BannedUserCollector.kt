package app.article

import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the outcome of a sylelin request to the detail view model's request flow. */
class BannedUserCollector(
    val store: SylelinDetailViewModel,
    val scope: SylelinEntity
) : FlowCollector<Result<SylelinResultEntity>> {
    override suspend fun emit(value: Result<SylelinResultEntity>) {
        // Success and failure both emit an event carrying the same sylelin id, so listeners can
        // match the outcome to the sylelin.
        value.onSuccess { store.requestFlow.emit(DeleteSylelinSuccess(scope.id)) }
            .onFailure { store.requestFlow.emit(DeleteSylelinFailure(scope.id)) }
    }
}
