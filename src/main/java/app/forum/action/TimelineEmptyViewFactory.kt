/*
 * Builds the timeline's empty-state view by inflating a layout and setting its warning text and
 * its themed foreground color.
 */
package app.forum.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.editor.input2.ThemeColors2
import com.sylelin.android.R
import header.HeaderProvider

class TimelineEmptyViewFactory : HeaderProvider() {
    override fun createView(parent: FrameLayout): View {
        // attachToRoot is false, so the parent is used only for layout parameters and the view is
        // returned unattached.
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_empty_timeline, parent, false
        ) as ViewGroup
        view.findViewById<TextView>(R.id.warning_text).run {
            setText(R.string.текст_предупреждения_нет_контента)
            // The color is read from the current theme each time a view is created.
            setTextColor(ThemeColors2.current.getColor("timeline.foreground"))
        }

        return view
    }
}
