package com.bumptech.glide

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Lifecycle helpers of the app's screens, kept under this name by the minifier (nothing of Glide's). */
object LifecycleHelpers {
    /** Runs block in the owner's lifecycle scope, so it is cancelled when the owner is destroyed. */
    fun launch(owner: LifecycleOwner, block: suspend (CoroutineScope) -> Unit): Job =
        owner.lifecycleScope.launch { block(this) }

    /**
     * Asks action first on each back press while the activity lives. When it does not answer
     * true, back goes on as it would without this callback (the activity finishes).
     */
    fun addCallback(activity: ComponentActivity, action: () -> Any?): OnBackPressedCallback {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (action() != true) {
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
        activity.onBackPressedDispatcher.addCallback(activity, callback)
        return callback
    }
}
