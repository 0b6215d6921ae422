package app.ui

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.forum.article.ForumInfoFragment

/**
 * Runs a deferred callback chosen by kind (the ActivityResultRegistry kinds 0 to 2 are in
 * ResultRunnableInternals). target and data must have the types that branch casts to, or run
 * throws ClassCastException.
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
            else -> {
                // Here requestCode carries a total height. With a 120-pixel header and addHeight
                // 160, 900 gives 900 - 120 - 160 = 620.
                val scrollView = target as ScrollView
                val forumInfoFragment = data as ForumInfoFragment
                val layoutParams = scrollView.getLayoutParams() as LinearLayout.LayoutParams
                val addHeight = com.bumptech.glide.f_2.p(64)
                val binding = forumInfoFragment.binding
                // A header not yet laid out reports 0, leaving the scroll view taller.
                val existingHeight = (binding.headerText as TextView).getHeight()
                layoutParams.height = requestCode - existingHeight - addHeight
                scrollView.setLayoutParams(layoutParams)
            }
        }
    }
}
