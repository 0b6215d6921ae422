/*
 * Turns article-level user actions on the forum article screen into calls on the host fragment's
 * view models, dialogs, navigator and clipboard/link helpers. Reaction, mute and block requests
 * run as coroutines in the sylelin view model's scope. The like toggle also rewrites articleData
 * and directionData in the same call, without waiting for the launched request, so observers see
 * the change at once. Dialogs that need a callback receive this handler or a listener built from
 * the fragment. Most handlers call requireContext or requireActivity, so they must run while the
 * fragment is attached, or those calls throw.
 */
package app.response2

import androidx.lifecycle.viewModelScope
import app.account.DialogConfirmListener
import app.adapter.DialogButtonHandler
import app.adapter.DialogUtils
import app.article.addArticleReaction
import app.article.BlockUserContinuation
import app.article.MuteArticleContinuation
import app.article.RemoveArticleReactionContinuation
import app.article.setArticleUnmuteStatus
import app.blocklist.SlideTransitionActivity
import app.forum.article.ForumTableView as ForumAbuseDialog
import app.forum.article.MemberAvatarView as IgnoreUserDialog
import app.forum.article.IgnoreUserModel
import app.util.HttpUtils
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isBannedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.EmojiEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment
import com.sylelin.android.ui.bone.BoneManagerActivity
import kotlinx.coroutines.launch
import app.response2.ResponseActionLauncher as BlockUserAction
import response.ArticleActions

class ArticleActionHandler(
    private val fragment: ForumSylelinFragment
) : ArticleActions {
    /**
     * Falls back to -1 when the article has no author id.
     */
    override fun onAvatarClick(article: ArticleEntity) {
        com.bumptech.glide.d_2.z(
            fragment.requireContext(),
            article.userId ?: -1
        )
    }

    /**
     * Passes this handler to the dialog along with the target user's id, avatar and display name,
     * bundled in an IgnoreUserModel.
     */
    override fun openIgnoreDialog(userId: Long, avatar: String, displayName: String) {
        IgnoreUserDialog(
            fragment.requireContext(),
            this,
            IgnoreUserModel(
                userId,
                avatar,
                displayName
            )
        ).show()
    }

    override fun joinForum(forumId: Long) {
        fragment.forumInfoViewModel.requestJoin()
    }

    /**
     * A null isMute counts as not muted, so it takes the mute path. Each branch launches in
     * viewModelScope, so the request runs after this method returns and is cancelled if the view
     * model is cleared.
     */
    override fun onNotificationClick(article: ArticleEntity) {
        val muted = article.isMute == true
        val sylelinViewModel = fragment.sylelinViewModel

        if (muted) {
            sylelinViewModel.viewModelScope.launch {
                setArticleUnmuteStatus(article, sylelinViewModel)
            }
        } else {
            sylelinViewModel.viewModelScope.launch {
                MuteArticleContinuation(article, sylelinViewModel)()
            }
        }
    }

    override fun onForumTitleClick(article: ArticleEntity?) {
        // Intentionally does nothing.
    }

    override fun onResponseClick(article: ArticleEntity) {

    }

    /**
     * like is the current state: true means the user already liked and this click removes the
     * like, false means it adds one. Each branch launches the server call, then immediately
     * replaces articleData with adjusted reactions and reactionCount, then brings directionData, a
     * list of UserEntity matched by userId, in line with the current user.
     */
    override fun onLikeClick(article: ArticleEntity, like: Boolean) {
        val sylelinViewModel = fragment.sylelinViewModel
        val directionData = sylelinViewModel.directionData
        val articleData = sylelinViewModel.articleData

        if (like) {
            val removeReaction = ReactionsEnum.LIKE

            sylelinViewModel.viewModelScope.launch {
                RemoveArticleReactionContinuation(
                    article,
                    removeReaction,
                    sylelinViewModel
                )()
            }

            // Removes only the first occurrence of the LIKE type; a null reactions list stays
            // null.
            val reactions =
                article.reactions?.toMutableList()?.apply {
                    remove(removeReaction.type)
                }
            // Decrements the LIKE count, treating a null count as 0, so 3 becomes 2. If no LIKE
            // entry exists, an entry with count 0 is appended.
            val reactionCount =
                article.reactionCount?.toMutableList()?.apply {
                    val targetEmoji = find { emoji ->
                        emoji.emoji == removeReaction.type
                    }
                    if (targetEmoji != null) {
                        val index = indexOf(targetEmoji)
                        set(index, targetEmoji.copy(count = (targetEmoji.count ?: 0) - 1))
                    } else {
                        add(EmojiEntity(removeReaction.type, 0))
                    }
                }
            // Publishes a copy, so the passed-in article object itself is not modified.
            articleData.value = article.copy(
                reactions = reactions,
                reactionCount = reactionCount,
            )
            val value = directionData.value ?: emptyList()
            // Stops when directionData is null or empty, or when the current user is not in it.
            // This guard also means indexOfFirst below always finds a match, so removeAt never
            // receives -1.
            if (value.isEmpty()) {
                // 如果 DirectionData 是 null, 且 ArticleData 有 isLike
                return
            } else if (value.find { it.userId == User.getUser()?.id } == null) {
                // 否則, DirectionData 中, 沒找到自己.
                return
            }

            val newDirectionData = (directionData.value ?: emptyList()).toMutableList().apply {
                // Only the current user's first entry is removed.
                val myIndex = indexOfFirst { it.userId == User.getUser()?.id }
                removeAt(myIndex)
            }
            directionData.value = newDirectionData
        } else {
            val addReaction = ReactionsEnum.LIKE

            sylelinViewModel.viewModelScope.launch {
                sylelinViewModel.addArticleReaction(
                    article,
                    addReaction
                )
            }

            // Appends LIKE without checking whether it is already present; the like flag alone
            // decides that this path runs.
            val reactions = article.reactions?.toMutableList()?.apply { add(addReaction.type) }
            // Increments the LIKE count, treating a null count as 0, so 4 becomes 5. If there is
            // no LIKE entry, a new one with count 1 is appended.
            val reactionCount =
                article.reactionCount?.toMutableList()?.apply {
                    val targetEmoji = find { emoji ->
                        return@find emoji.emoji == addReaction.type
                    }
                    if (targetEmoji != null) {
                        val index = indexOf(targetEmoji)
                        val newCount = (targetEmoji.count ?: 0) + 1
                        set(index, targetEmoji.copy(count = newCount))
                    } else {
                        add(EmojiEntity(addReaction.type, 1))
                    }
                }
            articleData.value = article.copy(
                reactions = reactions,
                reactionCount = reactionCount
            )
            val value = directionData.value ?: emptyList()
            // Skips adding when the current user is already listed, so repeated clicks do not
            // create a duplicate entry.
            if (value.isNotEmpty() && value.find { it.userId == User.getUser()?.id } != null) {
                return
            }

            val newDirectionData = (directionData.value ?: emptyList()).toMutableList().apply {
                // With no signed-in user, every field of the added entity is null.
                val user = User.getUser()
                add(
                    UserEntity(
                        avatar = user?.avatarUrl,
                        displayName = user?.displayName,
                        nickName = user?.nickName,
                        userId = user?.id,
                    )
                )
            }
            directionData.value = newDirectionData
        }
    }

    /**
     * The article's own author is sent to BoneManagerActivity, and everyone else gets the
     * send-coin sheet for this article. A null author id equals a null current-user id, so that
     * case also takes the first branch.
     */
    override fun onCoinSendClick(article: ArticleEntity) {
        val articleUserId = article.userId
        if (articleUserId == User.getUser()?.id) {
            SlideTransitionActivity.launchActivity(
                fragment.requireContext(),
                BoneManagerActivity::class.java,
                true
            )
        } else {
            // Without an article id there is nothing to target, so the click is ignored.
            val articleId = article.articleId ?: return
            SendSylelinCoinBottomSheetDialogFragment.show(
                fragment.childFragmentManager,
                articleId.toLong()
            )
        }
    }

    override fun copyLink(article: ArticleEntity) {
        // Uses -1 when the article id is missing.
        HttpUtils.copyForumLink(
            article.articleId ?: -1,
            fragment.requireContext(),
            fragment.forumInfoViewModel.forumUrl
        )
    }

    override fun onWholeCellClick(article: ArticleEntity) {
        // Intentionally does nothing.
    }

    override fun onSylelinHashTagClick(hashTag: String) {
        // Does nothing when the fragment has no navigator.
        fragment.navigator?.showFragment(
            SearchFragment.newInstance(hashTag)
        )
    }

    /**
     * Clears the mask only in the view model's article value; this method makes no request.
     */
    override fun onPornMaskClick(article: ArticleEntity) {
        val sylelinViewModel = fragment.sylelinViewModel

        val mutated = article.copy(showPornMask = false)
        sylelinViewModel.articleData.value = mutated
    }

    override fun shareArticle(article: ArticleEntity) {
        HttpUtils.shareForumLink(
            article.articleId ?: -1,
            fragment.requireContext(),
            fragment.forumInfoViewModel.forumUrl
        )
    }

    override fun copyContent(article: ArticleEntity) {
        // A null raw content is copied as an empty string.
        HttpUtils.copyTextToClipboard(
            fragment.requireContext(),
            article.contentRaw ?: ""
        )
    }

    override fun deleteArticle(article: ArticleEntity) {
        // Nothing is deleted here. The DialogConfirmListener built with the fragment and the
        // article is handed to the dialog's confirm button, and DialogButtonHandler goes with the
        // cancel button.
        DialogUtils.showDialogOnMainThread(
            fragment.requireActivity(),
            fragment.resources.getString(R.string.alert_warning),
            fragment.resources.getString(R.string.alert_content_will_be_deleted_yes_or_not),
            true, fragment.resources.getString(R.string.delete_confirm),
            DialogConfirmListener(
                7,
                fragment,
                article
            ),
            fragment.getString(R.string.alert_cancel),
            DialogButtonHandler(10), null, null, null, 1792
        )
    }

    override fun editArticle(article: ArticleEntity) {
        // Does nothing when the fragment has no navigator.
        fragment.navigator?.showFragment(
            NewArticleEditorFragment.newInstance(article)
        )
    }

    override fun ignoreUser(userId: Long, displayName: String) {
        val sylelinViewModel = fragment.sylelinViewModel
        sylelinViewModel.viewModelScope.launch {
            // Runs the block in viewModelScope and passes the display name along with the user id.
            BlockUserContinuation(
                userId,
                sylelinViewModel,
                displayName,
                true
            )()
        }
    }

    override fun blockUser(article: ArticleEntity) {
        val name = article.displayName
        val userId = article.userId
        val myUserId = article.ownerId
        // Banned members get the confirm-style formatted dialog and others get the plain formatted
        // one. Both pass the same fragment, author id and ownerId to BlockUserAction and differ
        // only in the last argument, 0 versus 1.
        if (article.plurkerRole.isBannedMember()) {
            DialogUtils.showConfirmFormattedDialog(
                fragment.context,
                name,
                BlockUserAction(
                    fragment,
                    userId,
                    myUserId,
                    0
                )
            )
        } else {
            DialogUtils.showFormattedDialog(
                fragment.context,
                name,
                BlockUserAction(
                    fragment,
                    userId,
                    myUserId,
                    1
                )
            )
        }
    }

    override fun reportAbuse(userId: Long?, ownerId: Long?, lastId: Long?, responseId: Long) {
        // Forwards responseId first, then ownerId and lastId, to the view model.
        fragment.sylelinViewModel.reportAbuse(
            responseId,
            ownerId,
            lastId
        )
    }

    override fun openAbuseDialog(entityId: Long, ownerId: Long?, lastId: Long?) {
        // Returns without showing anything until forumInfo holds a forum, since the dialog needs
        // its id and rules. A missing forum id becomes -1 and missing rules become an empty value.
        val rules = fragment.forumInfoViewModel.forumInfo.value?.forum ?: return
        ForumAbuseDialog(
            fragment.requireContext(),
            this,
            rules.forumId ?: -1, rules.rules.orEmpty(), ownerId, null
        ).show()
    }
}
