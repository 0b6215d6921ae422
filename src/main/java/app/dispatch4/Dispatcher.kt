/*
 * Routes callbacks from several listener interfaces to whatever object is stored in target,
 * casting it to the type each callback expects. A mismatched target fails with a
 * ClassCastException only when that callback fires. The constructor fixes kind and target. Only
 * onFinish reads kind, using it to pick which of three targets it updates.
 */
package app.dispatch4

import app.blocklist.AdSwitchHolder
import android.graphics.Bitmap
import android.support.v4.media.session.a_2
import android.view.View
import androidx.lifecycle.viewModelScope
import app.consent.BitmapProcessor
import com.sylelin.android.data.ResultCallback
import com.sylelin.android.data.sylelin.SylelinPhotoUrlListener
import com.sylelin.android.data.user.UserListener
import com.sylelin.android.data.user.UserResult
import com.sylelin.android.ui.setting.EmailNotificationSetting
import com.sylelin.android.ui.setting.PersonalPage
import app.delegate.TaggedDelegate
import app.adapter.DialogUtils
import app.editor.EditorActionListener
import app.feed2.SendGiftCheckJob
import app.feed2.TimelineScreenViewModel
import forum.SendGiftJob
import app.response2.ClearAction
import app.response2.ForumSylelinFragment
import forumvm.UploadResponseJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.NotificationParams
import app.sylelin.cell.PlurkerItemViewHolder
import app.profile.more.ProfileClickListener
import app.dispatch5.SylelinViewHolder as ReactionViewHolder
import app.reactions.ReactionEntity
import app.reactions3.ReactionListener
import app.sheet.GiftRecipientType
import app.sheet.ReportSubmitter
import app.model5.OnFinishListener
import app.model5.SylelinRequest
import app.editor.input2.ImageLoadListener
import pagefetch.FlingState
import app.timeline3.TimelineFragment
import app.timeline4.TimelinePagerController

class Dispatcher : OnFinishListener,
    ReportSubmitter, SylelinPhotoUrlListener, ReactionListener,
    EditorActionListener, ResultCallback, UserListener {


    /**
     * Each reaction callback casts target to ReactionViewHolder and forwards to its actions. A
     * click goes to onResponseAdded, a long click to onResponseEdited, and the add-reaction click
     * to onItemDeleted with only the item id.
     */
    override fun onReactionClick(itemId: Long, reactionEntity: ReactionEntity) {
        (target as ReactionViewHolder).actions.onResponseAdded(itemId, reactionEntity)
    }

    override fun onReactionLongClick(itemId: Long, reactionEntity: ReactionEntity) {
        (target as ReactionViewHolder).actions.onResponseEdited(itemId, reactionEntity)
    }

    override fun onAddReactionClick(itemId: Long) {
        (target as ReactionViewHolder).actions.onItemDeleted(itemId)
    }




    /**
     * Public and mutable, so it can be swapped after construction. Every callback casts it to its
     * own expected type, so it must match whichever interface this instance is registered for.
     */
    @JvmField
    var target: Any?

    override fun onResult(param: FlingState) {
        // On failure the toggle is flipped back, undoing the user's change. Then showAds is copied
        // from the toggle in either case. For example, the user switches it on (true), the request
        // fails, and both toggle and showAds end up false.
        val data = target as AdSwitchHolder
        if (!param.success) {
            data.toggle.isChecked = !data.toggle.isChecked
        }
        val user = data.setting.userObject
        user.showAds = data.toggle.isChecked
        // The toggle is re-enabled whatever the outcome, so it must already have been disabled
        // while the request was pending.
        data.toggle.isEnabled = true
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onShow() {
        val data = target as ForumSylelinFragment
        data.requestPhotoPermissions()
    }


    /**
     * Read only by onFinish. 3 selects a profile header reload, 11 a timeline header update, and
     * any other value an email notification setting refresh.
     */
    @JvmField
    val kind: Int


    override fun onUserCancel(param: UserResult) {
        // Target is a NotificationParams whose own target field holds the PersonalPage, hence the
        // double cast.
        val act = (target as NotificationParams).target as PersonalPage
        act.loadingView.visibility = View.GONE
    }

    override fun onUserFail(param: UserResult) {
        val act = (target as NotificationParams).target as PersonalPage
        DialogUtils.showToast(act, act.getString(2131887457), 1)
        act.loadingView.visibility = View.GONE
    }

    /**
     * On success the profile is reloaded, the list adapter refreshed, the toolbar action button
     * hidden, a toast shown and the loading view hidden, in that order.
     */
    override fun onUserFinish(param: UserResult) {
        val act = (target as NotificationParams).target as PersonalPage
        act.loadUserProfile()
        val owner = (target as NotificationParams).target as PersonalPage
        owner.adapter.notifyDataSetChanged()
        owner.toolbar.actionButton.visibility = View.GONE
        DialogUtils.showToast(owner, owner.getString(2131887458), 1)
        owner.loadingView.visibility = View.GONE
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
        // timelineViewModel is held as a Lazy, so reading value creates the view model on first
        // access.
        val viewModel = (data.timelineViewModel as Lazy<*>).value as TimelineScreenViewModel
        // Launching in viewModelScope ties the job to the view model, so it is cancelled when the
        // view model is cleared.
        viewModel.viewModelScope.launch(
            block = SendGiftJob(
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
        val viewModel = (data.timelineViewModel as Lazy<*>).value as TimelineScreenViewModel
        viewModel.viewModelScope.launch(
            block = SendGiftCheckJob(viewModel, sylelinId, responseId, authorId, type, null)
        )

    }

    override fun onFinish(response: SylelinRequest) {
        when (kind) {
            3 -> {
                // A failed value of 0 counts as success, and any other value as failure.
                if (response.failed == 0) {
                    val owner = (target as ProfileClickListener).header
                    owner.reloadListener.reload()
                }
                return
            }

            11 -> {
                val data = target as TimelinePagerController
                if (response.failed == 0) {
                    val view = data.headerView
                    // pendingJob must be non-null here or the !! throws. A null payload becomes an
                    // empty string, which hides timeView, while a payload such as "3 hours" leaves
                    // it visible.
                    val text = (data.pendingJob!!.payload as String?) ?: ""
                    view.subtitle = text
                    view.timeView.text = text
                    val e1 = view.timeView
                    e1.visibility = if (view.subtitle.isEmpty()) View.GONE else View.VISIBLE
                }
                // Cleared on both success and failure, so the next request starts without a
                // pending job.
                data.pendingJob = null
            }

            else -> {
                val data = target as EmailNotificationSetting
                if (response.failed == 0) {
                    // Clearing before addAll replaces the previous selection with the loader's
                    // accepted types instead of appending duplicates. The !! requires emailLoader
                    // to still be set when the callback arrives.
                    data.selectedItems.clear()
                    data.selectedItems.addAll(data.emailLoader!!.acceptedTypes)
                    data.recyclerView.adapter = data.settingsAdapter
                    data.settingsAdapter.notifyDataSetChanged()
                    data.loadingView.visibility = View.GONE
                    data.resultLayout.visibility = View.GONE
                } else {
                    data.loadingView.visibility = View.GONE
                    data.resultLayout.visibility = View.VISIBLE
                }
                // The loader reference is dropped after either outcome.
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

        // Copying into a HashSet snapshots the picked URIs so later edits in the controller do not
        // affect the upload, and repeated URIs are collapsed.
        val images = HashSet(data.responseEditorLayoutController.inputController.uris)
        val body = data.responseEditorLayoutController.editText.text.toString()
        data.responseEditorLayoutController.pictureQuality.let { quality ->
            val viewModel = data.sylelinViewModel
            viewModel.resultData.j(ClearAction.INSTANCE)
            // The text body is wrapped in a Ref.ObjectRef so it can be passed to the job as a
            // mutable holder.
            val airEditorController = Ref.ObjectRef<String>()
            airEditorController.element = body
            // Dispatchers.IO runs the upload off the main thread.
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
