/*
 * Turns values emitted by the fragment's observed sources into UI updates on a
 * ForumSylelinFragment, picking one branch by the integer code fixed at construction. Each
 * instance acts as a function object that gets one emitted value and casts it to the type its code
 * expects, so a value of the wrong type throws. Branches read current state from the fragment's
 * view models and often write back to them (responseListData, articleData, eventData), which sets
 * off other observers in turn. Several UI actions end by calling onBackPressed, which closes the
 * page.
 */
package app.response2

import Tc.m_2
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.action.ArticleRemovedAction
import app.adapter.DialogUtils
import app.common.TaskRunnable
import app.editor.input2.ThemeColors2
import app.emoticon.ClickHandler
import app.forum.article.LikeUserModel
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection
import com.sylelin.android.util.view.SylelinTextButton
import forum.ArticleCoinChangedEvent
import forum.ArticleRemovedEvent
import forum.ArticleUpdatedEvent
import forum.ForumGlobalEvent
import forum.IgnoreUserGlobalEvent
import forum.ResponseCoinAddedEvent
import forum.ResponseUpdatedEvent
import app.report.ErrorReporter as BaseMethodsImpl

// The code selects which observed value this callback handles.
class ResponseUiObserver(
    @JvmField val fragment: ForumSylelinFragment,
    @JvmField val code: Int
) : (Any?) -> Unit {

    /**
     * The code never changes after construction, so each instance always takes the same branch;
     * codes 0 to 7 have their own branches, and any other code treats the value as a MemberEntity.
     */
    override fun invoke(o: Any?) {
        when (code) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.responseAdapter.submitList(o as List<ResponseEntity>?)
            }

            // Code 1 gets a response id to jump to, or null to load from the start.
            1 -> {
                val value = o as Long?
                fragment.sylelinViewModel.reset()
                if(value == null) {
                    // With no target id, the article's last-seen token is used only when it has
                    // more than 30 responses; for example, 45 responses pass the token, while 30
                    // or a missing article pass null.
                    fragment.sylelinViewModel.loadResponsesByDirection(
                        responseId = null,
                        tokenStr = if((fragment.sylelinViewModel.articleSource.value as? ArticleEntity)?.responseCount?: 0 > 30) (fragment.sylelinViewModel.articleSource.value as? ArticleEntity)?.lastSeenResponseToken else null,
                        direction = ResponseDirection.LoadForward
                    )
                    (fragment.binding.headerState.container as LinearLayout).visibility = View.VISIBLE
                } else {
                    fragment.sylelinViewModel.loadResponsesByDirection(
                        responseId = value,
                        tokenStr = null,
                        direction = ResponseDirection.LoadForward
                    )
                    (fragment.binding.headerState.container as LinearLayout).visibility = View.GONE
                }
                // The count header is bound whichever branch ran, using 0 when the article is
                // missing or has no count.
                val sylelinEntity = (fragment.sylelinViewModel.articleSource.value) as ArticleEntity?
                fragment.bindResponseCountHeader((sylelinEntity?.responseCount?: 0), value)
            }

            2 -> {
                // A null article leaves every view unchanged.
                val value = o as ArticleEntity?
                if (value != null) {
                    fragment.bindResponse(
                        sylelin = value,
                        memberRole = (fragment.forumInfoViewModel.memberSource.value as MemberEntity?)?.role,
                        onResponseActions = fragment.responseActions,
                        onContentActions = fragment.contentActions
                    )
                    val card = fragment.binding.emptyState
                    val buttonDynamicColor = ThemeColors2.linkColor
                    var show = false
                    val likeButton: SylelinTextButton = card.likeButton as SylelinTextButton
                    // The like count comes from the first reaction entry whose emoji equals the
                    // LIKE type; with no such entry, or no reaction list, it is 0.
                    val likeCount = value.reactionCount?.firstOrNull { it.emoji == ReactionsEnum.LIKE.type }?.count?: 0
                    likeButton.setTextColor(ThemeColors2.theme.getColor("responses.sylelinInfo.like.foreground"))
                    likeButton.setRoundBackgroundColor(ThemeColors2.theme.getColor("responses.sylelinInfo.like.background"))
                    // The click handler keeps the like count from this bind, so it is current only
                    // until the next article emission rebinds it.
                    likeButton.setOnClickListener(ClickHandler(fragment, likeCount, 1))
                    if (likeCount > 0) {
                        // For example, a count of 3 shows as "3 " followed by the likes string
                        // resource.
                        likeButton.text = "$likeCount ${likeButton.context.resources.getString(R.string.likes)}"
                        likeButton.visibility = View.VISIBLE
                        show = true
                    } else {
                        likeButton.visibility = View.GONE
                    }
                    val coinButton: SylelinTextButton = card.coinButton as SylelinTextButton
                    coinButton.setRoundBackgroundColor(buttonDynamicColor)
                    if (value.coinCount > 0) {
                        // The text is built from the icon string plus " x " and the coin count, so
                        // 5 coins end with " x 5".
                        val span = BaseMethodsImpl.iconText(12, 0, "\uf03f", " x ${value.coinCount}")
                        coinButton.text = span
                        coinButton.visibility = View.VISIBLE
                        show = true
                    } else {
                        coinButton.visibility = View.GONE
                    }
                    (card.reactionLayout as LinearLayout).visibility = if (show) View.VISIBLE else View.GONE
                    (card.divider as View).visibility = if (!show) View.VISIBLE else View.GONE
                    // The header is rebound with the current prevTokenSource value, not with an id
                    // from this emission.
                    fragment.bindResponseCountHeader((fragment.sylelinViewModel.articleSource.value as? ArticleEntity)?.responseCount?: 0, fragment.sylelinViewModel.prevTokenSource.value as Long?)
                }
            }

            3 -> {
                val value = o as String?
                when(value) {
                    // Only null hides the layout; an empty string still shows it.
                    null -> (fragment.binding.emptyState.infoLayout as LinearLayout).visibility = View.GONE
                    else -> (fragment.binding.emptyState.infoLayout as LinearLayout).visibility = View.VISIBLE
                }
            }

            4 -> {
                val value = o as String?
                when(value) {
                    null -> fragment.binding.cardView.visibility = View.GONE
                    else -> fragment.binding.cardView.visibility = View.VISIBLE
                }
                // The space left is the scroll view's height minus its first child's height and
                // minus the header's height. For example, 1000 − 700 − 100 = 200 is positive, so
                // the content does not fill the screen.
                val leftSpace = fragment.binding.scrollView.height - fragment.binding.scrollView.getChildAt(0).height - (fragment.binding.headerState.container as LinearLayout).height
                if(leftSpace > 0) {
                    // When the screen is not full and the value is not empty, another search is
                    // started from the previous token so that more content can fill the space.
                    if(!value.isNullOrEmpty() && value != ""){
                        fragment.sylelinViewModel.search(fragment.sylelinViewModel.prevTokenSource.value as Long?)
                    }
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val value = o as List<UserEntity>?
                fragment.forumListController?.let { utils ->
                    val likers = fragment.sylelinViewModel.latestLikerWrapper
                    // The list can expand only when there are at least two likers and m_2.k0
                    // returns null for them; cancelling is always turned off.
                    utils.isExpandable = !(likers.size < 2 || m_2.k0(likers) != null)
                    utils.isCancelable = false
                }
                // A null list is treated as empty. distinct() drops entries that are equal under
                // LikeUserModel's equals before the adapter gets them.
                fragment.forumListController?.let { utils ->
                    val list = (value ?: emptyList()).map { user ->
                        LikeUserModel(
                            user.displayName,
                            user.nickName,
                            user.avatar,
                            user.userId
                        )
                    }.distinct()
                    utils.adapter.submitList(list)
                }
            }

            6 -> {
                // o must be a UiAction; null or any other type throws.
                when(val event = o as UiAction) {
                    is ClearAction -> {
                        // While the loading view shows, input is disabled so that nothing more can
                        // be sent.
                        fragment.binding.loadingView.visibility = View.VISIBLE
                        fragment.responseEditorLayoutController.setInputEnabled(false)
                    }
                    is DismissAction -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.responseEditorLayoutController.setInputEnabled(true)
                        fragment.responseEditorLayoutController.clearInput()
                        // The task with code 19 is posted on the scroll view 500 ms later, after
                        // the input has been cleared.
                        fragment.binding.scrollView.postDelayed(TaskRunnable(19, fragment), 500L)
                    }
                    is ErrorResultAction -> {
                        val msg = event.payload
                        val strId = event.code
                        // A null payload shows the string resource as it is; otherwise the
                        // payload's toString() fills the resource's format arguments.
                        when(msg) {
                            null -> DialogUtils.showToast(fragment.requireContext(), fragment.getString(strId), Toast.LENGTH_LONG)
                            else -> DialogUtils.showToast(fragment.requireContext(), String.format(fragment.getString(strId), msg.toString()), Toast.LENGTH_LONG)
                        }
                    }

                    is RefreshAction -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    is ArticleRemovedAction -> {
                        // The forum's lists drop the article; then the page closes.
                        fragment.forumInfoViewModel.eventData.value = ArticleRemovedEvent(fragment.sylelinViewModel.articleId)
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    is EmptyAction -> {
                        // The root is hidden but keeps its layout space. Only the dialog stays
                        // visible, and its button is handled by ResponseClickListener with code 3.
                        fragment.binding.root.visibility = View.INVISIBLE
                        DialogUtils.showDialogWithClick(
                            fragment.requireActivity(),
                            fragment.getString(R.string.response_empty_as_owner),
                            null,
                            fragment.getString(R.string.ok),
                            false,
                            ResponseClickListener(fragment, 3)
                        )
                    }

                    is RetryAction -> {
                        // Leaves the loading state and shows the content again, then rebinds the
                        // header from current view-model state.
                        fragment.binding.apply {
                            loadingView.visibility = View.GONE
                            contentLayout.visibility = View.VISIBLE
                        }
                        fragment.bindResponseCountHeader(((fragment.sylelinViewModel.articleSource.value) as? ArticleEntity)?.responseCount?: 0, fragment.sylelinViewModel.prevTokenSource.value as Long?)
                    }

                    is ResponseFocusAction -> {
                        val responseId = event.responseId
                        // The unfocus path applies only when the article's author is unknown or
                        // the id differs from the author's userId. Otherwise control falls through
                        // and the page closes.
                        if (!event.focus) {
                            val articleUserId = (fragment.sylelinViewModel.articleSource.value as? ArticleEntity)?.userId
                            if (articleUserId == null || responseId != articleUserId) {
                                // The ignore event is sent on the shared event channel, tagged
                                // with this fragment's class name.
                                fragment.forumInfoViewModel.eventData.value = IgnoreUserGlobalEvent(responseId, ForumSylelinFragment::class.java.name)
                                val src = fragment.sylelinViewModel.responseListData
                                // Keeps only responses whose userId is null or different from the
                                // ignored id, then returns so the page stays open.
                                val filtered = src.value?.toMutableList()?.filter { it.userId == null || it.userId != responseId }
                                src.value = filtered
                                fragment.binding.loadingView.visibility = View.GONE
                                return
                            }
                        }
                        // This point is reached when focus is true or the id matches the article
                        // author. The ignore event is still sent, and then the page closes.
                        fragment.forumInfoViewModel.eventData.value = IgnoreUserGlobalEvent(responseId, ForumSylelinFragment::class.java.name)
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    is ScrollToResponseAction -> {
                        val responseId = event.responseId
                        val orig = fragment.sylelinViewModel.responseListSource.value
                        if(orig != null) {
                            // Resubmits the same list with ScrollToResponse as the commit
                            // callback. The scroll therefore runs once the adapter has applied the
                            // list, and a null source does nothing.
                            fragment.responseAdapter.submitList(orig, ScrollToResponse(fragment, responseId))
                        }
                    }
                }
            }

            7 -> {
                // Anything other than a ForumGlobalEvent throws on the cast; event types not
                // handled here are ignored.
                when(val value = o as ForumGlobalEvent) {
                    is ResponseCoinAddedEvent -> {
                        val responseId = value.responseId
                        // Events for another article are dropped with an early return from invoke.
                        if (value.articleId != fragment.sylelinViewModel.articleId) return
                        val src = fragment.sylelinViewModel.responseListData
                        val current = src.value ?: emptyList()
                        // indexOfFirst gives −1 when the response is not loaded, and the event is
                        // then ignored without changing the list.
                        val idx = current.indexOfFirst { it.responseId == responseId }
                        if (idx != -1) {
                            val responses = current.toMutableList()
                            // The list is copied before the edit so that the LiveData gets a new
                            // list instance. For example, a coinCount of 3 with an amount of 2
                            // becomes 5.
                            responses[idx] = responses[idx].copy(coinCount = responses[idx].coinCount + value.amount)
                            src.value = responses
                        }
                    }

                    is ResponseUpdatedEvent -> {
                        val response = value.response
                        val src = fragment.sylelinViewModel.responseListData
                        val current = src.value ?: emptyList()
                        val idx = current.indexOfFirst { it.responseId == response.responseId }
                        if (idx != -1) {
                            val responses = current.toMutableList()
                            // The matching entry is replaced as a whole by the incoming response;
                            // only the first match by responseId is changed.
                            responses[idx] = response
                            src.value = responses
                        }
                    }

                    is ArticleUpdatedEvent -> {
                        val article = value.article
                        val id = fragment.sylelinViewModel.articleId
                        // A null articleId never matches, even if the current id is also null.
                        if(article.articleId!= null && article.articleId == id) {
                            fragment.sylelinViewModel.articleData.value = article
                        }
                    }

                    is ArticleCoinChangedEvent -> {
                        if (value.articleId != fragment.sylelinViewModel.articleId) return
                        // If articleData has no value, copy is skipped and the value stays null;
                        // otherwise the amount is added to coinCount, with a missing count read as
                        // 0.
                        fragment.sylelinViewModel.articleData.value = fragment.sylelinViewModel.articleData.value?.copy(coinCount = (fragment.sylelinViewModel.articleData.value?.coinCount ?: 0) + value.amount)
                    }

                    else -> {}
                }
            }

            else -> {
                // Any code outside 0 to 7 reaches this branch, so a non-member value throws on the
                // cast.
                val value = o as MemberEntity?
                fragment.responseAdapter.member = value
                // Every row is rebound because the member can change how each response is shown.
                fragment.responseAdapter.notifyDataSetChanged()
                // The article view is also rebound with the new member role, but only if an
                // article is already loaded.
                val articleEntity = (fragment.sylelinViewModel.articleSource.value) as ArticleEntity?
                if (articleEntity != null) {
                    fragment.bindResponse(
                        sylelin = articleEntity,
                        memberRole = value?.role,
                        onResponseActions = fragment.responseActions,
                        onContentActions = fragment.contentActions
                    )
                }
            }
        }
    }
}
