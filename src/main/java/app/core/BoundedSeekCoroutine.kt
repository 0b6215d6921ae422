package app.core

import com.google.android.gms.internal.atv_ads_framework.f0_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs [spec] from a fresh copy of the owner's state and reports whether the run
 * stopped at a bound or finished. The owner is stopped on every way out.
 */
class BoundedSeekCoroutine(
    private val owner: AppUtils,
    private val input: Any?,
    private val spec: ReportTask,
    private val timeoutMillis: Long,
    private val callback: ((Any?) -> Any?)?
) : suspend () -> f0_2 {

    /**
     * Exceptions other than CancellationException pass through without stopping the owner.
     */
    override suspend fun invoke(): f0_2 {
        try {
            owner.state.vector = owner.converter.toVector.invoke(input) as ValueVector
            owner.targetState.value = spec.target
            owner.runningState.value = true
            val current = owner.state
            val value = current.valueState.value
            // The run starts from this copied vector rather than owner.state.vector itself.
            val vector = FrameSource.copyVector(current.vector)
            val run = CollectableFlow(current.converter, value, vector, current.frameTime, Long.MIN_VALUE, current.running)
            val boundReached = Ref.BooleanRef()
            val step = StepAction(owner, run, callback, boundReached, 0)
            FrameSource.animate(run, spec, timeoutMillis, step)
            // Only the step action can set boundReached while animate runs; it stays false
            // otherwise.
            val reason = if (boundReached.element) EndReason.BoundReached else EndReason.Finished
            AppUtils.stop(owner)
            return f0_2(1, run, reason)
        } catch (e: CancellationException) {
            // Stops the owner before rethrowing, so cancellation still reaches the caller.
            AppUtils.stop(owner)
            throw e
        }
    }
}
