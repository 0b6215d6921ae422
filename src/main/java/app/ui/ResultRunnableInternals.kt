package app.ui

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import pagefetch.ShowToastEvent
import java.io.Serializable

/**
 * The kinds of ResultRunnable that R8 merged in from androidx.activity (ComponentActivity's
 * ActivityResultRegistry launching a synchronous result, dispatching it, or cancelling an intent
 * sender request). Nothing in the app constructs ResultRunnable with these kinds; kept verbatim,
 * they stay out of the build (tools/left-out.txt).
 */
class ResultRunnableInternals(
    val requestCode: Int,
    val kind: Int,
    val target: Any?,
    val data: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val ev = target as ShowToastEvent
                val task = ev.task as ReportTask
                task.report(requestCode, data as Serializable?)
            }
            1 -> {
                // Only the wrapped value is forwarded, dispatched as if a result had arrived for
                // requestCode.
                val params = data as ActivityResultContract.SynchronousResult<*>
                val result = params.value as Serializable?
                val registry = target as ActivityResultRegistry
                registry.dispatchResult(requestCode, result)
            }
            2 -> {
                // The cancelled result carries the send failure as an extra, so the receiving
                // contract can read the exception.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", data as IntentSender.SendIntentException?)
                val registry = target as ActivityResultRegistry
                // result code 0 is RESULT_CANCELED
                registry.dispatchResult(requestCode, 0, intent)
            }
            else -> throw IllegalArgumentException("ResultRunnableInternals kind $kind")
        }
    }
}
