package app.flow.pages

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector

class ResultUnwrappingCollector(private val owner: TimelineViewModel) : FlowCollector<Result<SylelinEntity>> {
    override suspend fun emit(result: Result<SylelinEntity>) {
        // A success emits AddSylelinSuccess with the sylelin id. A failure emits AddSylelinFailure, with
        // an empty message when the exception has none.
        if (result.isSuccess) {
            val sylelin = result.getOrNull()!!
            owner.sideEffectFlow.emit(AddSylelinSuccess(sylelin.id))
        }

        result.exceptionOrNull()?.let {
            when (it) {
                else -> {
                    owner.sideEffectFlow.emit(AddSylelinFailure(it.message.orEmpty()))
                }
            }
        }
    }
}
