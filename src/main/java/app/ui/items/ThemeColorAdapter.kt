/*
 * Supplies one square colour swatch per theme in setting.themeObjects, each drawn by a
 * RoundedIconDrawable filled with that theme's "main" colour. The swatch at currentThemeIndex
 * shows the drawable's icon. Views are recycled, all swatches share one ClickHandler, and each
 * view carries its position in its tag.
 */
package app.ui.items

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import app.forum.article.ClickHandler
import com.sylelin.android.kotlin.ui.setting.ThemeSetting

class ThemeColorAdapter(private val setting: ThemeSetting) : BaseAdapter() {
    private val density: Float = setting.resources.displayMetrics.density
    /**
     * Converts 40 dp to pixels, e.g. density 2.0 gives 80 px per swatch side.
     */
    private val itemSize: Int = (40 * density).toInt()
    private val clickListener: ClickHandler = ClickHandler(1, setting, this)

    override fun getCount(): Int {
        return setting.themeObjects.size
    }

    override fun getItem(i: Int): Any {
        return Any()
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        // Only newly created views get size, background and listener; recycled views keep them,
        // which is why the cast on the background below holds.
        val view = view ?: View(setting).also {


            it.layoutParams = AbsListView.LayoutParams(itemSize, itemSize)
            it.background = RoundedIconDrawable(18 * density)
            it.setOnClickListener(clickListener)
        }
        val background = view.background as RoundedIconDrawable

        val theme = setting.themeObjects[i]
        val color = theme.getColor("main")
        background.showIcon = (i == setting.currentThemeIndex)
        // Keeps the RGB of the theme colour and forces full opacity, e.g. 0x80123456 becomes
        // 0xFF123456.
        background.fillPaint.color = (0xFFFFFF and color) or ((1f * 0xFF).toInt() shl 24)
        view.invalidate()
        // The tag is the only per-item state on the view, because the single click listener is
        // shared by every swatch.
        view.tag = i
        return view
    }
}
