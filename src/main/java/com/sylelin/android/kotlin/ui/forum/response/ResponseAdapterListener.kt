/*
 * Turns user actions on response items into fragment work: view model calls for deleting,
 * ignoring, reporting and banning, screen navigation, dialogs, and scrolling of the recycler view.
 * The abuse and ignore dialogs receive this same listener, whose reportAbuse and ignoreUser
 * forward to the view model. The only state kept is the cached options height, loaded on first
 * use.
 */
package com.sylelin.android.kotlin.ui.forum.response

import listeners.ResponseActionListener
import dialogs.AbuseReportDialog
import dialogs.IgnoreUserData
import dialogs.IgnoreUserDialog
import android.content.DialogInterface
import android.view.View
import com.bumptech.glide.e_2
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isBannedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment
import com.sylelin.android.ui.plurkertimeline.PlurkerTimeline

class ResponseAdapterListener(private val fragment: ResponseFragment) : ResponseActionListener {
    
    /**
     * Pixel height of the expanded options area; 0 means it has not yet been read from resources.
     */
    private var optionsLayoutHeight: Int = 0
    
    /**
     * Missing article, response or member ids are sent as -1L instead of skipping the call.
     */
    private fun onDeleteDialogConfirmed(response: ResponseEntity) {
        fragment.viewModel.removeResponse(response.articleId ?: -1L, response.responseId ?: -1L, fragment.activityViewModel.memberInfo.value?.id ?: -1L)
    }
    
    override fun blockUser(response: ResponseEntity) {
        val displayName = response.displayName
        val userId = response.userId
        val ownerId = response.ownerId
        // A member whose role is already banned gets the unban confirmation; anyone else gets the
        // ban confirmation, with the same three values.
        if (isBannedMember(response.role)) {
            fragment.showUnbanMemberConfirmationDialog(displayName, userId, ownerId)
        } else {
            fragment.showBanMemberConfirmationDialog(displayName, userId, ownerId)
        }
    }
    
    override fun ignoreUser(userId: Long, displayName: String) {
        fragment.viewModel.addIgnoreUser(userId, displayName, false)
    }
    
    override fun joinForum(forumId: Long) {
        fragment.activityViewModel.joinForum()
    }
    
    override fun onAvatarClick(itemView: View, response: ResponseEntity) {
        // A null user id opens the timeline with -1L.
        PlurkerTimeline.start(fragment.requireContext(), response.userId ?: -1L)
    }
    
    override fun onEditClick(response: ResponseEntity) {
        // With no navigator, the tap does nothing.
        fragment.navigator?.pushFragment(ResponseEditorFragment.newInstance(response))
    }
    
    override fun onExtendViewChanged(itemView: View) {
        // If the dimension itself resolves to 0, it is re-read on every call.
        if (optionsLayoutHeight == 0) {
            optionsLayoutHeight = fragment.resources.getDimension(2131166987).toInt()
        }
        // Scroll just enough to keep the expanded options below the item visible
        val visibleHeight = fragment.binding.recyclerView.layoutManager?.height ?: 0
        // Example: a 1000 px list, an item bottom at 900 and 200 px of options give 1100 - 1000 =
        // 100 px of scroll; a zero or negative distance scrolls nothing, and without a layout
        // manager both values are 0.
        val optionsBottom = fragment.binding.recyclerView.layoutManager?.getDecoratedBottom(itemView)?.plus(optionsLayoutHeight) ?: 0
        val scrollDistance = optionsBottom - visibleHeight
        if (scrollDistance > 0) {
            fragment.binding.recyclerView.smoothScrollBy(0, scrollDistance)
        }
    }
    
    override fun onMentionClick(itemView: View, response: ResponseEntity) {
        val controller = fragment.responseReplyInputViewController
        val mention = "@${response.nickName}: "
        val editText = controller.editText
        val selectionStart = editText.selectionStart
        // Inserted at the selection start without replacing selected text: with nickname amy and
        // the cursor after hi, the field reads hi@amy: afterwards.
        editText.editableText.insert(selectionStart, mention)
    }
    
    override fun onSylelinHashTagClick(hashTag: String) {
        fragment.navigator?.pushFragment(SearchFragment.newInstance(hashTag))
    }
    
    override fun onResponseDelete(response: ResponseEntity) {
        val activity = fragment.requireActivity()
        val title = fragment.resources.getString(2131820810)
        val message = fragment.resources.getString(2131821695)
        val positive = fragment.resources.getString(2131821692)
        // The response is removed only from the click listener handed over here, which calls
        // onDeleteDialogConfirmed; all strings are resolved up front.
        e_2.E(
            activity,
            title,
            message,
            positive,
            DialogInterface.OnClickListener { _, _ -> onDeleteDialogConfirmed(response) },
            fragment.resources.getString(2131820709),
            null
        )
    }
    
    override fun onSendGift(response: ResponseEntity) {
        val articleId = response.articleId
        // Without an article id no sheet opens; the response id may still be null.
        if (articleId != null) {
            SendSylelinCoinBottomSheetDialogFragment.show(fragment.childFragmentManager, articleId, response.responseId)
        }
    }
    
    override fun openAbuseDialog(id: Long, articleId: Long?, responseId: Long?) {
        val forum = fragment.activityViewModel.forumInfo.value?.forum
        // If forum info has not loaded, no dialog is shown; a null forum id becomes -1L and null
        // rules an empty list.
        val dialog = if (forum != null) {
            AbuseReportDialog(fragment.requireContext(), this, forum.forumId ?: -1L, forum.rules ?: emptyList(), articleId, responseId)
        } else {
            null
        }
        dialog?.show()
    }
    
    override fun openIgnoreDialog(userId: Long, avatar: String, displayName: String) {
        val data = IgnoreUserData(userId, avatar, displayName)
        IgnoreUserDialog(fragment.requireContext(), this, data).show()
    }
    
    override fun reportAbuse(forumId: Long?, articleId: Long?, responseId: Long?, ruleId: Long) {
        fragment.viewModel.report(articleId, responseId, ruleId)
    }
}
