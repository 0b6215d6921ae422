package app.flow6

import app.flow7.ResponseType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Files a top-sylelin tab's fetched sylelins in the holder's map (StateFlowHolder.scope, the
 * sylelins of each tab by its ResponseType) and passes them on as Result.success. kind is the
 * tab, as app.flow7.ModeCollectLambda's MappedFlow gives it: 0 the favorites, 1 the replurks, any
 * other value the responded sylelins.
 */
class TopSylelinTabCollector(
    private val downstream: FlowCollector<Any?>,
    private val holder: StateFlowHolder,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val type = when (kind) {
            0 -> ResponseType.FAVORITES
            1 -> ResponseType.REPLURK
            else -> ResponseType.RESPONDED
        }
        val sylelins = value as List<*>
        (holder.scope as MutableStateFlow<Any?>).update { (it as Map<Any?, Any?>) + (type to sylelins) }
        downstream.emit(Result.success(sylelins))
    }
}
