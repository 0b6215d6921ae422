/*
 * Acts only on ON_DESTROY: it treats host as a Context to get the input method manager, then uses
 * a shared helper to read that manager's lock. Under the lock it checks the served view and the
 * flag. It reads isActive only when the served view is detached and fetchFlag returns true.
 */
package app.input

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InputMethodLeakCleaner(private val host: DismissClickListener) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        val context = host
        val imm = context.getSystemService("input_method") as InputMethodManager
        val helper = helperLazy.value
        val lockServe = helper.fetchLock(imm) ?: return
        // A return inside this block leaves onStateChanged entirely and releases the lock, so a
        // missing served view or an attached one ends the method.
        val cleared = synchronized(lockServe) {
            val serv = helper.fetchServedView(imm) ?: return
            if (serv.isAttachedToWindow) return
            helper.fetchFlag(imm)
        }
        if (cleared) {
            // only the call matters; the result is unused
            imm.isActive
        }
    }

    companion object {
        /**
         * Built by InputMethodHelperFactory on first access and shared by every instance.
         */
        private val helperLazy = lazy(InputMethodHelperFactory)
    }
}
