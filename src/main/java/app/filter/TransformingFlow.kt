package app.filter

import app.timeline7.PlurkerTimelineResult
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    private val upstream: FlowCollector<Result<PlurkerTimelineResult>>,
    private val interceptor: PlurkerSyncHandler,
    private val mode: Int // 分支编号
) : FlowCollector<PlurkerTimelineResult> {

    /**
     * Every mode hands the value to the handler before forwarding it, so the handler has it when
     * upstream sees it; upstream only receives Result.success from here.
     */
    override suspend fun emit(value: PlurkerTimelineResult) {
        when (mode) {
            0 -> {
                PlurkerSyncHandler.putPlurker(interceptor, value)
                upstream.emit(Result.success(value))
            }
            1 -> {
                PlurkerSyncHandler.putPlurker(interceptor, value)
                upstream.emit(Result.success(value))
            }
            2 -> {
                PlurkerSyncHandler.putPlurker(interceptor, value)
                upstream.emit(Result.success(value))
            }
            else -> {
                PlurkerSyncHandler.putPlurker(interceptor, value)
                upstream.emit(Result.success(value))
            }
        }
    }
}
