/*
 * Binds one response row in a RecyclerView and handles every tap on it. A tap on the row toggles
 * an action panel with the posted time, edit time and a reply or edit button, and updates the
 * adapter's highlighted row. The detail button fills and shows a reusable menu, and link taps
 * inside the content text go through the SylelinUrlListener callbacks. It also acts as the
 * Drawable.Callback for drawables in the content text. The response, and for some taps the owner,
 * must be set before the first tap or panel toggle.
 */
package app.response.cell

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.EmosActionDialog
import app.adapter.EmoticonPickerHolder
import app.analytics.AnalyticsHelper
import app.callbacks.NotificationParams
import app.editor.input2.Size
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2
import utils.ResourceUtils
import app.response2.ResponseCallback
import app.sheet.SylelinDetailView
import com.sylelin.android.R
import com.sylelin.android.data.sylelin.SylelinCellContentController
import com.sylelin.android.data.sylelin.SylelinUrlListener
import com.sylelin.android.data.sylelin.ResponseSylelin
import com.sylelin.android.data.sylelin.UrlClickActions
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.plurker.Plurkers
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.response.view.ResponseLauncher
import com.sylelin.android.ui.search.SearchResultActivity
import com.sylelin.android.util.view.SylelinTextButton
import java.text.SimpleDateFormat
import ui.holder.ResponseAdapter

/**
 * The responseView argument is kept as listener (editor launcher and activity), listener as
 * photoClickListener, and adapter's target is later cast to ResponseAdapter.
 */
class ResponseCellViewHolder(itemView: View, responseView: ResponseLauncher?, listener: ResponseCallback, adapter: NotificationParams?) : RecyclerView.ViewHolder(itemView), View.OnClickListener, SylelinUrlListener, Drawable.Callback {

    /**
     * Created on the first emoticon tap and reused for later ones.
     */
    var emoticonAddHelper: EmoticonPickerHolder? = null
    /**
     * Read by setDetailsVisible(true), onClick and the photo callback; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var response: ResponseSylelin
    /**
     * Nullable, but an avatar tap, or a reply on a response with an empty handleName, dereferences
     * it with !!, so it must be set before those taps.
     */
    var owner: Plurker? = null
    /**
     * Decides only whether the delete entry of the detail menu is shown.
     */
    var canDelete: Boolean = false
    val listener: ResponseLauncher?
    val photoClickListener: ResponseCallback
    val adapter: NotificationParams?
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Read once when the holder is built, so later changes to the user's premium flag don't reach
     * this holder.
     */
    val premiumEnabled = User.INSTANCE.user?.premium == true
    /**
     * A single menu per holder; each detail-button tap refills its entries from the current
     * response before showing it.
     */
    val actionMenu: SylelinDetailView
    val avatarImageView: ImageView
    val nameTextView: TextView
    val favoriteButton: SylelinTextButton
    val moreButton: SylelinTextButton
    val contentTextView: TextView
    val contentController: SylelinCellContentController
    val actionPanel: ViewGroup
    val postedTimeTextView: TextView
    val replyButton: TextView
    val editTextView: TextView

    init {
        this.listener = responseView
        this.photoClickListener = listener
        this.adapter = adapter
        this.actionMenu = SylelinDetailView(itemView.getContext())

        // The click goes on the avatar container, not on the image, and onClick tells it apart by
        // the container's id.
        itemView.findViewById<View>(R.id.avatar_layout).setOnClickListener(this)
        this.avatarImageView = itemView.findViewById<View>(R.id.avatar_img) as ImageView

        this.nameTextView = itemView.findViewById<View>(R.id.name_text) as TextView

        this.favoriteButton = itemView.findViewById<View>(R.id.activity_button) as SylelinTextButton
        this.favoriteButton.setRoundBackgroundRadius(0.5f)

        this.moreButton = itemView.findViewById<View>(R.id.more_button) as SylelinTextButton
        this.moreButton.setRoundBackgroundColor(ThemeColors2.linkColor)

        this.contentTextView = itemView.findViewById<View>(R.id.content_text) as TextView
        this.contentTextView.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"))
        // The controller receives this holder as its SylelinUrlListener, so link taps in the
        // content come back to the on...Click methods below.
        this.contentController = SylelinCellContentController(this.contentTextView, this)
        // Taps that land outside the avatar and the buttons reach onClick with the item view and
        // toggle the action panel.
        itemView.setOnClickListener(this)
        // LinkMovementMethod makes the clickable spans in the content respond to touches; the
        // TouchHandler gets 0 and this holder.
        this.contentTextView.setMovementMethod(LinkMovementMethod.getInstance())
        this.contentTextView.setOnTouchListener(TouchHandler(0, this))

        itemView.setBackgroundColor(ThemeColors2.theme.getColor("responses.background"))

        this.actionPanel = itemView.findViewById<View>(R.id.action_panel) as ViewGroup
        // Hidden at first; onClick reads this visibility as the current expanded state.
        this.actionPanel.setVisibility(View.GONE)
        this.postedTimeTextView = this.actionPanel.findViewById<View>(R.id.posted_time_text) as TextView
        // The same fixed color is used for the posted time, the reply button and the edit time.
        this.postedTimeTextView.setTextColor(-5130817)
        this.replyButton = this.actionPanel.findViewById<View>(R.id.reply_button) as TextView
        this.replyButton.setTextColor(-5130817)
        this.replyButton.setOnClickListener(this)

        // Looked up from itemView rather than from actionPanel, and shown only while the panel is
        // open and the response has a lastEdited time.
        this.editTextView = itemView.findViewById<View>(R.id.edited_time_text) as TextView
        this.editTextView.setTextColor(-5130817)
        this.editTextView.setVisibility(View.GONE)
        // Despite its id, a tap here opens the action menu; it does not close the panel.
        val closeButton = this.actionPanel.findViewById<View>(R.id.detatch_button) as ImageView
        val closeIcon = TextIconDrawable("\uf053")
        closeIcon.setColorFilter(-4275508, PorterDuff.Mode.SRC_ATOP)
        closeButton.setImageDrawable(closeIcon)
        closeButton.setOnClickListener(this)
    }

    /**
     * Opening fills the panel from the current response before showing it; closing hides the panel
     * and the edit line.
     */
    fun setDetailsVisible(isVisible: Boolean) {
        val actionPanel = this.actionPanel
        val editTextView = this.editTextView
        if (isVisible) {
            val res = this.itemView.getResources()
            val format = this.dateFormat
            this.postedTimeTextView.setText(format.format(response.posted))
            // An editability of 1 shows the edit label; otherwise a response from someone else
            // shows the respond label, and a user's own non-editable response gets an empty label.
            this.replyButton.setText(if (response.editability == 1) res.getString(R.string.article_edit) else if (!response.isAddFromMyself) res.getString(R.string.action_response) else null)
            val edited = response.lastEdited
            if (edited != null) {
                editTextView.setText(res.getString(R.string.response_edit_time_format, format.format(edited)))
                editTextView.setVisibility(View.VISIBLE)
            } else {
                editTextView.setVisibility(View.GONE)
            }
            actionPanel.setVisibility(View.VISIBLE)
            // Returns early so that the hiding steps below run only when isVisible is false.
            return
        }
        actionPanel.setVisibility(View.GONE)
        editTextView.setVisibility(View.GONE)
    }

    /**
     * Any drawable that invalidates redraws the whole content text view, whichever span it belongs
     * to.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        this.contentTextView.invalidate()
    }

    /**
     * The view's id picks the branch; every id other than the avatar, detail and reply ids toggles
     * the panel.
     */
    override fun onClick(view: View) {
        if (view.getId() == R.id.avatar_layout) {
            // The owner is put into Plurkers.instance before the call that follows uses its id.
            Plurkers.instance.put(owner)
            com.bumptech.glide.d_2.z(this.itemView.getContext(), owner!!.id)
            return
        }
        if (view.getId() == R.id.detatch_button) {
            val actionMenu = this.actionMenu
            actionMenu.initRotationAnimators(view)
            val response = this.response
            val deleteAvailable = this.canDelete
            actionMenu.sylelin = response
            actionMenu.responseView = listener!!
            // It is called before any of the four containers below is read.
            actionMenu.getContentView()
            val themeLinkColor = ThemeColors2.theme.getColor("tint")
            val itemForegroundColor = ThemeColors2.theme.getColor("table.item.foreground")
            val contentContainer = actionMenu.sylelinContainer
            // Each container is expected to hold an ImageView at child 0 and a TextView at child
            // 1; another layout order would make these casts throw.
            val primaryIconView = contentContainer.getChildAt(0) as ImageView
            primaryIconView.setImageDrawable(TextIconDrawable("\uf03f"))
            primaryIconView.setColorFilter(themeLinkColor)
            val primaryTextView = contentContainer.getChildAt(1) as TextView
            primaryTextView.setText(primaryTextView.getContext().getString(R.string.menu_gift_send))
            primaryTextView.setTextColor(itemForegroundColor)
            // All four entries share deferredInit as their click listener.
            contentContainer.setOnClickListener(actionMenu.deferredInit)
            // Gift and report are hidden for the user's own responses, and delete appears only
            // when canDelete is true.
            contentContainer.setVisibility(if (response.isAddFromMyself) View.GONE else View.VISIBLE)
            val responseContainer = actionMenu.responseContainer
            val responseIconView = responseContainer.getChildAt(0) as ImageView
            responseIconView.setImageDrawable(TextIconDrawable("\uf049"))
            responseIconView.setColorFilter(themeLinkColor)
            val responseTextView = responseContainer.getChildAt(1) as TextView
            responseTextView.setText(responseTextView.getContext().getString(R.string.response_copy_response))
            responseTextView.setTextColor(itemForegroundColor)
            responseContainer.setOnClickListener(actionMenu.deferredInit)
            val emptyContainer = actionMenu.emptyContainer
            val emptyIconView = emptyContainer.getChildAt(0) as ImageView
            emptyIconView.setImageDrawable(TextIconDrawable("\uf00e"))
            emptyIconView.setColorFilter(themeLinkColor)
            val emptyTextView = emptyContainer.getChildAt(1) as TextView
            emptyTextView.setText(emptyTextView.getContext().getString(R.string.menu_delete_response))
            emptyTextView.setTextColor(itemForegroundColor)
            emptyContainer.setOnClickListener(actionMenu.deferredInit)
            emptyContainer.setVisibility(if (deleteAvailable) View.VISIBLE else View.GONE)
            val errorContainer = actionMenu.errorContainer
            val errorIconView = errorContainer.getChildAt(0) as ImageView
            errorIconView.setImageDrawable(TextIconDrawable("\uf03e"))
            errorIconView.setColorFilter(themeLinkColor)
            val errorTextView = errorContainer.getChildAt(1) as TextView
            errorTextView.setText(errorTextView.getContext().getString(R.string.menu_report_abuse))
            errorTextView.setTextColor(itemForegroundColor)
            errorContainer.setOnClickListener(actionMenu.deferredInit)
            errorContainer.setVisibility(if (response.isAddFromMyself) View.GONE else View.VISIBLE)
            actionMenu.show()
        } else if (view.getId() == R.id.reply_button) {
            // A premium user's own response opens the editor; another user's response inserts a
            // mention; a non-premium user's own response does nothing.
            if (this.premiumEnabled && response.isAddFromMyself) {
                this.listener!!.launchEditor(this.response, this.owner)
            } else if (!response.isAddFromMyself) {
                val name = response.handleName
                val activity = this.listener!!.activity
                // An empty handleName falls back to the owner's nickname, so nickName abc yields
                // "@abc: ".
                if (name.length == 0) {
                    activity.responseEditorLayoutController.insertText("@" + owner!!.nickName + ": ")
                } else {
                    activity.responseEditorLayoutController.insertText(name + ": ")
                }
            }
        } else {
            // This is the state before the toggle, so false means the panel is being opened.
            val viewIsVisible = this.actionPanel.getVisibility() == View.VISIBLE
            setDetailsVisible(!viewIsVisible)
            if (this.adapter != null) {
                val position = getAdapterPosition()
                val adapter = this.adapter.target as ResponseAdapter
                if (!viewIsVisible) {
                    // On opening, this row takes over the highlight, and the previously
                    // highlighted row is redrawn.
                    val highlightedPosition = adapter.highlightedPosition
                    adapter.highlightedPosition = position
                    if (highlightedPosition > 0) {
                        adapter.notifyItemChanged(highlightedPosition)
                    }
                } else if (adapter.highlightedPosition == position) {
                    adapter.highlightedPosition = -1
                }
                adapter.notifyItemChanged(position)
                if (!viewIsVisible) {
                    val itemCallback = adapter.itemCallback
                    val activity = itemCallback.activity
                    // A requestCount of 0 means the cell height has not been read yet; it is then
                    // cached in pixels for later taps.
                    if (itemCallback.requestCount == 0) {
                        itemCallback.requestCount = activity.getResources().getDimension(R.dimen.response_lite_cell_height).toInt()
                    }
                    val lm = activity.layoutManagerLazy.value as LinearLayoutManager
                    // Scroll down far enough for the expanded cell to be fully shown
                    val delta = lm.getDecoratedBottom(this.itemView) + itemCallback.requestCount - lm.height
                    // For example, a decorated bottom of 1800, a requestCount of 300 and a list
                    // height of 2000 give a delta of 100, so the list scrolls 100 px; a delta of 0
                    // or less means no scroll.
                    if (delta > 0) {
                        activity.viewBinding.recyclerView.smoothScrollBy(0, delta)
                    }
                }
            }
        }
    }

    override fun onExternalUrlClick(context: Context, url: String) {
        UrlClickActions.openExternalUrl(this, context, url)
    }

    override fun onForumArticleClick(context: Context, title: String, id: Long?, commentId: Long?) {
        UrlClickActions.openForumArticle(this, context, title, id, commentId)
    }

    /**
     * The tap is logged with a timestamp and view id before the picker is placed over the tapped
     * emoticon.
     */
    override fun onSylelinEmoticonUrlClick(url: String) {
        val bundle = Bundle()
        bundle.putLong("timestamp", System.currentTimeMillis())
        bundle.putString("view_id", "response_cell_emoticon_add")
        AnalyticsHelper.logEvent("button_click", bundle)
        if (this.emoticonAddHelper == null) {
            this.emoticonAddHelper = EmoticonPickerHolder(this.itemView, 1, true)
        }
        val imageSpan = this.contentController.getEmosImageSpan(url)
        // When no span matches the url, only the analytics event is sent.
        if (imageSpan != null) {
            val rect = imageSpan.getDrawRect()
            val left = rect.left
            val top = rect.top
            val origin = IntArray(2)
            this.contentTextView.getLocationInWindow(origin)
            val windowY = origin[1]
            // The status bar height comes from the platform's dimen resource, and a 0 result falls
            // back to a fixed size.
            var statusBarHeight = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem())
            if (statusBarHeight == 0) {
                statusBarHeight = com.bumptech.glide.f_2.p(24)
            }
            // This turns the window y into a y measured below the status bar: a window y of 500
            // with a 72 px bar gives 428, and a span top of 40 then places the picker at 468.
            origin[1] = windowY - statusBarHeight
            val origin2 = Point()
            origin2.x = origin[0] + left
            origin2.y = origin[1] + top
            val imageSize = Size(rect.width(), rect.height())
            // The picker gets the span's on-screen origin and size, plus a dialog for the tapped
            // url.
            this.emoticonAddHelper!!.setup(origin2, imageSize, EmosActionDialog(this.itemView.getContext(), url), "response_cell_emoticon_add")
        }
    }

    override fun onSylelinExternalUrlClick(context: Context, url: String) {
        UrlClickActions.openSylelinExternalUrl(this, context, url)
    }

    /**
     * The hashtag text is passed unchanged as query_string to the search results screen.
     */
    override fun onSylelinHashTagClick(url: String) {
        val context = this.itemView.getContext()
        val intent = Intent()
        intent.setClass(context, SearchResultActivity::class.java)
        intent.putExtra("query_string", url)
        context.startActivity(intent)
    }

    override fun onSylelinPasteUrlClick(context: Context, method: String) {
        UrlClickActions.openSylelinPasteUrl(this, context, method)
    }

    /**
     * The photo id is forwarded together with the current response's id.
     */
    override fun onSylelinPhotoUrlClick(photoId: Int) {
        this.photoClickListener.onSylelinPhotoUrlClick(response.id, photoId)
    }

    override fun onSylelinTopicUrlClick(context: Context, input: String, semicolon: String) {
        UrlClickActions.openTopicUrl(this, context, input, semicolon)
    }

    override fun onSylelinUrlClick(context: Context, sylelinId: Long) {
        UrlClickActions.openSylelinUrl(this, context, sylelinId)
    }

    override fun onPlurkerUrlClick(context: Context, nickName: String) {
        UrlClickActions.openPlurkerTimeline(this, context, nickName)
    }

    /**
     * millis is an uptimeMillis deadline, so it is turned into a delay: a deadline of 10500 at a
     * current uptime of 10000 posts the runnable after 500 ms.
     */
    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, millis: Long) {
        this.contentTextView.postDelayed(runnable, millis - SystemClock.uptimeMillis())
    }

    /**
     * This removes the runnable from the content view's queue, which cancels a frame posted by
     * scheduleDrawable.
     */
    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        this.contentTextView.removeCallbacks(runnable)
    }
}
