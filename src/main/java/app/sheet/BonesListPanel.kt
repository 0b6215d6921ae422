/*
 * Shows a list of ItemObject rows in a slide-up window. setItems only copies rows into items, and
 * show() calls notifyDataSetChanged so the RecyclerView redraws them before the window opens.
 * MenuItemAdapter is given this panel, whose public items and colors it can read.
 */
package app.sheet

import com.sylelin.android.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.input2.ThemeColors2
import java.util.AbstractList
import java.util.ArrayList

class BonesListPanel(context: Context) : SylelinSlideUpWindow(context) {

    val adapter: MenuItemAdapter
    @JvmField val iconColor = ThemeColors2.theme.color("table.item.icon.foreground")
    @JvmField val items = ArrayList<ItemObject>()
    val root: ViewGroup
    @JvmField val textColor = ThemeColors2.theme.color("table.item.foreground")

    init {
        root = LayoutInflater.from(context).inflate(R.layout.board_menu_panel, null, false) as ViewGroup
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the panel fills the width and is only as
        // tall as its content.
        root.layoutParams = ViewGroup.LayoutParams(-1, -2)

        adapter = MenuItemAdapter(this)
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(context)
    }

    override fun getContentView(): ViewGroup {
        return root
    }

    override fun show() {
        adapter.notifyDataSetChanged()

        super.show()
    }

    /**
     * Refills the same ArrayList in place without notifying the adapter, so the new rows appear at
     * the next show().
     */
    fun setItems(list: AbstractList<ItemObject>) {
        items.clear()
        items.addAll(list)
    }
}
