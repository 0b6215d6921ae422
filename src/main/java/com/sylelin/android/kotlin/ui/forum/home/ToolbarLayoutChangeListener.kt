/*
 * On the first layout change it receives, adds a status-bar height to the toolbar's current height
 * and sets the toolbar's width to MATCH_PARENT.
 */
package com.sylelin.android.kotlin.ui.forum.home

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.f_2
import app.render.DrawUtils

internal class ToolbarLayoutChangeListener(
    private val toolbar: Toolbar
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first because reassigning layoutParams requests another layout pass; if the
        // listener stayed registered, it would keep adding the status-bar height.
        view.removeOnLayoutChangeListener(this)

        val lp = toolbar.layoutParams
        val toolbarHeight = toolbar.height
        val resId = DrawUtils.getDimensionPixelSizeByName(
            "status_bar_height",
            "dimen",
            "android",
            Resources.getSystem()
        )
        // A lookup result equal to Resources.ID_NULL (0) falls back to f_2.p(24).
        val statusBarHeight = if (resId != Resources.ID_NULL) {
            resId
        } else {
            f_2.p(24)
        }
        lp.height = toolbarHeight + statusBarHeight
        toolbar.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // lp is the same object as toolbar.layoutParams, so the width set above is kept.
        // Reassigning applies both changes and triggers a new layout.
        toolbar.layoutParams = lp
    }
}
