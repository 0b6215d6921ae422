/*
 * Builds the content of a popup that offers to save an emoticon image into one of the user's
 * custom groups. setup stores the action source, then bindData reads the image URL from the dialog
 * item, pulls a hash out of it and loads the groups and emoticon count synchronously. createView
 * rebuilds the shared container in one of two ways. If the email is unconfirmed, it shows a
 * validate prompt and logs a screen_view event. Otherwise it shows the emoticon preview, a section
 * chosen by mode and limits, and an action button. It then measures the result at 80% of screen
 * width and stores the size that getSize returns.
 */
package app.adapter

import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AnalyticsHelper
import app.common.CountCustomEmos
import app.common.LoadCustomEmosGroups
import app.common.LoadEmosByHash
import app.core.DelegatingHandler
import app.dispatch2.Dispatcher
import app.drawable.CircleBackgroundDrawable
import app.drawable.PlusIconDrawable
import app.editor.input2.Size
import app.editor.input2.ThemeColors2
import app.editor.input2.UrlPatterns
import app.emoticon.CenteredImageView
import app.emoticon2.EmoticonImageLoader
import app.emoticon2.EmoticonToolbar
import app.image2.ImageLoadTask
import app.image2.ImageLoader
import app.storage.LoadEmoticonRunnable
import app.ui.input.GroupPickerDialog
import actions.DelayedAction
import com.sylelin.android.data.emoticon.CustomEmosGroup
import com.sylelin.android.data.emoticon.Emos
import com.sylelin.android.data.user.User
import com.sylelin.android.data.user.UserObject
import com.sylelin.android.util.view.SylelinTextButton
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class EmoticonPickerHolder(
    view: View?,
    mode: Int,
    showCloseButton: Boolean
) : ContentViewHolder(view) {
    /**
     * Set only when createView builds the group strip (state 0); other branches leave the previous
     * toolbar in place.
     */
    var toggle: EmoticonToolbar? = null
    /**
     * Taken from item.data in bindData; the confirmed branch of createView dereferences it with
     * !!, so it must be non-null by then.
     */
    @JvmField var emoticonUrl: String? = null
    /**
     * First capture group of UrlPatterns.emoticonUrlPattern in the URL, or empty when the URL is
     * null or does not match; mode 1 looks the emoticon up by this value.
     */
    var emoticonHash: String? = null
    /**
     * Reset to 0 on every bindData.
     */
    var selectedIdx: Int = 0
    var item: GroupPickerDialog? = null
    /**
     * Chooses between the two top-level branches of createView.
     */
    var emailConfirmed: Boolean = false
    /**
     * Kept across createView calls so later builds clear and refill the same LinearLayout instead
     * of creating a new one.
     */
    var container: LinearLayout? = null
    /**
     * Index 0 holds the width and index 1 the measured height from the last createView; both stay
     * 0 until then.
     */
    val mTouch = IntArray(2)
    /**
     * One toolbar item is built per group, in list order, with the item index equal to the list
     * position.
     */
    var groups: List<CustomEmosGroup> = ArrayList()
    /**
     * Compared with DEFAULT_EMOTICON_LIMIT (60, non-premium) and HARD_EMOTICON_LIMIT (1250) when
     * choosing the state in mode 1.
     */
    var emoticonCount: Int = 0
    var validateRunnable: DelayedAction? = null
    @JvmField var fromAction: String? = null
    val handler = Dispatcher(27, this)
    /**
     * Attached to the bottom button: insertButtonClick in state 0, gotoPremiumClick in state 2,
     * createEmoticonClick in states 1 and 3.
     */
    val insertButtonClick = ButtonClickListener(this, 0)
    val gotoPremiumClick = ButtonClickListener(this, 1)
    val createEmoticonClick = ActionClickListener(this, 2)
    /**
     * Mode 1 enables the saved/limit checks and the trailing add item; in every other mode the
     * state is 0, and mode 0 also replaces the button text.
     */
    val bindingType: Int = mode
    /**
     * When true, the preview sits inside an inflated row that also carries a close button.
     */
    val listType: Boolean = showCloseButton
    /**
     * Refreshed on each bindData; its isPremium flag lifts the 60-emoticon limit.
     */
    var user: UserObject? = User.getUserObject()

    init {
        callback = DelegatingHandler(20, this)
    }

    /**
     * Built from mTouch, so it reflects only the most recent createView, or 0x0 before the first
     * one.
     */
    override fun getSize(): Size {
        return Size(this.mTouch[0], this.mTouch[1])
    }

    override fun createView(): View {
        val density = context.getResources().getDisplayMetrics().density
        // Dips are converted to pixels; at density 2.0 this gives smallMargin 8, margin 20,
        // itemSize 100 and buttonHeight 60.
        val smallMargin = (4.0f * density).toInt()
        val margin = (10.0f * density).toInt()
        val itemSize = (ITEM_SIZE_DP * density).toInt()
        val buttonHeight = (density * 30.0f).toInt()
        val svcWindow = context.getSystemService("window")
        val windowManager = svcWindow as WindowManager
        val metrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(metrics)
        // The popup is 80% of the display width, for example 864 px on a 1080 px wide screen.
        val width = (metrics.widthPixels * 0.8).toInt()

        val layout: LinearLayout
        val current = this.container
        if (current == null) {
            layout = LinearLayout(context)
            this.container = layout
            // -2 is WRAP_CONTENT, and orientation 1 is vertical, so children stack top to bottom.
            val params = ViewGroup.LayoutParams(width, -2)
            layout.setOrientation(1)
            layout.setLayoutParams(params)
        } else {
            // Clearing first keeps a rebuild from appending a second copy of every child.
            current.removeAllViews()
            layout = current
        }

        if (this.emailConfirmed) {
            val imageView: View = CenteredImageView(context)
            if (this.listType) {
                // Inflated with attachToRoot false because the row is added to layout explicitly
                // below.
                val closeRow = LayoutInflater.from(context).inflate(2131493026, parent, false)
                imageView.setLayoutParams(FrameLayout.LayoutParams(itemSize, itemSize))
                closeRow.findViewById<FrameLayout>(2131296845).addView(imageView)
                val closeButton = closeRow.findViewById<ImageView>(2131297635)
                closeButton.setImageTintList(ColorStateList.valueOf(ThemeColors2.iconColor))
                closeButton.setOnClickListener(ActionClickListener(this, 0))
                layout.addView(closeRow)
            } else {
                val params = LinearLayout.LayoutParams(itemSize, itemSize)
                imageView.setLayoutParams(params)
                params.topMargin = margin
                // Gravity 1 centers the preview horizontally in the vertical layout.
                params.gravity = 1
                imageView.setLayoutParams(params)
                layout.addView(imageView)
            }
            val url = this.emoticonUrl!!
            var listener: View.OnClickListener? = null
            // The image load is queued on the view's message queue rather than run inline.
            imageView.post(LoadEmoticonRunnable(imageView, url, null, 1))

            val mode = this.bindingType
            // 0: pick a group, 1: already saved, 2: free limit reached, 3: hard limit reached
            val state: Int
            // Example: not yet saved, count 60 and not premium gives 2; premium with count 1250
            // gives 3; premium with count 100 gives 0. The premium check comes first, so a
            // non-premium user at 1300 still gets 2.
            if (mode == 1) {
                val hash = this.emoticonHash!!
                // runBlocking holds the calling thread until the lookup by hash completes; a
                // non-null result means the emoticon is already saved.
                val emoticon = runBlocking(EmptyCoroutineContext, LoadEmosByHash(hash, null)) as Emos?
                if (emoticon != null) {
                    state = 1
                } else {
                    val count = this.emoticonCount
                    if (count >= DEFAULT_EMOTICON_LIMIT && !user!!.isPremium) {
                        state = 2
                    } else if (count >= HARD_EMOTICON_LIMIT) {
                        state = 3
                    } else {
                        state = 0
                    }
                }
            } else {
                state = 0
            }

            val label: String
            val color: Int
            if (state == 0) {
                val title = TextView(context)
                val titleParams = LinearLayout.LayoutParams(-1, -2)
                titleParams.topMargin = margin
                titleParams.leftMargin = margin
                title.setLayoutParams(titleParams)
                title.setTextColor(ThemeColors2.subtleColor)
                // The title text depends on whether mode is 1.
                title.setText(context.getString(if (mode == 1) 2131886148 else 2131886723))
                layout.addView(title)

                val frame = FrameLayout(context)
                val frameParams = LinearLayout.LayoutParams(-1, itemSize)
                frameParams.leftMargin = smallMargin
                frame.setLayoutParams(frameParams)
                LayoutInflater.from(context).inflate(2131492972, frame)

                val loaders = ArrayList<EmoticonImageLoader>()
                var index = 0
                // A group with id 1 and any group without a thumbnail get fixed drawables flagged
                // as placeholders; others start an asynchronous thumbnail load that targets the
                // loader.
                for (group in this.groups) {
                    val id = group.id
                    val loader = EmoticonImageLoader(context, index)
                    if (id == 1) {
                        loader.setDrawableRes(2131231005)
                        loader.loadingPlaceholder = true
                    } else if (group.thumbnailUrl.isEmpty()) {
                        loader.setDrawableRes(2131231007)
                        loader.loadingPlaceholder = true
                    } else {
                        val thumbnailUrl = group.thumbnailUrl
                        ImageLoader.getInstance(context).load(ImageLoadTask(thumbnailUrl, loader, 4, Any()))
                    }
                    loader.listener = this.handler
                    loaders.add(loader)
                    index++
                }

                // In mode 1 an extra add item follows the groups, at index groups.size.
                if (mode == 1) {
                    val addLoader = EmoticonImageLoader(context, index)
                    val plusIconDrawable = PlusIconDrawable(context)
                    plusIconDrawable.setColors(
                        ThemeColors2.theme.getColor("hotEmoticons.emoticon.add.foreground"),
                        ThemeColors2.theme.getColor("hotEmoticons.emoticon.add.background")
                    )
                    addLoader.drawable = plusIconDrawable
                    addLoader.listener = this.handler
                    loaders.add(addLoader)
                }

                // The loaders list is assigned before buildItems, and the tints are set before
                // refreshItems.
                val toolbar = EmoticonToolbar(frame, null)
                toolbar.groups = loaders
                toolbar.buildItems()
                this.toggle = toolbar
                val normalTint = ThemeColors2.theme.getColor("toolbar.foreground")
                val selectedTint = ThemeColors2.theme.getColor("hotEmoticons.emoticon.add.background")
                toolbar.normalTint = normalTint
                toolbar.selectedTint = selectedTint
                toolbar.refreshItems()

                layout.addView(frame)
                // State 0 ends with the insert button in the icon color.
                color = ThemeColors2.iconColor
                label = context.getString(2131886143)
                listener = this.insertButtonClick
            } else {
                // States 2 and 3 add a centered notice, state 1 adds a start-aligned one; any
                // other value gets an empty label, color -1 and no listener.
                if (state != 1) {
                    if (state == 2) {
                        val limitText = TextView(context)
                        val limitParams = LinearLayout.LayoutParams(-1, -2)
                        limitParams.topMargin = margin
                        limitParams.leftMargin = margin
                        limitText.setLayoutParams(limitParams)
                        limitText.setText(context.getString(2131886445))
                        limitText.setGravity(1)
                        limitText.setTextColor(ThemeColors2.linkColor)
                        layout.addView(limitText)
                        color = ThemeColors2.linkColor
                        label = context.getString(2131886719)
                        listener = this.gotoPremiumClick
                    } else if (state != 3) {
                        label = ""
                        color = -1
                    } else {
                        val limitText = TextView(context)
                        val limitParams = LinearLayout.LayoutParams(-1, -2)
                        limitParams.topMargin = margin
                        limitParams.leftMargin = margin
                        limitText.setLayoutParams(limitParams)
                        limitText.setText(context.getString(2131886446))
                        limitText.setGravity(1)
                        limitText.setTextColor(ThemeColors2.subtleColor)
                        layout.addView(limitText)
                        color = ThemeColors2.iconColor
                        label = context.getString(2131886442)
                        listener = this.createEmoticonClick
                    }
                } else {
                    val savedText = TextView(context)
                    val savedParams = LinearLayout.LayoutParams(-1, -2)
                    savedParams.topMargin = margin
                    savedParams.leftMargin = margin
                    savedText.setLayoutParams(savedParams)
                    savedText.setText(context.getString(2131886178))
                    // 8388611 is Gravity.START.
                    savedText.setGravity(8388611)
                    savedText.setTextColor(ThemeColors2.subtleColor)
                    layout.addView(savedText)
                    color = ThemeColors2.iconColor
                    label = context.getString(2131886442)
                    listener = this.createEmoticonClick
                }
            }

            val sylelinTextButton = SylelinTextButton(context)
            val buttonParams = LinearLayout.LayoutParams(-1, buttonHeight)
            buttonParams.leftMargin = margin
            buttonParams.rightMargin = margin
            buttonParams.topMargin = margin
            buttonParams.bottomMargin = margin
            sylelinTextButton.setLayoutParams(buttonParams)
            // -1 is opaque white text; applyColor sets the button color chosen above.
            sylelinTextButton.setTextColor(-1)
            sylelinTextButton.applyColor(color)
            sylelinTextButton.setRoundBackgroundRadius(0.4f)
            sylelinTextButton.setGravity(17)
            // Unit 1 is dip, so the text is 14 dp.
            sylelinTextButton.setTextSize(1, 14.0f)
            // Mode 0 always shows the fixed string instead of the state label; its state is always
            // 0, so the listener is still insertButtonClick.
            sylelinTextButton.setText(if (mode == 0) context.getString(2131886318) else label)
            sylelinTextButton.setOnClickListener(listener)
            layout.addView(sylelinTextButton)
        } else {
            // Unconfirmed-email branch: a message plus a round tinted button whose click goes to
            // ActionClickListener with code 1.
            val message = TextView(context)
            val messageParams = LinearLayout.LayoutParams(-1, -2)
            messageParams.topMargin = margin
            message.setLayoutParams(messageParams)
            message.setGravity(17)
            message.setPadding(0, margin, 0, margin)
            message.setText(MSG_NEED_TO_CORRECT_VALIDATE)
            val validateButton = TextView(context)
            val validateParams = LinearLayout.LayoutParams(-2, -2)
            validateParams.gravity = 1
            validateParams.bottomMargin = margin
            validateButton.setPadding(margin, margin, margin, margin)
            validateButton.setLayoutParams(validateParams)
            validateButton.setGravity(17)
            validateButton.setTextColor(-1)
            validateButton.setText(MSG_VALIDATE)
            val circleBackgroundDrawable = CircleBackgroundDrawable(context)
            val tint = ThemeColors2.theme.getColor("tint")
            circleBackgroundDrawable.setColors(tint, tint)
            validateButton.setBackground(circleBackgroundDrawable)
            validateButton.setOnClickListener(ActionClickListener(this, 1))
            layout.addView(message)
            layout.addView(validateButton)

            // Logged on every createView that takes this branch, with the hash and the action
            // source passed to setup.
            val bundle = Bundle()
            bundle.putLong("timestamp", System.currentTimeMillis())
            bundle.putString("screen_name", "add_emoticon_dialog")
            bundle.putString("emo_hash_id", this.emoticonHash)
            bundle.putString("from_action", this.fromAction)
            AnalyticsHelper.logEvent("screen_view", bundle)
        }

        // Int.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED, so the height is free while
        // the width is capped; the measured height is stored for getSize.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, Int.MIN_VALUE)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        layout.measure(widthSpec, heightSpec)
        this.mTouch[0] = width
        this.mTouch[1] = layout.getMeasuredHeight()
        return layout
    }

    fun bindData(item: GroupPickerDialog) {
        this.item = item
        // Links the dialog item back to this holder.
        item.popup = this
        // A null item.data is allowed, but a non-String value throws ClassCastException.
        this.emoticonUrl = item.data as String?
        this.user = User.getUserObject()
        // Throws if there is no user object or it has no plurker.
        this.emailConfirmed = user!!.plurker!!.emailConfirmed
        this.selectedIdx = 0
        val url = this.emoticonUrl
        var hash = ""
        if (url != null) {
            val matcher = UrlPatterns.emoticonUrlPattern.matcher(url)
            if (matcher.find()) {
                val id = matcher.group(EMOTICON_URL_ID_GROUP)
                if (id != null) {
                    hash = id
                }
            }
        }
        this.emoticonHash = hash
        @Suppress("UNCHECKED_CAST")
        this.groups = runBlocking(EmptyCoroutineContext, LoadCustomEmosGroups(2, null)) as List<CustomEmosGroup>
        this.emoticonCount = (runBlocking(EmptyCoroutineContext, CountCustomEmos(2, null)) as Number).toInt()
    }

    /**
     * fromAction is stored before bindData, and data is bound before positionTask is set and
     * update runs.
     */
    fun setup(pt: Point, size: Size, resultCode: GroupPickerDialog, fromAction: String) {
        this.fromAction = fromAction
        bindData(resultCode)
        positionTask = PopupPositionTask(this, pt, size, false)
        update()
    }

    companion object {
        /**
         * Cap for users without premium; HARD_EMOTICON_LIMIT applies to everyone.
         */
        private const val DEFAULT_EMOTICON_LIMIT = 60
        private const val EMOTICON_URL_ID_GROUP = 1
        private const val HARD_EMOTICON_LIMIT = 1250
        private const val ITEM_SIZE_DP = 50.0f
        private const val MSG_NEED_TO_CORRECT_VALIDATE = 2131886798
        private const val MSG_VALIDATE = 2131887233
    }
}
