/*
 * Row holder for BonesListPanel. It takes the icon and label from the row's first two children and
 * sends taps on the whole row to ActionClickListener with code 20.
 */
package app.sheet

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener

class BonesOptionHolder(
    @JvmField val owner: BonesListPanel,
    container: LinearLayout) : RecyclerView.ViewHolder(container) {

    @JvmField var item: ItemObject? = null
    /**
     * Child 0 must be an ImageView and child 1 a TextView, or these casts throw
     * ClassCastException.
     */
    @JvmField val iconView = container.getChildAt(0) as ImageView
    @JvmField val labelView = container.getChildAt(1) as TextView

    init {
        container.setOnClickListener(ActionClickListener(20, owner, this))
    }
}
