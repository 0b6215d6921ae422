package tasks

import android.graphics.Point
import app.adapter.EmosActionDialog
import app.editor.input2.Size
import app.sylelin.cell.SylelinCellViewHolder

/**
 * Posted by a plurk cell when an emoticon in its text is tapped: opens the cell's emoticon picker
 * at point (window coordinates below the status bar) over an emoticon of the given size, offering
 * to save the emoticon at url into one of the user's groups.
 */
class EmoticonPopupTask(
    val holder: SylelinCellViewHolder,
    val point: Point,
    val size: Size,
    val url: String,
) : Runnable {

    override fun run() {
        // The holder creates its picker before posting this task.
        holder.popup!!.setup(point, size, EmosActionDialog(holder.itemView.context, url), "sylelin_cell_emoticon_add")
    }
}
