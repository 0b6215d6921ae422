/*
 * Copies a fixed string to the system clipboard when a view is long-pressed, then shows a long
 * toast confirming the copy.
 */
package app.ui.items

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.adapter.DialogUtils
import com.sylelin.android.kotlin.ui.setting.NotificationSetting

class ClipCopyListener(private val setting: NotificationSetting, private val parent: ViewGroup, private val text: String) :
    View.OnLongClickListener {
  override fun onLongClick(v: View): Boolean {
    val clipboard = setting.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The "fcm" label only names the clip; the pasted content is the text passed to the
    // constructor.
    val clip = ClipData.newPlainText("fcm", text)
    clipboard.setPrimaryClip(clip)

    DialogUtils.showToast(parent.context, "copy successfully", Toast.LENGTH_LONG)
    // Returning true marks the long press as consumed, so the view does not also treat it as a
    // normal click.
    return true
  }
}
