package app.core2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.content.ContentItem
import app.content.PreloadManager
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2
import app.event.model.ActionRemovePage
import app.home.ToolbarListener
import com.bumptech.glide.c_2
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom bar of five tabs, where each icon's view id is its tab position.
 */
class ToolbarView(view: View, private val listener: ToolbarListener) : View.OnClickListener {

    @JvmField val container: ViewGroup = view.findViewById<ViewGroup>(R.id.li_tab)!!
    private val context: Context = view.context

    // Theming
    @JvmField val toolbarHeight: Int
    // Tab icons and their normal / selected drawables
    private val icons = arrayOfNulls<ImageView>(5)
    private val normalDrawables = arrayOfNulls<TextIconDrawable>(5)
    private val selectedDrawables = arrayOfNulls<TextIconDrawable>(5)

    private var selectedIndex = 0

    // Badges
    private val badgeNormal: UnreadDotDrawable
    private val badgeSelected: UnreadDotDrawable

    init {
        val res = view.resources

        // theme
        container.setBackgroundColor(ThemeColors2.getThemeColor("toolbar.background"))
        view.findViewById<View>(R.id.divider_line2)!!.setBackgroundColor(ThemeColors2.getThemeColor("toolbar.foreground"))

        // res
        toolbarHeight = res.getDimension(R.dimen.text_size_29dp).toInt()

        // apply the toolbar height and clear the padding
        container.layoutParams.height = toolbarHeight
        container.requestLayout()
        container.setPadding(0, 0, 0, 0)

        val isMeUnread = User.getUserObject()?.hasNewNotification == true
        badgeNormal = UnreadDotDrawable(context).apply { this.showDot = isMeUnread }
        badgeSelected = UnreadDotDrawable(context).apply { this.showDot = isMeUnread }

        // icon glyphs for the five tabs
        val textIconNormal = arrayOf("\uf054", "\uf030", "\uf011", "\uf025", "\uf02b")
        val textIconSelected = arrayOf("\uf054", "\uf030", "\uf011", "\uf025", "\uf02b")

        val density = res.displayMetrics.density
        val sizeNormal = (19 * density).toInt()
        val sizeSelected = (18 * density).toInt()

        val tabRoot = container.findViewById<LinearLayout>(R.id.indextab_ll)!!
        // The arrays hold five tabs, so a sixth child would throw on indexing, and any
        // non-ImageView child fails the cast.
        for (i in 0 until tabRoot.childCount) {
            val imgView = tabRoot.getChildAt(i) as ImageView
            // onClick reads this id as the tab position, so the child order in the layout sets the
            // tab numbering.
            imgView.id = i
            imgView.setOnClickListener(this)
            icons[i] = imgView

            // Tab 3 uses the unread-dot drawables so refresh can toggle its dot in place.
            if (i == 3) {
                normalDrawables[i] = badgeNormal
                selectedDrawables[i] = badgeSelected
            } else {
                normalDrawables[i] = TextIconDrawable(textIconNormal[i])
                selectedDrawables[i] = TextIconDrawable(textIconSelected[i])
            }

            // different sizing
            val targetSize = if (textIconNormal[i] == "\uf017") sizeSelected else sizeNormal

            normalDrawables[i]?.apply {
                textSize = targetSize.toFloat()
                setTextColor(ThemeColors2.getThemeColor("toolbar.item.foreground"))
            }
            selectedDrawables[i]?.apply {
                textSize = targetSize.toFloat()
                setTextColor(ThemeColors2.getThemeColor("toolbar.item.selected.foreground"))
            }

            icons[i]?.setImageDrawable(
                if (i == selectedIndex) selectedDrawables[i] else normalDrawables[i]
            )
        }
    }

    fun selectTab(position: Int) {
        // Tab 2 never becomes selected: it calls c_2.I, and selectedIndex and the badges stay as
        // they were.
        if (position == 2) {
            c_2.I(-1L, context, null)
        } else {
            // The listener's indices skip tab 2, so positions 0, 1, 3 and 4 map to 0, 1, 2 and 3.
            val callbackIndex = if (position < 2) position else position - 1
            listener.onTabSelected(callbackIndex)
            selectedIndex = position
            refresh()
        }
    }

    /**
     * refresh Badge status
     */
    fun refresh() {
        val hasMeUnread = User.getUserObject()?.hasNewNotification == true
        // A pending entry with flags 0, an unread notification or an unconfirmed email shows the
        // dot; a null user counts as neither unread nor unconfirmed.
        val hasPending = PreloadManager.pending.any { (it as ContentItem).flags.toInt() == 0 }
        val hasUnverified = User.INSTANCE.user?.emailConfirmed == false

        val showDot = hasMeUnread || hasPending || hasUnverified

        badgeNormal.showDot = showDot
        badgeSelected.showDot = showDot

        for (i in 0 until 5) {
            // Resetting each drawable moves the selected look to selectedIndex, and invalidate
            // redraws the badge after showDot changes.
            icons[i]?.setImageDrawable(
                if (i == selectedIndex) selectedDrawables[i] else normalDrawables[i]
            )
            icons[i]?.invalidate()
        }
    }

    override fun onClick(view: View) {
        selectTab(view.id)
    }

    /**
     * MAIN thread mode because refresh touches views; only type 1 events refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(notificationEvent: ActionRemovePage) {
        if (notificationEvent.code == 1) {
            refresh()
        }
    }
}
