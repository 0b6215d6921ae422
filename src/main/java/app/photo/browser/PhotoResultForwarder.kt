/*
 * Flow collector that drops successful Results and turns each failure into a like or unlike
 * failure command on the view model.
 */
package app.photo.browser

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector

class PhotoResultForwarder(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Result throws ClassCastException at this cast.
        if ((value as Result<*>).exceptionOrNull() == null) {
            return
        }
        // Mode 0 gives a like failure; any other mode gives an unlike failure.
        val failure = if (mode == 0) {
            LikeSylelinFailure(sylelin.id)
        } else {
            UnlikeSylelinFailure(sylelin.id)
        }
        owner._commands.emit(failure)
    }
}
