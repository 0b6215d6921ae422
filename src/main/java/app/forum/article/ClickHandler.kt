/*
 * Click listener whose kind picks the action: kind 0 copies a holder's raw response text and
 * closes it, while any other kind treats the context as ThemeSetting and previews the theme named
 * by the clicked view's tag.
 */
package app.forum.article

import android.content.Context
import android.view.View
import app.ui.items.ThemeColorAdapter
import app.util.HttpUtils
import com.sylelin.android.kotlin.ui.setting.ThemeSetting

class ClickHandler(private val kind: Int, private val context: Context, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as MemberActionsHolder).run {
                // A null contentRaw copies an empty string instead of skipping the copy.
                HttpUtils.copyTextToClipboard(context, response.contentRaw ?: "")
                dismiss()
            }
            else -> (context as ThemeSetting).run {
                target as ThemeColorAdapter
                // The tag must be an Int; a null view or a tag of another type throws here.
                val index = view?.tag as Int
                // Clicking the theme already previewed does nothing, so there is no redraw or
                // reapply.
                if (index != currentThemeIndex) {
                    currentThemeIndex = index
                    target.notifyDataSetChanged()
                    // The action stays visible only while the preview differs from the saved
                    // choice, e.g. current 2 with selected 0 shows it.
                    titleBarWidget.setActionVisible(currentThemeIndex != selectedThemeIndex)
                    applyTheme()
                }
            }
        }
    }
}
