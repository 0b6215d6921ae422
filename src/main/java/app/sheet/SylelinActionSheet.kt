/*
 * Shows a slide-up menu of actions for one sylelin. bind records the sylelin's ownership, pin and
 * bookmark state. It then restyles the lazily built layout row by row: an accent-colored icon, a
 * label in the item foreground color, the shared click listener and, for some rows, a visibility
 * decided by those flags and the user's premium status. bind ends with show, but it returns early
 * while the sheet is visible, so the sheet must be hidden before it can describe another sylelin.
 */
package app.sheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener
import compose.SheetLayoutFactory
import app.profile.model.SylelinEntity
import app.util3.AppUtils
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2
import java.text.SimpleDateFormat

class SylelinActionSheet(context: Context) : SylelinSlideUpWindow(context) {

    /**
     * These flags and onActionSelected are written only by a bind that passes the visibility
     * check. They keep their values until the next such bind.
     */
    var isOwnSylelin: Boolean = false
    var isPinned: Boolean = false
    var isFavorited: Boolean = false
    var onActionSelected: ((Any?) -> Any?)? = null
    /**
     * Built once, on the first getContentView, and reused by every bind, so rows whose visibility
     * depends on the sylelin set it in both branches.
     */
    val rootLazy = lazy(SheetLayoutFactory(context, 2))
    /**
     * One listener, built with this sheet, is attached to every clickable row below.
     */
    val clickListener = MemberListClickListener(23, this)

    override fun getContentView(): ViewGroup = rootLazy.value as ViewGroup

    fun bind(sylelin: SylelinEntity, onActionSelected: ((Any?) -> Any?)?) {
        // A sheet that is showing or mid-animation ignores a new bind, so its fields and rows keep
        // describing the previous sylelin.
        if (isVisible()) return

        isOwnSylelin = sylelin.isAddFromMyself
        // This is true only when the current user's pinnedSylelinId equals this sylelin's id, and
        // it picks the pin row's label.
        isPinned = User.getUserObject()?.pinnedSylelinId == sylelin.id
        isFavorited = sylelin.isBookmark
        this.onActionSelected = onActionSelected

        val root = getContentView()
        // A new formatter is built on each bind, with the default locale and time zone, and both
        // the posted and edited dates use it.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val accentColor = ThemeColors2.theme.getColor("tint")
        val childColor = ThemeColors2.theme.getColor("table.item.foreground")

        root.findViewById<TextView>(2131297178).apply {
            // The formatted posted time is passed as the format argument of the string resource.
            text = resources.getString(2131887038, dateFormat.format(sylelin.posted))
            setTextColor(childColor)
        }

        root.findViewById<TextView>(2131296611).apply {
            // Hidden when the sylelin has never been edited, that is, when lastEdited is null.
            sylelin.lastEdited?.let { date ->
                text = resources.getString(2131886424, dateFormat.format(date))
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
            setTextColor(childColor)
            // The listener is attached whether or not the row is shown.
            setOnClickListener(clickListener)
        }

        root.findViewById<ViewGroup>(2131297329).apply {
            (getChildAt(0) as ImageView).apply {
                setImageDrawable(TextIconDrawable("\uf00a"))
                setColorFilter(accentColor)
            }
            (getChildAt(1) as TextView).apply {
                text = resources.getString(2131887081)
                setTextColor(childColor)
            }
            setOnClickListener(clickListener)
            // Only an isUnread value of exactly 1 shows this row; 0 or any other value hides it.
            visibility = if (sylelin.isUnread == 1) View.VISIBLE else View.GONE
        }

        // Unlike its neighbours, this row never has its visibility set here, so it keeps whatever
        // the layout gave it.
        root.findViewById<ViewGroup>(2131297336).apply {
            (getChildAt(0) as ImageView).apply {
                setImageDrawable(TextIconDrawable("\uf04d"))
                setColorFilter(accentColor)
            }
            (getChildAt(1) as TextView).apply {
                text = resources.getString(2131887242)
                setTextColor(childColor)
            }
            setOnClickListener(clickListener)
        }

        root.findViewById<ViewGroup>(2131297326).apply {
            (getChildAt(0) as ImageView).apply {
                setImageDrawable(TextIconDrawable("\uf03f"))
                setColorFilter(accentColor)
            }
            (getChildAt(1) as TextView).apply {
                text = resources.getString(2131887224)
                setTextColor(childColor)
            }
            setOnClickListener(clickListener)
            // Offered only for someone else's sylelin and only to premium users; a missing user
            // hides it.
            visibility = if (!isOwnSylelin && User.getUserObject()?.isPremium == true) View.VISIBLE else View.GONE
        }

        root.findViewById<ViewGroup>(2131296350).apply {
            (getChildAt(0) as ImageView).apply {
                setImageDrawable(TextIconDrawable("\uf05e"))
                setColorFilter(accentColor)
            }
            (getChildAt(1) as TextView).apply {
                // The label switches on sylelin.isBookmark, which was copied into isFavorited
                // above.
                text = resources.getString(
                    if (isFavorited) 2131887452 else 2131887337
                )
                setTextColor(childColor)
            }
            setOnClickListener(clickListener)
            // A missing user object counts as not premium, which hides the row whatever the
            // bookmark state.
            val isPremium = User.getUserObject()?.isPremium ?: false
            visibility = if (isPremium) View.VISIBLE else View.GONE
        }

        // Pin toggle, offered only on own plurks of premium users
        root.findViewById<ViewGroup>(2131296351).apply {
            // Beyond the premium and own-sylelin checks, pinning is also withheld when
            // AppUtils.hasFlag is true for the sylelin or when sylelin.isMyAnonymous is set.
            val canPin = isOwnSylelin &&
                User.getUserObject()?.isPremium == true &&
                !AppUtils.hasFlag(sylelin) &&
                !sylelin.isMyAnonymous
            if (canPin) {
                (getChildAt(0) as ImageView).apply {
                    setImageDrawable(TextIconDrawable("\uf061"))
                    setColorFilter(accentColor)
                }
                (getChildAt(1) as TextView).apply {
                    text = resources.getString(
                        if (isPinned) 2131887450 else 2131886955
                    )
                    setTextColor(childColor)
                }
                setOnClickListener(clickListener)
                visibility = View.VISIBLE
            } else {
                // Only visibility changes here, so a hidden row keeps the icon, label and listener
                // from an earlier bind.
                visibility = View.GONE
            }
        }

        // This row and the next never have their visibility changed here.
        root.findViewById<ViewGroup>(2131296519).apply {
            (getChildAt(0) as ImageView).apply {
                setImageDrawable(TextIconDrawable("\uf04a"))
                setColorFilter(accentColor)
            }
            (getChildAt(1) as TextView).apply {
                text = resources.getString(2131886333)
                setTextColor(childColor)
            }
            setOnClickListener(clickListener)
        }

        root.findViewById<ViewGroup>(2131296518).apply {
            (getChildAt(0) as ImageView).apply {
                setImageDrawable(TextIconDrawable("\uf049"))
                setColorFilter(accentColor)
            }
            (getChildAt(1) as TextView).apply {
                text = resources.getString(2131886331)
                setTextColor(childColor)
            }
            setOnClickListener(clickListener)
        }

        root.findViewById<ViewGroup>(2131297228).apply {
            // Only other users' sylelins get this row; for an own sylelin it is hidden without
            // being restyled.
            if (isOwnSylelin) {
                visibility = View.GONE
            } else {
                (getChildAt(0) as ImageView).apply {
                    setImageDrawable(TextIconDrawable("\uf03e"))
                    setColorFilter(accentColor)
                }
                (getChildAt(1) as TextView).apply {
                    text = resources.getString(2131887142)
                    setTextColor(childColor)
                }
                setOnClickListener(clickListener)
                visibility = View.VISIBLE
            }
        }

        // The early return above has already ensured the state is HIDING, which show requires.
        show()
    }

    /** The more button the sheet opens from: it turns as the sheet opens and turns back as it closes. */
    fun setAnchor(view: View) = initRotationAnimators(view)

    /** Binds the plurk whose more button was tapped and shows the sheet (see bind). */
    fun show(sylelin: SylelinEntity, onActionSelected: ((Any?) -> Any?)?) = bind(sylelin, onActionSelected)
}
