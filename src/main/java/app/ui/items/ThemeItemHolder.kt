/*
 * Holds the title TextView of a row and fills it from ItemData. The View constructor (mode 0)
 * finds the title by id and sets text only for ITEM_GROUP_TITLE items. The FrameLayout constructor
 * (mode 1) takes the first child as the title, applies the theme's table item colours once, and
 * always sets the text.
 */
package app.ui.items

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.editor.input2.ThemeColors2
import com.sylelin.android.R

class ThemeItemHolder : ItemViewHolder {

  private val titleView: TextView
  private val mode: Int

  constructor(view: View) : super(view) {
    this.mode = 0
    this.titleView= view.findViewById(R.id.item_title)
  }

  constructor(layout: FrameLayout) : super(layout) {
    this.mode = 1
    // the layout's first child is the title text
    val titleView = layout.getChildAt(0) as TextView
    titleView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"))
    this.titleView = titleView
    layout.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"))
  }

  override fun bind(itemData: ItemData, type: ItemType) {
    when (this.mode) {
      0 -> {

        if (itemData.itemType === ItemType.ITEM_GROUP_TITLE) titleView.text = itemData.titleText

      }
      else -> {
        titleView.text = itemData.titleText
      }
    }
  }
}
