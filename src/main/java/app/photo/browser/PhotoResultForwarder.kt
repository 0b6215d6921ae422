package app.photo.browser

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector

class PhotoResultForwarder(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity,
    private val mode: Int
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        // Successful results are dropped; only failures become events on owner.
        if (value.exceptionOrNull() == null) {
            return
        }
        // Mode 0 reports a like failure, any other mode an unlike failure.
        val failure = if (mode == 0) {
            LikeSylelinFailure(sylelin.id)
        } else {
            UnlikeSylelinFailure(sylelin.id)
        }
        owner.events.emit(failure)
    }
}
