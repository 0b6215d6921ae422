package app.ui

import android.content.Intent
import android.content.IntentSender
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import app.forum.article.ForumInfoFragment
import pagefetch.ShowToastEvent
import java.io.Serializable

/**
 * Runs one of four deferred callbacks chosen by kind. target and data must have the types that
 * branch casts to, or run throws ClassCastException.
 */
class ResultRunnable : Runnable {
    val kind: Int
    val requestCode: Int
    val target: Any?
    val data: Any?

    constructor(requestCode: Int, kind: Int, target: Any?, data: Any?) {
        this.kind = kind
        this.requestCode = requestCode
        this.target = target
        this.data = data
    }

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
            else -> {
                // Here requestCode carries a total height. With a 120-pixel header and addHeight
                // 160, 900 gives 900 - 120 - 160 = 620.
                val scrollView = target as ScrollView
                val forumInfoFragment = data as ForumInfoFragment
                val layoutParams = scrollView.getLayoutParams() as LinearLayout.LayoutParams
                val addHeight = com.bumptech.glide.f_2.p(64)
                val binding = forumInfoFragment.binding
                // A header not yet laid out reports 0, leaving the scroll view taller.
                val existingHeight = (binding.headerView as TextView).getHeight()
                layoutParams.height = requestCode - existingHeight - addHeight
                scrollView.setLayoutParams(layoutParams)
            }
        }
    }
}
