/*
 * Builds a grid cell for each creature in CreatureCatalog, showing its image or a placeholder
 * circle, a karma label, a lock for premium-only items and a check on the selected creature.
 * Theme-derived drawables and colour filters are created once and shared by all cells.
 * notifyDataSetChanged rebuilds them from the current theme before the list redraws, so it must be
 * called after a theme change. getView builds a fresh four-child FrameLayout and then reads the
 * children back by index, so the add order (icon, text, lock, check) must stay fixed.
 */
package app.ui.items

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.drawable.CircleBackgroundDrawable
import app.drawable.SelectionIndicatorDrawable
import app.editor.input2.ThemeColors2
import app.response2.MenuClickListener
import app.render.DrawUtils
import com.sylelin.android.R
import com.sylelin.android.kotlin.ui.setting.ThemeSetting

class ThemeTableAdapter(private val setting: ThemeSetting) : BaseAdapter() {
  private val density: Float = setting.resources.displayMetrics.density
  private val itemSize: Int = (60 * density).toInt()
  /**
   * A snapshot array of the catalog's values taken at construction, in the map's iteration order;
   * positions index into it.
   */
  @JvmField val items: Array<CreatureItem> = (CreatureCatalog.creatureMap as Map<*, CreatureItem>).values.toTypedArray()
   val selectedBackground: CircleBackgroundDrawable = CircleBackgroundDrawable(setting, 0).also {
     // Keeps the foreground RGB with alpha 0x11, e.g. 0xFF202020 becomes 0x11202020, a faint
     // highlight behind the selected cell.
     val color =  0x11000000 or (setting.currentThemeObject.getColor("table.item.foreground") and 0x00FFFFFF)
     it.setColors(color, color)
   }
   val checkIcon: SelectionIndicatorDrawable =
       SelectionIndicatorDrawable(ThemeColors2.accentColor, ThemeColors2.accentColor).also {
         it.isFilled = true
         it.invalidateSelf()
       }
  var normalFilter: PorterDuffColorFilter =
      getColoredFilter(setting.currentThemeObject.getColor("table.item.foreground"))
  var accentFilter: PorterDuffColorFilter =
      getColoredFilter(ThemeColors2.highlightColor)

  /**
   * Mixes the given colour with the theme's item background through blendColors at 0.2f. SRC_ATOP
   * then tints only the non-transparent pixels of the image.
   */
  private fun getColoredFilter(color: Int): PorterDuffColorFilter {
    val blend = ThemeColors2.blendColors(color, 0.2f, this.setting.currentThemeObject.getColor("table.item.background"))
    return PorterDuffColorFilter(
       blend, PorterDuff.Mode.SRC_ATOP)
  }

  override fun getCount(): Int {
    return items.size
  }

  override fun getItem(i: Int): Any {
    return Any()
  }

  override fun getItemId(i: Int): Long {
    return i.toLong()
  }

  override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {

    // No convertView reuse: each call creates new views and a new click listener.
    val layout = FrameLayout(setting)
    layout.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

    val icon = ImageView(setting)
    icon.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT)
    val padding = (3 * density).toInt()
    icon.setPadding(padding, padding, padding, padding)
    icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
    layout.addView(icon)

    val textView = TextView(setting)
    textView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT)
    textView.gravity = Gravity.CENTER
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
    layout.addView(textView)

    val lockIcon = ImageView(setting)
    val iconSize = (20 * density).toInt()
    val lockIconParams = FrameLayout.LayoutParams(
        iconSize, iconSize)
    lockIconParams.gravity = Gravity.CENTER
    lockIcon.layoutParams = lockIconParams
    lockIcon.setImageResource(R.drawable.off)
    layout.addView(lockIcon)

    // This fourth child is later read as the check indicator.
    val bgView = ImageView(setting)
    val bgSize = (15 * density).toInt()
    val bgParams = FrameLayout.LayoutParams(
        bgSize, bgSize
    )
    val bgMargin = (5 * density).toInt()
    bgParams.setMargins(bgMargin, bgMargin, 0, 0)
    bgView.layoutParams = bgParams
    layout.addView(bgView)

    // The listener receives this adapter and the position, not the item itself.
    layout.setOnClickListener(MenuClickListener(this, i,setting))

    val item = items[i]

    // Only the cell whose creatureId matches the setting gets the shared highlight; all other
    // cells get no background.
    layout.background =
        if (item.creatureId == setting.creatureId) selectedBackground else null
    val imageView = layout.getChildAt(0) as ImageView
    val isSpecial = item.premiumOnly
    val imageResId = item.imageResId
    // An imageResId of 0 means no image resource, so a tinted CircleIconDrawable is shown instead.
    if (imageResId != 0) {
      imageView.setImageResource(imageResId)
      // Selected items show untinted; otherwise premium-only items get the accent tint and the
      // rest get the normal tint.
      imageView.setColorFilter(
          if (item.selected) null else if (isSpecial) accentFilter else normalFilter)
    } else {
      val bg = CircleIconDrawable(setting)
      val color = setting.currentThemeObject.getColor("table.item.foreground")
      val colorWithAlpha = ThemeColors2.blendColors(color, 0.2f, this.setting.currentThemeObject.getColor("table.item.background"))
      imageView.setColorFilter(colorWithAlpha)
      imageView.setImageDrawable(bg)
    }

    val textView1 = layout.getChildAt(1) as TextView
    // The label is empty for selected items or karma of 0 or less; otherwise DrawUtils.appendInt
    // builds it from the karma value and the "Karma\n" text.
    textView1.text = if (item.selected  || item.karmaValue<=0) "" else with(DrawUtils) { item.karmaValue.appendInt("Karma\n") }
    textView1.setTextColor(setting.currentThemeObject.getColor("table.item.foreground"))

    val lock = layout.getChildAt(2) as ImageView
    // The lock shows only for premium-only items that are not selected.
    lock.visibility = if (!item.selected && isSpecial) View.VISIBLE else View.GONE

    val check = layout.getChildAt(3) as ImageView
    // Uses the same creatureId test as the background, so the highlight and the check always mark
    // the same cell.
    check.setImageDrawable(
        if (item.creatureId == setting.creatureId) checkIcon else null)

    return layout
  }

  /**
   * Shared colours are rebuilt before super so the cells redrawn by the list pick up the current
   * theme.
   */
  override fun notifyDataSetChanged() {
    val color =  0x11000000 or (setting.currentThemeObject.getColor("table.item.foreground") and 0x00FFFFFF)
    selectedBackground.setColors(color, color)
    normalFilter = getColoredFilter(setting.currentThemeObject.getColor("table.item.foreground"))
    accentFilter = getColoredFilter(ThemeColors2.highlightColor)
    super.notifyDataSetChanged()
  }
}
