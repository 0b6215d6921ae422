/*
 * Row holder for an ItemListView list. It gives the first child a selection-indicator background
 * built from the theme's tint and toolbar foreground colors, colors the label, and sends row taps
 * to ActionClickListener with code 21.
 */
package app.sheet

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.drawable.SelectionIndicatorDrawable
import app.editor.input2.ThemeColors2

class ToolbarItemHolder(
    owner: ItemListView,
    container: ViewGroup) : RecyclerView.ViewHolder(container) {

    /**
     * Kept as a plain View, so child 0 may be any view type; only child 1 must be a TextView.
     */
    val iconView = container.getChildAt(0).apply {
        val color = ThemeColors2.theme.color("tint")
        val toolbarForeground = ThemeColors2.theme.color("toolbar.item.foreground")
        background = SelectionIndicatorDrawable(color, toolbarForeground)
    }

    val labelView = (container.getChildAt(1) as TextView).apply {
        setTextColor(ThemeColors2.theme.color("table.item.foreground"))
    }

    init {
        container.setOnClickListener(ActionClickListener(21, owner, this))
    }
}
