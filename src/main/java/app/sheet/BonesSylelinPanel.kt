/*
 * Runs a slide-up panel around a bones request for one sylelin. bindSylelin looks up the author in
 * Plurkers, inflates a new sylelin_cell preview into contentContainer2, and records sylelinId and
 * source. show() then resets count, caps bonesLeft, switches the views to a loading state and
 * hands the plurker id, sylelinId, targetId and source to callback.submitWithoutDetails.
 * showBonesState, showErrorMessage, showRetryMessage and showSuccessToast each hide loadingView
 * and present an outcome. The counter, send and report buttons hand this panel to their listener
 * objects.
 */
package app.sheet

import com.sylelin.android.R
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.widget.ActionButtonBase
import app.adapter.DialogUtils
import app.browser.CounterBadge
import app.clicks.ActionClickListener
import androidx.core.content.ContextCompat
import app.drawable.CircleBackgroundDrawable
import app.editor.input2.ImageLoader
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2
import app.emoticon.GiftDialogTouchListener
import app.model5.MaskVisibility
import app.sylelin.cell.SylelinCellViewHolder
import app.util3.AppUtils
import app.profile.model.SylelinEntity
import app.report.ErrorReporter
import com.sylelin.android.data.sylelin.SylelinCellContentController
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.plurker.Plurkers
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.view.SylelinLoadingView
import com.sylelin.android.util.view.SylelinTextButton
import java.util.Calendar

/**
 * Slide-up panel that previews one sylelin and lets the user pick a count, message and mask setting.
 * Call bindSylelin before show(), because show() dereferences plurker and source with !!.
 */
class BonesSylelinPanel(context: Context, @JvmField val callback: ReportSubmitter) : SylelinSlideUpWindow(context) {

    /**
     * Set in show() to the total bones minus one, capped at 24. showBonesState treats any value
     * below 1 as nothing left.
     */
    @JvmField var bonesLeft = 0
    /**
     * Starts at 1 and is set back to 1 on every show().
     */
    @JvmField var count = 1
    @JvmField val bonesContainer: ViewGroup
    val bonesText: TextView
    @JvmField val buttonContainer: ViewGroup
    @JvmField val resultContainer: ViewGroup
    @JvmField val loadingView: SylelinLoadingView
    @JvmField val messageEdit: EditText
    @JvmField val maskSwitch: SwitchCompat
    @JvmField val countText: TextView
    val messageView: TextView
    @JvmField val contentContainer2: ViewGroup

    /**
     * Both are set by bindSylelin and read with !! in show(). They persist between shows, so a
     * later show() submits the last bound sylelin again.
     */
    @JvmField var plurker: Plurker? = null
    @JvmField var source: GiftRecipientType? = null

    @JvmField var sylelinId: Long? = null
    @JvmField var targetId: Long? = null

    val root: ViewGroup = LayoutInflater.from(context).inflate(R.layout.bones_sylelin_panel, null, false) as ViewGroup

    init {
        views.add(root)

        contentContainer2 = root.findViewById(R.id.content_container2)
        // Clips the previewed sylelin cell to the rounded outline of the background set below.
        contentContainer2!!.setClipToOutline(true)
        contentContainer2!!.background = CircleBackgroundDrawable(context).apply {
            setupColor(Color.WHITE, Color.WHITE)
            alphaFactor = 0.5f
        }

        resultContainer = root.findViewById(R.id.result_container)
        loadingView = root.findViewById(R.id.loading_view)
        messageView = root.findViewById(R.id.text_view)
        bonesContainer = root.findViewById(R.id.bones_container)

        // 數量的加減控制
        val countContainer = root.findViewById<ViewGroup>(R.id.counter_container)
        // This local shadows the countText property, which is assigned later from
        // buttonContainer's count_text view. The counter listeners receive this local view, not
        // the property.
        val countText = countContainer.getChildAt(1) as TextView
        countText.text = count.toString()

        val minus = countContainer.getChildAt(0) as ImageView
        minus.setImageDrawable(PlusMinusDrawable(false))
        // Minus and plus use the same listener class and are told apart by the last argument, 0 or
        // 1. Both receive the panel and the counter's text view.
        minus.setOnClickListener(CoinStepListener(this, countText, 0))

        val plus = countContainer.getChildAt(2) as ImageView
        plus.setImageDrawable(PlusMinusDrawable(true))
        plus.setOnClickListener(CoinStepListener(this, countText, 1))

        // 大頭菜剩餘數量
        bonesText = root.findViewById(R.id.text)

        messageEdit = root.findViewById(R.id.message_edit)
        messageEdit.background = CircleBackgroundDrawable(context, 0).apply {
            setupColor(Color.WHITE, Color.WHITE)
        }
        // Touches are handled by GiftDialogTouchListener, and ScrollingMovementMethod lets long
        // messages scroll inside the field.
        messageEdit.setOnTouchListener(GiftDialogTouchListener(4))
        messageEdit.movementMethod = ScrollingMovementMethod()

        maskSwitch = root.findViewById(R.id.switch_view)
        ThemeColors2.tintSwitch(maskSwitch)

        val sendButton = root.findViewById<SylelinTextButton>(R.id.action_button1).apply {
            setRoundBackgroundColor(Color.WHITE)
            // Send taps go to ActionClickListener with code 26 and this panel. This listener is
            // given the context, where the row holders pass themselves.
            setOnClickListener(ActionClickListener(26, this@BonesSylelinPanel, context))
        }

        buttonContainer = root.findViewById(R.id.action_container)
        // Unlike the local counter text above, this view sits inside buttonContainer.
        this.countText = buttonContainer.findViewById(R.id.count_text)

        buttonContainer.findViewById<SylelinTextButton>(R.id.button2).apply {
            setRoundBackgroundColor(Color.WHITE)
            // button2 and button3 share ReportClickListener and are told apart by the 0 or 1
            // argument.
            setOnClickListener(ReportClickListener(this@BonesSylelinPanel, 0))
        }

        buttonContainer.findViewById<SylelinTextButton>(R.id.button3).apply {
            setRoundBackgroundColor(Color.WHITE)
            setOnClickListener(ReportClickListener(this@BonesSylelinPanel, 1))
        }
    }

    override fun getContentView(): ViewGroup {
        return root
    }

    /**
     * Replaces the window's backdrop with the background25 color resource.
     */
    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(context, R.color.background25)
    }

    override fun show() {
        val user = User.getUserObject()
        // Every show() discards the previous choice and starts again from 1.
        count = 1

        // 最大給 24 個
        val left = user?.totalBonesCounts ?: 0
        // One bone is subtracted, then takeUnless yields null above 24 and the elvis supplies 24.
        // For example, 30 bones gives 24, 10 gives 9, and 0 or no user gives -1, which
        // showBonesState reports as empty.
        bonesLeft = (left - 1).takeUnless {
            it > 24
        } ?: 24

        // 每次都使用預設值
        maskSwitch.isChecked = false
        // In the loading state the spinner shows and the message is INVISIBLE, so it keeps its
        // space. The bones and button areas are removed until a result method runs.
        loadingView.visibility = View.VISIBLE
        messageView.visibility = View.INVISIBLE
        resultContainer.visibility = View.VISIBLE
        bonesContainer.visibility = View.GONE
        buttonContainer.visibility = View.GONE
        // Throws a NullPointerException if bindSylelin was never called. targetId may still be null
        // here.
        callback.submitWithoutDetails(
            plurker!!.id,
            sylelinId,
            targetId,
            source!!
        )

        // The request is sent before super.show(), so the views are already in the loading state
        // when the window appears.
        super.show()
    }

    /**
     * Ends loading and shows the sylelin_report_error text. resultContainer stays visible, as
     * show() left it.
     */
    fun showErrorMessage() {
        loadingView.visibility = View.GONE
        messageView.text = context.getString(R.string.sylelin_report_error)
        messageView.visibility = View.VISIBLE
    }

    fun showBonesState(isCountLeft: Boolean) {
        loadingView.visibility = View.GONE

        // Success needs both the caller's flag and at least one bone left. For example,
        // isCountLeft true with bonesLeft 0 goes to the else branch.
        val isValid = isCountLeft && bonesLeft >= 1
        val bonesContainer = bonesContainer
        val resultContainer = resultContainer
        if (isValid) {
            val user = User.getUserObject()
            // Formats post_bones_success with the user's total, read again here, and the capped
            // bonesLeft. A total of 10 bones gives the arguments 10 and 9.
            val state = context.getString(
                R.string.post_bones_success,
                user?.totalBonesCounts ?: 0,
                bonesLeft
            )
            bonesText.text = state
            resultContainer.visibility = View.GONE
            bonesContainer.visibility = View.VISIBLE
        } else {
            // The message depends on the flag alone. A true flag reaches here only when bonesLeft
            // is below 1 and gives post_bones_list_empty; false gives post_bones_too_much.
            val res = isCountLeft.takeIf { it }?.let {
                R.string.post_bones_list_empty
            } ?: R.string.post_bones_too_much
            messageView.text = context.getString(res)
            messageView.visibility = View.VISIBLE
            // Neither branch touches buttonContainer, so it stays GONE from show().
            resultContainer.visibility = View.VISIBLE
            bonesContainer.visibility = View.GONE
        }
    }

    /**
     * Has the same effect as showErrorMessage: loading ends and sylelin_report_error is shown.
     */
    fun showRetryMessage() {
        loadingView.visibility = View.GONE
        messageView.text = context.getString(R.string.sylelin_report_error)
        messageView.visibility = View.VISIBLE
    }

    /**
     * The panel is dismissed first, then the long toast is raised with the panel's context.
     */
    fun showSuccessToast() {
        loadingView.visibility = View.GONE

        dismiss()

        val state = context.getString(R.string.post_bones_result)
        DialogUtils.showToast(context, state, Toast.LENGTH_LONG)
    }

    /**
     * Throws IllegalStateException when Plurkers has no entry for the sylelin's author. Sets sylelinId
     * and source for the next show().
     */
    fun bindSylelin(sylelin: SylelinEntity, enableTranslate: Boolean) {
        // Plurkers.instance is indexed by id here and again below for the replurker.
        val plurkerManager = Plurkers.instance
        plurker = plurkerManager[sylelin.plurkerId]
        // Fails before any view work, because every later step and show() read plurker with !!.
        if (null == plurker) {
            throw IllegalStateException("plurker objects must be available")
        }

        sylelinId = sylelin.id
        // targetId is not touched here, so it keeps whatever value it already had.
        source = GiftRecipientType.SYLELIN

        // A new sylelin cell is inflated on every bind. The previous one is dropped when
        // contentContainer2 is cleared below.
        val sylelinContainer = LayoutInflater.from(context)
            .inflate(R.layout.sylelin_cell, null, false) as ViewGroup
        // The cell and its content_container both get the sylelinContent background color.
        sylelinContainer.setBackgroundColor(
            ThemeColors2.theme.color("sylelinContent.background")
        )

        // 挖出重要內容
        val contentContainer = sylelinContainer.findViewById<ViewGroup>(R.id.content_container).apply {
            setBackgroundColor(
                ThemeColors2.theme.color("sylelinContent.background")
            )
        }

        // pornContainer and replurkText are found inside contentContainer, so hiding
        // contentContainer further down hides them too.
        val pornContainer = contentContainer.findViewById<TextView>(R.id.bottom_left_indicator).apply {
            setTextColor(Color.WHITE)
            background = CircleBackgroundDrawable(context, 0).apply {
                setColorFilter(PorterDuffColorFilter(-12942064, PorterDuff.Mode.SRC_ATOP))
            }
            // The label is an icon glyph followed by a space and the icon_font_zip string.
            text = ErrorReporter.iconText(11, 0, "\uf02f", " " + context.resources.getString(R.string.icon_font_zip))
        }

        // 挖出回噗資訊
        val replurkContainer = sylelinContainer.findViewById<View>(R.id.replurk_title_container)
        val replurkText = contentContainer.findViewById<View>(R.id.replurk_text) as TextView

        // 挖出大頭照
        val plurkerIcon = sylelinContainer.findViewById<ImageView>(R.id.plurker_icon)
        val plurkerIconLoader = ImageLoader(plurkerIcon)

        // 挖出生日圖示
        val birthdayIndicator = sylelinContainer.findViewById<ImageView>(R.id.icon_birthday)

        // 挖出暱稱
        val plurkerNameView = sylelinContainer.findViewById<TextView>(R.id.plurker_name)

        val actionButton = sylelinContainer.findViewById<SylelinTextButton>(R.id.qualifier_button).apply {
            setRoundBackgroundRadius(0.5f)
        }

        val qualifierView = sylelinContainer.findViewById<TextView>(R.id.qualifier_text_view).apply {
            text = ErrorReporter.iconText(16, 0, "\uf060", "")
            visibility = View.GONE
        }

        val responseCountView = sylelinContainer.findViewById<TextView>(R.id.response_count)

        val brightIndicator = sylelinContainer.findViewById<View>(R.id.special_accessory_container).apply {
            background = ColorDrawable(ThemeColors2.theme.color("timeline.sylelin.private.background"))
        }

        val pinnedIndicator = sylelinContainer.findViewById<View>(R.id.pinned_indicator).apply {
            background = ColorDrawable(ThemeColors2.theme.color("timeline.sylelin.pinned.background"))
        }

        val markerIndicator = sylelinContainer.findViewById<View>(R.id.marker_indicator).apply {
            background = ColorDrawable(ThemeColors2.theme.color("timeline.sylelin.bookmark.background"))
        }

        val coinButton = sylelinContainer.findViewById<SylelinTextButton>(R.id.coin_button).apply {
            setRoundBackgroundColor(ThemeColors2.linkColor)
        }

        // The controller receives the cell's replurk_content_view text view, with null as its
        // second argument, and is given the sylelin's content further down.
        val sylelinController = SylelinCellContentController(sylelinContainer.findViewById<TextView>(R.id.replurk_content_view), null)

        val pornLockButton = sylelinContainer.findViewById<SylelinTextButton>(R.id.porn_lock_button).apply {
            setRoundBackgroundRadius(0.3f)
            applyColor(ThemeColors2.theme.color("timeline.sylelin.pornLock.background"))
            setTextColor(ThemeColors2.theme.color("timeline.sylelin.pornLock.foreground"))
        }

        // Both badges are built from view ids in the cell. Their counts and checked states are
        // filled in at the end of this method.
        val sylelinBadge = CounterBadge(sylelinContainer, R.id.button_favorite_background, R.id.button_favorite,
            ErrorReporter.iconText(13, 0, "\uf01c", ""), R.id.favorite_title, -1555395)
        val replurkBadge = CounterBadge(sylelinContainer, R.id.button_replurk_background, R.id.button_replurk,
            ErrorReporter.iconText(13, 0, "\uf02f", ""), R.id.replurk_title, -12210113)
        val responseButton = ActionButtonBase(sylelinContainer, R.id.action_button2,
            ErrorReporter.iconText(13, 0, "\uf03d", ""), ErrorReporter.iconText(13, 0, "\uf03c", ""),
            SylelinCellViewHolder.foregroundColor)

        // infoView, timestampView and hintView get only their icon and color here. Nothing below
        // changes them, so the first two stay GONE.
        val infoView = sylelinContainer.findViewById<TextView>(R.id.bottom_right_indicator1).apply {
            text = ErrorReporter.iconText(13, 0, "\uf011", "")
            setTextColor(-4275508)
            visibility = View.GONE
        }

        val timestampView = sylelinContainer.findViewById<TextView>(R.id.bottom_right_indicator2).apply {
            text = ErrorReporter.iconText(13, 0, "\uf00e", "")
            setTextColor(-4275508)
            visibility = View.GONE
        }

        val hintView = sylelinContainer.findViewById<ImageView>(R.id.hint_icon).apply {
            val expandedDrawable = TextIconDrawable("\uf053")
            setColorFilter(-4275508)
            setImageDrawable(expandedDrawable)
        }

        val container = contentContainer2
        container.removeAllViews()
        container.addView(sylelinContainer, ViewGroup.LayoutParams(-1, -2))

        // The author's bigImageUrl is loaded into the icon view, with true as the second argument.
        plurkerIconLoader.load(
            plurker!!.bigImageUrl,
            true
        )

        // 分析生日狀態
        val isBirthdayToday = plurker?.plurkerBirthday?.let {
            // The birthday is compared with today's Calendar. When there is no birthday, the elvis
            // gives false and the indicator is hidden.
            it.compareDayOfYear(Calendar.getInstance())
        } ?: false

        birthdayIndicator.visibility = isBirthdayToday.let {
            if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        plurkerNameView.text = plurker!!.displayName

        // 製作暱稱顏色，空值或 000000 時用主題的前景色
        val namedColor = plurker!!.nameColor
        // For example, nameColor ff8800 becomes Color.parseColor with #ff8800. Text that
        // parseColor cannot read makes it throw IllegalArgumentException.
        val textColor = if (namedColor != null) {
            if (namedColor.isEmpty() || namedColor == "000000") {
                ThemeColors2.theme.color("sylelinContent.foreground")
            } else {
                Color.parseColor("#$namedColor")
            }
        } else {
            ThemeColors2.theme.color("sylelinContent.foreground")
        }
        plurkerNameView.setTextColor(textColor)

        // A null qualifier counts as ":". Both ":" and freestyle hide the button; any other value
        // shows the translated text, colored by the theme color keyed on the raw value.
        val qualifierRaw = sylelin.qualifier ?: ":"
        if (qualifierRaw == ":" || qualifierRaw == "freestyle") {
            actionButton.visibility = View.GONE
        } else {
            actionButton.text = sylelin.qualifierTranslated
            actionButton.applyColor(
                ThemeColors2.getThemeColor(qualifierRaw)
            )
            actionButton.visibility = View.VISIBLE
        }

        sylelinController.setContentObject(
            sylelin.contentObject
        )

        val isPorn = sylelin.isPorn
        // qualifierView, with the icon set above, is shown only for adult sylelins.
        qualifierView.visibility = isPorn.let {
            if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The replurker comes from the same Plurkers cache. When it is missing, the replurk title
        // and the whole content container are hidden, including the adult-content label and
        // replurk text.
        val replurker = plurkerManager[sylelin.replurkerId]

        if (null == replurker) {
            contentContainer.visibility = View.GONE
            replurkContainer.visibility = View.GONE
        } else {
            replurkText.text = replurker.displayName
            contentContainer.visibility = View.VISIBLE
            replurkContainer.visibility = View.VISIBLE
        }

        val responseCount = sylelin.responseCount
        responseCountView.text = responseCount.toString()
        // A count of 0 hides the view instead of showing 0.
        responseCountView.visibility = if (responseCount == 0) View.GONE else View.VISIBLE

        // The private-background strip follows AppUtils.hasFlag, and the bookmark strip follows
        // isBookmark.
        brightIndicator.visibility = if (AppUtils.hasFlag(sylelin)) View.VISIBLE else View.GONE
        markerIndicator.visibility = if (sylelin.isBookmark) View.VISIBLE else View.GONE

        val coins = sylelin.coins
        if (coins > 0) {
            // For example, 3 coins gives the coin glyph followed by " x 3".
            coinButton.text = ErrorReporter.iconText(9, 0, "\uf03f", " x $coins")
            coinButton.visibility = View.VISIBLE
        } else {
            coinButton.visibility = View.GONE
        }

        val myUser = User.getUserObject()
        // Compares the user's pinned sylelin with the id stored above. With no user, the left side
        // is null.
        val isPinned2 = myUser?.pinnedSylelinId == sylelinId
        pinnedIndicator.visibility = if (isPinned2) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 使用者設定遮罩顯示時，成人內容加上鎖定按鈕
        val isMasked = myUser?.porn == MaskVisibility.SHOWING_WITH_MASK
        // The lock button needs all three conditions: an adult sylelin, a user whose porn setting
        // is SHOWING_WITH_MASK, and enableTranslate. With no user, isMasked is false.
        pornLockButton.visibility = if (isPorn && isMasked && enableTranslate) {
            View.VISIBLE
        } else {
            View.GONE
        }

        sylelinBadge.setCount(sylelin.favoriteCount)
        sylelinBadge.setChecked(sylelin.favorite)
        replurkBadge.setCount(sylelin.replurkersCount)
        replurkBadge.setChecked(sylelin.replurked)
        // Replurking is disabled for the user's own sylelins and for any not marked replurkable.
        replurkBadge.setEnabled(!sylelin.isAddFromMyself && sylelin.replurkable)

        // Only the value 2 counts as unread; any other value leaves the response button unchecked.
        val isUnread = 2 == sylelin.isUnread
        responseButton.setChecked(isUnread)
    }
}
