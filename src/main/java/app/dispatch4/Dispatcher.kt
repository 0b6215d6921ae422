package app.dispatch4

import app.blocklist.AdSwitchHolder
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.a_2
import android.view.View
import android.view.autofill.AutofillManager
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.d_2
import androidx.lifecycle.viewModelScope
import api28.Api28Impl
import app.inject.BindingProvider
import app.consent.BitmapProcessor
import bounds.IndexErrors
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.o_2
import com.sylelin.android.data.ResultCallback
import com.sylelin.android.data.sylelin.SylelinPhotoUrlListener
import com.sylelin.android.data.user.UserListener
import com.sylelin.android.data.user.UserResult
import com.sylelin.android.ui.setting.EmailNotificationSetting
import com.sylelin.android.ui.setting.PersonalPage
import app.delegate.TaggedDelegate
import app.adapter.DialogUtils
import app.editor.EditorActionListener
import emoji.EmojiLoader
import emojistate.EmojiInitCallback
import emojistate.ImmutableBooleanState
import eventstore.EventDatabaseHelper
import app.feed2.FetchRangeJob
import forum.SubmitReportJob
import app.response2.ClearAction
import app.response2.ForumSylelinFragment
import forumvm.UploadResponseJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import legacy.LegacyImpl
import longs.GrowableLongArray
import app.callbacks.NotificationParams
import app.sylelin.cell.PlurkerItemViewHolder
import app.profile.more.ProfileClickListener
import provider.ActionCallback
import reactionbar.ReactionViewHolder
import app.reactions.ReactionEntity
import app.reactions3.ReactionListener
import app.sheet.GiftRecipientType
import app.sheet.ReportSubmitter
import app.model5.OnFinishListener
import app.model5.SylelinRequest
import app.editor.input2.ImageLoadListener
import pagefetch.FlingState
import route.NavRoute
import runner.DispatchBlock
import runner.DispatchContinuation
import runner.DispatchFailure
import runner.DispatchScope
import app.common2.StateValue
import app.timeline3.TimelineFragment
import app.timeline4.TimelinePagerController
import viewcompat.ForumSheetHost
import viewcompat.InsetsCompat

/**
 * Each method casts target to the one type it serves, so an instance answers only the callbacks
 * that match what it was built with; any other call throws ClassCastException. kind picks the
 * branch in onFinish.
 */
class Dispatcher : ForumSheetHost, ActionCallback, ImageLoadListener, OnFinishListener,
    ReportSubmitter, SylelinPhotoUrlListener, ReactionListener, BindingProvider,
    activityresult.ResultCallback, EditorActionListener, ResultCallback, UserListener {


    override fun onReactionClick(itemId: Long, reactionEntity: ReactionEntity) {
        (target as ReactionViewHolder).actions.onReactionClick(itemId, reactionEntity)
    }

    override fun onReactionLongClick(itemId: Long, reactionEntity: ReactionEntity) {
        (target as ReactionViewHolder).actions.onReactionLongClick(itemId, reactionEntity)
    }

    override fun onAddReactionClick(itemId: Long) {
        (target as ReactionViewHolder).actions.onAddReactionClick(itemId)
    }



    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * kind 16 holds a LinkedHashSet, which remove() relies on. Other kinds pick an implementation
     * by API level, 28 and up or older.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 16) LinkedHashSet<Any?>()
        else if (Build.VERSION.SDK_INT >= 28) Api28Impl(12)
        else LegacyImpl(12)
    )

    constructor(flag: Boolean) : this(13, null) {
        this.target = DispatchBlock(this, flag)
    }

    /**
     * The input is copied first, so later writes to the caller's array never reach the list. A
     * null array gives an empty list of capacity 16.
     */
    constructor(values: LongArray?) : this(20, null) {
        target = if (values != null) {
            val copy = values.copyOf()

            val list = GrowableLongArray(copy.size)

            // Appends the copied values at the current end, growing the storage by half when needed
            val start = list.size
            if (start < 0) {
                IndexErrors.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val required = copy.size + start
                val current = list.content
                if (current.size < required) {
                    // Growth is to the larger of the needed size and 1.5 times the capacity. For
                    // example, capacity 4 holding 2 with 3 to add needs 5, and 4 * 3 / 2 = 6, so
                    // it grows to 6.
                    list.content = current.copyOf(Math.max(required, current.size * 3 / 2))
                }
                val content = list.content
                val end = list.size
                if (start != end) {
                    content.copyInto(content, copy.size + start, start, end)
                }
                copy.copyInto(content, start, 0, copy.size)
                list.size += copy.size
            }

            list

        } else GrowableLongArray(16)
    }

    @JvmField
    var target: Any?

    override fun onResult(param: FlingState) {
        // On failure the toggle is flipped back, so showAds always mirrors what the switch shows.
        // The switch is re-enabled in both cases.
        val data = target as AdSwitchHolder
        if (!param.success) {
            data.toggle.isChecked = !data.toggle.isChecked
        }
        val user = data.setting.user
        user.showAds = data.toggle.isChecked
        data.toggle.isEnabled = true
    }

    override fun onImageLoaded(param: Bitmap) {
        BitmapProcessor(param, TaggedDelegate(13, this)).start()
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onShow() {
        val data = target as ForumSylelinFragment
        data.refreshResponseEditor()
    }

    /**
     * Removal locks this instance's monitor; other code touching the set has to use the same lock.
     */
    @Synchronized
    fun remove(route: NavRoute) {
        val data = target as LinkedHashSet<Any?>
        data.remove(route)
    }

    @JvmField
    val kind: Int

    override fun onApplyWindowInsets(
        v: View?,
        insets: InsetsCompat
    ): InsetsCompat {
        // The previous insets callback is unregistered first, so at most one stays in behavior.p0.
        // The contains check blocks a double add. The insets are returned unconsumed.
        val data = target as SheetDialog
        val notYetGlobalLayoutEvent = data.insetsCallback
        if (notYetGlobalLayoutEvent != null) {
            data.behavior.p0.remove(notYetGlobalLayoutEvent)
        }
        val callback = InsetsCallback(data.edgeToEdge, insets)
        data.insetsCallback = callback
        callback.setWindow(data.window)
        val callbacks = data.behavior.p0
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    override fun onUserCancel(param: UserResult) {
        // target is a NotificationParams whose own target is the PersonalPage.
        val act = (target as NotificationParams).target as PersonalPage
        act.loadingView.visibility = View.GONE
    }

    override fun onUserFail(param: UserResult) {
        val act = (target as NotificationParams).target as PersonalPage
        DialogUtils.showToast(act, act.getString(2131887457), 1)
        act.loadingView.visibility = View.GONE
    }

    override fun onUserFinish(param: UserResult) {
        val act = (target as NotificationParams).target as PersonalPage
        act.loadUserProfile()
        val owner = (target as NotificationParams).target as PersonalPage
        owner.adapter.notifyDataSetChanged()
        owner.toolbar.progressBar.visibility = View.GONE
        DialogUtils.showToast(owner, owner.getString(2131887458), 1)
        owner.loadingView.visibility = View.GONE
    }


    /**
     * When loadState() is 1 the emoji loader is ready and a fixed true state is returned.
     * Otherwise a false state is returned and a callback is registered to update it once loading
     * completes.
     */
    fun readyState(): StateValue {
        val act = EmojiLoader.instance()
        return if (act.loadState() == 1) {
            ImmutableBooleanState(true)
        } else {
            d_2.h(false).also { disposeHandle ->
                act.addInitCallback(EmojiInitCallback(disposeHandle, this))
            }

        }
    }

    fun notifyViewVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        // notifyViewVisibilityChanged exists only from API 27, so on older devices this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val data = target as AutofillManager
            data.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }


    /**
     * A DispatchFailure owned by this dispatcher ends the run quietly; failures owned by any other
     * dispatcher are rethrown, so nested runs never swallow each other's stops.
     */
    suspend fun runSuspending2(index: Int, scope: DispatchScope) {
        try {
            coroutineScope(DispatchContinuation(this@Dispatcher, index, scope, null))
        } catch (e: DispatchFailure) {
            if (e.owner !== this@Dispatcher) throw e
        }
    }

    /**
     * Each call builds a new EventDatabaseHelper for the target context.
     */
    override fun get(): Any? {
        val data = target as TaggedDelegate
        return EventDatabaseHelper(
            data.target as Context,
            "com.google.android.datatransport.events",
            EventDatabaseHelper.SCHEMA_VERSION
        )
    }

    override fun onBillingResult(
        outer: Any?
    ) {
        val result = outer as ActivityResult
        val data: ProxyBillingActivityV2 = target as ProxyBillingActivityV2
        val res = o_2.b(result.data, "ProxyBillingActivityV2").responseCode
        val notification = data.v
        notification?.send(res, result.data?.extras)
        // The result is logged when either the activity result or the billing response code is not
        // OK. It is forwarded before this check either way.
        if (result.resultCode != Activity.RESULT_OK || res != 0) {
            o_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode ${result.resultCode} and billing's responseCode: $res")
        }
        // The activity finishes on every outcome.
        data.finish()
    }

    override fun submitReport(
        sylelinId: Long?,
        responseId: Long?,
        authorId: Long?,
        type: GiftRecipientType,
        position: Int,
        message: String?,
        flag: Boolean
    ) {
        val data = target as TimelineFragment
        val viewModel = data.timelineViewModel
        viewModel.viewModelScope.launch(
            block = SubmitReportJob(
                viewModel, sylelinId, responseId, authorId, type, position, message, flag, null
            )
        )
    }

    override fun submitWithoutDetails(
        sylelinId: Long?,
        responseId: Long?,
        authorId: Long?,
        type: GiftRecipientType
    ) {
        val data = target as TimelineFragment
        val viewModel = data.timelineViewModel
        viewModel.viewModelScope.launch(
            block = FetchRangeJob(viewModel, sylelinId, responseId, authorId, type, null)
        )

    }

    /**
     * failed == 0 marks success. kind 3 reloads only on success, kind 11 drives the timeline
     * header, and every other kind is treated as the email settings screen.
     */
    override fun onFinish(response: SylelinRequest) {
        when (kind) {
            3 -> {
                if (response.failed == 0) {
                    val owner = (target as ProfileClickListener).owner
                    owner.loader.reload()
                }
                return
            }

            11 -> {
                val data = target as TimelinePagerController
                if (response.failed == 0) {
                    val view = data.headerView
                    // pendingJob must still be set when a kind 11 result arrives. A null text
                    // becomes "", which hides the time view.
                    val text = (data.pendingJob!!.resultText as String?) ?: ""
                    view.subtitle = text
                    view.timeView.text = text
                    val e1 = view.timeView
                    e1.visibility = if (view.subtitle.isEmpty()) View.GONE else View.VISIBLE
                }
                // Cleared on both success and failure, so the next result starts with no pending
                // job.
                data.pendingJob = null
            }

            else -> {
                val data = target as EmailNotificationSetting
                if (response.failed == 0) {
                    data.selectedItems.clear()
                    data.selectedItems.addAll(data.emailLoader!!.settings)
                    data.recyclerView.adapter = data.settingsAdapter
                    data.settingsAdapter.notifyDataSetChanged()
                    data.loadingView.visibility = View.GONE
                    data.resultLayout.visibility = View.GONE
                } else {
                    data.loadingView.visibility = View.GONE
                    data.resultLayout.visibility = View.VISIBLE
                }
                // Dropped whatever the outcome, after its settings have been copied on success.
                data.emailLoader = null
            }
        }
    }

    override fun onSylelinPhotoUrlClick(sylelinId: Long, photoIndex: Int) {
        val data = target as PlurkerItemViewHolder
        val context = data.itemView.context
        val sylelin = data.sylelinItem
        a_2.C(context, sylelinId, photoIndex, sylelin, null)
    }

    override fun onDismiss() {
        val data = target as ForumSylelinFragment

        // Images and text are captured before ClearAction is posted, and the images go into a
        // fresh set, so the upload works on this snapshot.
        val images = HashSet(data.responseEditorLayoutController.imageSelection().images)
        val body = data.responseEditorLayoutController.inputView().text.toString()
        data.responseEditorLayoutController.pictureQuality.let { quality ->
            val viewModel = data.sylelinViewModel
            viewModel.resultData.j(ClearAction)
            val airEditorController = Ref.ObjectRef<String>()
            airEditorController.element = body
            // The upload runs on the IO dispatcher inside the view model's scope.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = UploadResponseJob(
                    images,
                    airEditorController,
                    viewModel,
                    quality,
                    null
                )
            )
        }
    }

}
