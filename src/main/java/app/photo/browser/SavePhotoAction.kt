/*
 * Coroutine body that passes the activity and text to y_2.m and reports its Boolean result with a
 * long toast: a string resource from the activity when true, the literal "Error" when false.
 */
package app.photo.browser

import android.widget.Toast
import app.adapter.DialogUtils
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.ui.photo.PhotoBrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SavePhotoAction(
    private val activity: PhotoBrowserActivity,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = y_2.m(activity, text)
        if (saved) {
            DialogUtils.showToast(activity, activity.getString(2131887179), Toast.LENGTH_LONG)
            return
        }
        DialogUtils.showToast(activity, "Error", Toast.LENGTH_LONG)
    }
}
