package app.flow.pages

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector

class ResultUnwrappingCollectorB(private val owner: TimelineViewModel) : FlowCollector<Result<SylelinEntity>> {
    override suspend fun emit(result: Result<SylelinEntity>) {
        // A success emits EditSylelinSuccess with the sylelin id. A failure emits EditSylelinFailure,
        // with an empty message when the exception has none.
        if (result.isSuccess) {
            val sylelin = result.getOrNull()!!
            owner.sideEffectFlow.emit(EditSylelinSuccess(sylelin.id))
        }

        result.exceptionOrNull()?.let {
            when (it) {
                else -> {
                    owner.sideEffectFlow.emit(EditSylelinFailure(it.message.orEmpty()))
                }
            }
        }
    }
}
