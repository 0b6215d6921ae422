/*
 * Binds one post's content text and its action buttons, and routes clicks and link taps in that
 * text to listeners. Construction picks the button set for the variant and then registers this
 * object as the click listener for every button. bind stores the entity, sets each button's
 * checked and enabled state, sets the count views' visibility and hands the content to
 * SylelinCellContentController. The controller reports link taps back through the
 * SylelinUrlListener methods. The Drawable.Callback methods send redraws and scheduled frames of
 * drawables to the content view.
 */
package app.sylelin.cell

import app.widget.ActionButtonBase
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.EmoticonPickerHolder
import app.analytics.AnalyticsHelper
import app.bookmark.timeline.BookmarkAdapter
import app.browser.CounterBadge
import app.browser.PostActionListener
import app.dispatch.DeferredProvider
import app.dispatch5.SylelinViewHolder
import app.editor.ResponseBinder
import app.editor.input2.Size
import app.editor.input2.ThemeColors2
import app.profile.model.SylelinEntity
import app.render.DrawUtils
import app.response.cell.TouchHandler
import app.response2.ResponseCallback
import app.sheet.ReplurkSheet
import app.timeline3.TimelineFragment
import com.bumptech.glide.GlideTrace as UnitConversions
import com.sylelin.android.R
import com.sylelin.android.data.sylelin.SylelinCellContentController
import com.sylelin.android.data.sylelin.SylelinPhotoUrlListener
import com.sylelin.android.data.sylelin.SylelinUrlListener
import com.sylelin.android.data.sylelin.UrlClickActions
import com.sylelin.android.data.user.User
import com.sylelin.android.ui.search.SearchResultActivity
import forum.ForumNavigator
import loader.BitmapLoader as DisplaySettings
import tasks.EmoticonPopupTask
import app.report.ErrorReporter as IconFontText

/**
 * One holder serves three hosts. variant picks the button wiring and how owner is cast: 0 expects
 * a PlurkerItemViewHolder, 1 a SylelinViewHolder, anything else a ResponseBinder. A mismatched pair
 * throws ClassCastException in init or onClick.
 */
class SylelinCellViewHolder(
        val itemView: View,
        val callbacks: PostActionListener,
        val photoListener: SylelinPhotoUrlListener,
        val variant: Int,
        val owner: Any,
) : View.OnClickListener, Drawable.Callback, SylelinUrlListener {

    val touchListener = TouchHandler(1, this)
    /**
     * Looked up once at construction, so every layout used with this holder must contain
     * R.id.response_content.
     */
    val contentView = itemView.findViewById<TextView>(R.id.response_content)

    /**
     * Null until the first bind, and replaced on each later bind.
     */
    var sylelin: SylelinEntity? = null
    /**
     * Created on the first emoticon tap and reused for later taps.
     */
    var popup: EmoticonPickerHolder? = null
    /**
     * Read only in bind, so a change takes effect on the next bind.
     */
    var actionsEnabled = true
    /**
     * Each lateinit button is assigned in every branch of the when in init, so it is set before
     * the click registration that follows.
     */
    lateinit var primaryActionButton: ActionButtonBase
    lateinit var secondaryActionButton: ActionButtonBase
    lateinit var tertiaryActionButton: ActionButtonBase
    /**
     * Stays null in the last variant when the binder has no binding, and the code reaches it only
     * through safe calls.
     */
    var leftCountView: TextView? = null
    var rightCountView: TextView? = null

    /**
     * Variant 0: the holder's scheduler is passed as the photo listener.
     */
    constructor(
        holder: PlurkerItemViewHolder,
        view: View,
        actionListener: BookmarkAdapter
    ) : this(
        view,
        actionListener,
        holder.scheduler,
        0,
        holder
    )
    init {
        User.getUserObject()
        // Variants 0 and 1 use counter badges with icons only; other variants use labelled buttons.
        when (variant) {
            0 -> {
                val glyph = "\uf01c"
                val suffix = ""
                // Variants 0 and 1 use size 13 with an empty suffix, which gives an icon-only
                // label.
                val favoriteLabel = IconFontText.create(13, 0, glyph, suffix)
                val replurkLabel = IconFontText.create(13, 0, "\uf02f", suffix)
                val pinLabel = IconFontText.create(13, 0, "\uf03d", "")
                val pinnedLabel = IconFontText.create(13, 0, "\uf03c", suffix)
                val leftLabel = IconFontText.create(13, 0, "\uf011", suffix)
                val rightLabel = IconFontText.create(13, 0, "\uf00e", suffix)
                // The CounterBadge arguments are the container id, the icon id, the label, the
                // count id and the color.
                primaryActionButton = CounterBadge(
                    itemView,
                    R.id.favorite_action,
                    R.id.favorite_action_icon,
                    favoriteLabel,
                    R.id.favorite_action_count,
                    -1555395
                )
                secondaryActionButton = CounterBadge(
                    itemView,
                    R.id.replurk_action,
                    R.id.replurk_action_icon,
                    replurkLabel,
                    R.id.replurk_action_count,
                    -12210113
                )
                // foregroundColor reads the theme at this moment, so this button keeps the colour
                // from construction time even if the theme changes later.
                tertiaryActionButton = ActionButtonBase(
                    itemView,
                    R.id.pin_action,
                    pinLabel,
                    pinnedLabel,
                    foregroundColor
                )
                val leftView = itemView.findViewById<TextView>(R.id.sylelin_read_count)
                leftView.text = leftLabel
                leftView.setTextColor(-4275508)
                leftCountView = leftView
                val rightView = itemView.findViewById<TextView>(R.id.response_count)
                rightView.text = rightLabel
                rightView.setTextColor(-4275508)
                rightCountView = rightView
            }
            1 -> {
                val glyph = "\uf01c"
                val suffix = ""
                val favoriteLabel = IconFontText.create(13, 0, glyph, suffix)
                val replurkLabel = IconFontText.create(13, 0, "\uf02f", suffix)
                val pinLabel = IconFontText.create(13, 0, "\uf03d", "")
                val pinnedLabel = IconFontText.create(13, 0, "\uf03c", suffix)
                val leftLabel = IconFontText.create(13, 0, "\uf011", suffix)
                val rightLabel = IconFontText.create(13, 0, "\uf00e", suffix)
                primaryActionButton = CounterBadge(
                    itemView,
                    R.id.favorite_action,
                    R.id.favorite_action_icon,
                    favoriteLabel,
                    R.id.favorite_action_count,
                    -1555395
                )
                secondaryActionButton = CounterBadge(
                    itemView,
                    R.id.replurk_action,
                    R.id.replurk_action_icon,
                    replurkLabel,
                    R.id.replurk_action_count,
                    -12210113
                )
                tertiaryActionButton = ActionButtonBase(
                    itemView,
                    R.id.pin_action,
                    pinLabel,
                    pinnedLabel,
                    foregroundColor
                )
                // The same as variant 0, but the explicit cast throws ClassCastException if the
                // view is not a TextView.
                val leftView = itemView.findViewById<View>(R.id.sylelin_read_count) as TextView
                leftView.text = leftLabel
                leftView.setTextColor(-4275508)
                leftCountView = leftView
                val rightView = itemView.findViewById<View>(R.id.response_count) as TextView
                rightView.text = rightLabel
                rightView.setTextColor(-4275508)
                rightCountView = rightView
            }
            else -> {
                val resources = itemView.resources
                // Labels in this variant are the glyph at size 12, two spaces and then a localized
                // string.
                val favoriteLabel = IconFontText.create(12, 0, "\uf01c", "  ")
                favoriteLabel.append(resources.getString(R.string.sylelin_action_like))
                val replurkLabel = IconFontText.create(12, 0, "\uf02f", "  ")
                replurkLabel.append(resources.getString(R.string.sylelin_action_replurk))
                val pinLabel = IconFontText.create(12, 0, "\uf03d", "  ")
                pinLabel.append(resources.getString(R.string.action_comment))
                // The pinned label uses the same string as the unpinned label, so the two differ
                // only by glyph.
                val pinnedLabel = IconFontText.create(12, 0, "\uf03c", "  ")
                pinnedLabel.append(resources.getString(R.string.action_comment))
                val leftLabel = IconFontText.create(12, 0, "\uf011", "  ")
                leftLabel.append(resources.getString(R.string.action_edit))
                val rightLabel = IconFontText.create(12, 0, "\uf00e", "  ")
                rightLabel.append(resources.getString(R.string.action_delete))
                // Here the button is built on the icon id, with no checked label.
                primaryActionButton = ActionButtonBase(
                    itemView,
                    R.id.favorite_action_icon,
                    favoriteLabel,
                    null,
                    -1555395
                )
                secondaryActionButton = ActionButtonBase(
                    itemView,
                    R.id.replurk_action_icon,
                    replurkLabel,
                    null,
                    -12210113
                )
                tertiaryActionButton = ActionButtonBase(
                    itemView,
                    R.id.pin_action,
                    pinLabel,
                    pinnedLabel,
                    foregroundColor
                )
                val responseBinder = (owner as ResponseBinder)
                (responseBinder.binding)?.let {
                    it.firstOptionButton.setText(leftLabel)
                    it.firstOptionButton.setTextColor(-4275508)
                    leftCountView = it.firstOptionButton
                }
                (responseBinder.binding)?.let {
                    it.secondOptionButton.setText(rightLabel)
                    it.secondOptionButton.setTextColor(-4275508)
                    rightCountView = it.secondOptionButton
                }
            }
        }
        // This runs after the when, so the buttons of every variant are dispatched through
        // onClick.
        primaryActionButton.setOnClickListener(this)
        secondaryActionButton.setOnClickListener(this)
        tertiaryActionButton.setOnClickListener(this)
        leftCountView?.setOnClickListener(this)
        rightCountView?.setOnClickListener(this)
    }

    /**
     * Kotlin runs initializers in declaration order, so this is assigned after the init block, and
     * init must not use it.
     */
    val contentController = SylelinCellContentController(
        contentView,
        this
    )

    /**
     * Variant 1: the holder's menuController is passed as the photo listener.
     */
    constructor(
        holder: SylelinViewHolder,
        view: View,
        actionListener: TimelineFragment
    ) : this(
        view,
        actionListener,
        holder.menuController, 1,
        holder
    )

    /**
     * Variant 2 falls into the else branch: responseCallback is passed as the photo listener and
     * binder is passed as the owner.
     */
    constructor(
        binder: ResponseBinder,
        layout: RelativeLayout,
        actionListener: PostActionListener,
        responseCallback: ResponseCallback
    ) : this(
        layout,
        actionListener,
        responseCallback,
        2,
        binder
    )

    /**
     * Reads the theme on every call. Only the counter badges get their count background tinted,
     * and this throws ClassCastException if that background is not a GradientDrawable.
     */
    fun applyTheme() {
        val color: Int = ThemeColors2.theme.getColor("sylelinContent.background")
        contentView.setBackgroundColor(color)
        contentView.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"))
        if (primaryActionButton is CounterBadge) {
            ((primaryActionButton as CounterBadge).countText.background as GradientDrawable).setColor(
                    color
            )
        }
        if (secondaryActionButton is CounterBadge) {
            ((secondaryActionButton as CounterBadge).countText.background as GradientDrawable).setColor(
                    color
            )
        }
    }

    /**
     * item must be non-null, because item!! throws NullPointerException. The previous sylelin's
     * content resources are released before the new item is stored.
     */
    fun bind(item: SylelinEntity?) {
        // Releases the old content before the new item is stored, so the controller does not keep
        // the previous post's resources.
        sylelin?.let {
            contentController.releaseAllResources()
            sylelin = null
        }
        sylelin = item

        itemView.context
        User.INSTANCE.user?.id
        primaryActionButton.setChecked(item!!.favorite)
        secondaryActionButton.setChecked(item.replurked)
        // The button shows as checked only when isUnread is exactly 2.
        tertiaryActionButton.setChecked(2 == item.isUnread)
        primaryActionButton.setEnabled(true)
        // Disabled for the user's own posts and for posts that cannot be replurked.
        secondaryActionButton.setEnabled(!item.isAddFromMyself && item.replurkable)
        tertiaryActionButton.setEnabled(actionsEnabled)
        // Both count views are shown only for posts with isAddFromMyself set. Otherwise they are
        // GONE and take no space.
        leftCountView?.visibility = if (item.isAddFromMyself) View.VISIBLE else View.GONE
        rightCountView?.visibility = if (item.isAddFromMyself) View.VISIBLE else View.GONE

        // The size is read again on every bind, so a changed display setting shows on the next
        // rebind.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplaySettings.contentTextSize().toFloat())
        contentController.setContentObject(item.contentObject)
        // LinkMovementMethod is what lets the clickable spans set by the controller receive taps.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.setOnTouchListener(touchListener)
    }

    /**
     * Any drawable redraws the whole content view, because the drawable argument is ignored.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        contentView.invalidate()
    }

    /**
     * Dispatch is by view id, so every layout variant must use these ids. sylelin is null until bind
     * runs and is passed on as it is.
     */
    override fun onClick(view: View) {
        val i = view.id
        val listener = callbacks
        when (i) {
            // The right count view maps to onItemHidden, and the left one maps to onItemPinned.
            R.id.response_count -> listener.onItemHidden(sylelin)
            R.id.sylelin_read_count -> listener.onItemPinned(sylelin)
            // Both the container id and the icon id are listed, because variants 0 and 1 register
            // the container and the other variant registers the icon.
            R.id.favorite_action_icon, R.id.favorite_action -> listener.onItemShared(sylelin)
            R.id.pin_action -> listener.onItemExpanded(sylelin)
            R.id.replurk_action_icon, R.id.replurk_action -> {
                // The cast throws if the view is not a TextView. Only the variant 1 path
                // dereferences it, and it throws there if the view is null.
                val textView = secondaryActionButton.view as TextView?
                val current = sylelin
                when (variant) {
                    // The result goes to the owner's formatter rather than to callbacks, and each
                    // variant passes its own code and target to DeferredProvider.
                    0 -> {
                        (owner as PlurkerItemViewHolder).textFormatter.show(
                            current,
                            DeferredProvider(8, this, current)
                        )
                        return
                    }
                    1 -> {
                        val context = textView!!.context
                        val holder = owner as SylelinViewHolder
                        // The sheet is built from the owner's post id, owner id and language, and
                        // it uses the button's context.
                        ReplurkSheet(
                            context,
                            holder.sylelinId,
                            holder.ownerId,
                            holder.language
                        ).show(
                            current,
                            DeferredProvider(9, holder, current)
                        )
                        return
                    }
                    else -> {
                        val binder = owner as ResponseBinder
                        binder.textFormatter.show(
                            current,
                            DeferredProvider(11, binder, current)
                        )
                        return
                    }
                }
            }
        }
    }

    override fun onExternalUrlClick(
        context: Context,
        s: String
    ) {
        // Every URL handler delegates to UrlClickActions and passes this holder in as the first
        // argument.
        UrlClickActions.openExternalUrl(
            this,
            context,
            s
        )
    }

    override fun onForumArticleClick(
        context: Context,
        str1: String,
        str2: Long?,
        str3: Long?
    ) {
        // Uses the item view's context, not the context parameter.
        ForumNavigator.openForumArticle(
            itemView.context,
            str1,
            str2,
            str3
        )
    }

    override fun onSylelinEmoticonUrlClick(s: String) {
        // The analytics event is logged on every emoticon tap, before the span lookup, even when
        // no popup follows.
        val bundle = Bundle()
        bundle.putLong(
            "timestamp",
            System.currentTimeMillis()
        )
        bundle.putString("view_id", "response_cell_emoticon_add")
        val firebaseAnalytics = AnalyticsHelper.firebaseAnalytics
        AnalyticsHelper.logEvent("button_click", bundle)
        if (popup == null) {
            popup = EmoticonPickerHolder(itemView, 1, true)
        }
        // If no span matches the URL, nothing is posted, although the popup holder may already
        // have been created.
        val span = contentController.getEmosImageSpan(s)
        span?.let {
            val rect = span.drawRect
            val offset = IntArray(2)
            // The span's top-left corner is taken as an offset within the content view.
            offset[0] = rect.left
            offset[1] = rect.top
            val location = IntArray(2)
            contentView.getLocationInWindow(location)
            // Convert from window coordinates to below the status bar (24dp when the height is unknown).
            location[1] -= DrawUtils.getDimensionPixelSizeByName(
                "status_bar_height",
                "dimen",
                "android",
                Resources.getSystem()
            ).let { statusBarHeight ->
                if (statusBarHeight != 0) {
                    statusBarHeight
                } else {
                    UnitConversions.dpToPx(24)
                }
            }


            val point = Point()
            // Continuing the example, a span at left 10 and top 50 gives the point (50, 278).
            point.x = location[0] + offset[0]
            point.y = location[1] + offset[1]
            val size = Size(rect.width(), rect.height())
            // Posting runs the popup task on the view's message queue after the current click
            // handling has finished.
            itemView.post(
                EmoticonPopupTask(
                    this,
                    point,
                    size,
                    s
                )
            )
        }
    }

    override fun onSylelinExternalUrlClick(
        context: Context,
        str: String
    ) {
        UrlClickActions.openSylelinExternalUrl(
            this,
            context,
            str
        )
    }

    override fun onSylelinHashTagClick(s: String) {
        val context = itemView.context
        val intent = Intent()
        intent.setClass(
            context,
            SearchResultActivity::class.java
        )
        intent.putExtra(
            "query_string",
            s
        )
        context.startActivity(intent)
    }

    override fun onSylelinPasteUrlClick(
        context: Context,
        s: String
    ) {
        UrlClickActions.openSylelinPasteUrl(
            this,
            context,
            s
        )
    }

    override fun onSylelinPhotoUrlClick(i: Int) {
        // Photo clicks require a bound sylelin, because sylelin!! throws before bind.
        val sylelinId = sylelin!!.id
        photoListener.onSylelinPhotoUrlClick(
            sylelinId,
            i
        )
    }

    override fun onSylelinTopicUrlClick(
        context: Context,
        str1: String,
        str2: String
    ) {
        UrlClickActions.openTopicUrl(
            this,
            context,
            str1,
            str2
        )
    }

    override fun onSylelinUrlClick(
        context: Context,
        j: Long
    ) {
        UrlClickActions.openSylelinUrl(
            this,
            context,
            j
        )
    }

    override fun onPlurkerUrlClick(
        context: Context,
        s: String
    ) {
        UrlClickActions.openPlurkerTimeline(
            this,
            context,
            s
        )
    }

    override fun scheduleDrawable(
        drawable: Drawable,
        runnable: Runnable,
        j: Long
    ) {
        // Drawable.Callback gives an absolute uptime, so the delay is that time minus now.
        // Example: a time of uptime + 16 gives a 16 ms delay.
        contentView.postDelayed(
            runnable,
            j - SystemClock.uptimeMillis()
        )
    }

    override fun unscheduleDrawable(
        drawable: Drawable,
        runnable: Runnable
    ) {
        // Removes the runnable whichever drawable scheduled it.
        contentView.removeCallbacks(runnable)
    }

    companion object {
        /**
         * The getter reads the theme on each access and keeps no cached value.
         */
        @JvmStatic
        val foregroundColor: Int
            get() = ThemeColors2.theme.getColor("sylelinContent.foreground")
    }
}
