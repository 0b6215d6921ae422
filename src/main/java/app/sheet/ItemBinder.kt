/*
 * Styles one two-TextView row: both labels get the given color, the second label gets an icon
 * string from ErrorReporter, and the row gets a click listener built from the host and the row
 * itself.
 */
package app.sheet

import android.view.ViewGroup
import android.widget.TextView
import app.clicks.ActionClickListener
import app.report.ErrorReporter

class ItemBinder(
    private val textColor: Int,
    private val host: ReportSylelinView
) : (ViewGroup) -> Unit {
    override fun invoke(container: ViewGroup) {
        container.let { group ->
            (group.getChildAt(0) as TextView).apply {
                setTextColor(textColor)
            }
            (group.getChildAt(1) as TextView).apply {
                text = ErrorReporter.iconString(14, 0, "\uf04f", "")
                setTextColor(textColor)
            }
            group.setOnClickListener(ActionClickListener(24, host, group))
        }
    }
}
