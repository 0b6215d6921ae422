/*
 * Picks one UI or navigation action by the integer kind and applies it to the captured value,
 * returning whatever that action yields. Each branch casts value to the type it expects, so the
 * constructor's kind and value must match, or invoke throws ClassCastException. Branches build
 * adapters and attach them to lists, create ThemeColors, pop back stacks, refill lists from
 * PreloadManager.pending, or finish an activity with a result. Any kind without its own branch,
 * such as 2 or 6, falls to the final branch.
 */
package app.dispatch5


import app.dispatch4.Dispatcher

import app.notification.feed.ChatPagerFragment



import app.forum.action.KeywordsFragment

import android.content.Intent

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.register.RegisterPasswordFragment
import app.register.RegisterEmailFragment
import app.register.NicknameFragment

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView
import com.sylelin.android.MainActivity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView
import com.sylelin.android.kotlin.ui.forum.ForumActivity
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment
import com.sylelin.android.kotlin.ui.forum.search.DefaultSearchChildFragment
import com.sylelin.android.kotlin.ui.setting.AnnouncementPage


import app.response2.ForumSylelinFragment

import app.article.LoadReactionsContinuation






import app.content.PreloadManager
import app.content.ContentItem

import app.forum.article.ForumTableView

import app.ui.list3.SylelinContentAdapter

import app.reactions3.ReactionAdapter

import v9.ReactionsPageViewUiState

import listeners.AdapterCallback

import app.clicks.CallbackDispatcher


import app.ui.sheets.MenuOptionsSheet

import menu.list.MenuOptionsAdapter

import app.editor.ResponseBinder

import app.theme2.ThemeColors


import androidx.core.content.IntentCompat

import kotlinx.coroutines.launch


/**
 * kind is read on every call to choose the branch; value is the receiver for that branch and is
 * kept exactly as passed in.
 */
class LambdaDispatcher(@JvmField val kind: Int, value: Any?) : () -> Any? {
    @JvmField
    val value: Any?

    init {
        this.value = value
    }

    /**
     * Side-effect-only branches return Unit, kinds 1 and 22 return a Boolean saying whether back
     * was handled, and the rest return the object they built or a count.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = value as SylelinViewHolder
                // The adapter is attached before it is returned, so the caller gets one that is
                // already bound to reactionsList.
                val adapter = ReactionAdapter(Dispatcher(12, fragment))
                val listView = fragment.binding.reactionsList
                listView.setAdapter(adapter)
                return adapter
            }
            1 -> {
                val fragment = value as KeywordsFragment
                // Returns true only when an entry was popped; with an empty back stack nothing
                // happens and false is returned.
                return if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getParentFragmentManager().popBackStack()
                    true
                } else {
                    false
                }
            }
            3 -> {
                return ThemeColors((value as RegisterPasswordFragment).requireContext())
            }
            // Kinds 3 and 5 do the same thing for RegisterPasswordFragment.
            4 -> return ThemeColors((value as NicknameFragment).requireContext())
            5 -> return ThemeColors((value as RegisterPasswordFragment).requireContext())
            10 -> return RoleListFragment.`viewModel_delegate$lambda$0`(value as RoleListFragment)
            11 -> return DefaultSearchChildFragment.requireParentOwner(value as DefaultSearchChildFragment)
            13 -> {
                val activity = value as ResponseBinder
                val adapter = ReactionAdapter(AdapterCallback(28, activity))
                val binding = activity.binding
                // Both binding and searchBar may be null; the adapter is still returned even when
                // it could not be attached.
                if (binding != null) {
                    val listView = binding.searchBar as ReactionsListView?
                    if (listView != null) {
                        listView.setAdapter(adapter)
                    }
                }
                return adapter
            }
            15 -> {
                val forumViewModel = (value as ForumSylelinFragment).sylelinViewModel
                // The work runs in the view model's scope, so it is cancelled when the view model
                // is cleared; this branch returns Unit without waiting.
                forumViewModel.viewModelScope.launch(block = LoadReactionsContinuation(forumViewModel, null))
                return Unit
            }
            17 -> {
                val menuOptionsSheet = value as MenuOptionsSheet
                return MenuOptionsAdapter(CallbackDispatcher(25, menuOptionsSheet))
            }
            20 -> {
                val activity = value as MainActivity
                val appNavigator = activity.tabNavigator
                if (appNavigator != null) {
                    appNavigator.refresh()
                }
                var chatFragment: Any? = null
                val tabPager = activity.tabPager
                if (tabPager != null) {
                    // The chat tab is at index 2 when tabNavigator exists and at index 0
                    // otherwise. For example, with a navigator present, fragments[2] is the one
                    // examined.
                    val index = if (activity.tabNavigator != null) 2 else 0
                    chatFragment = tabPager.fragments[index]
                }
                // Any fragment at that index that is not a ChatPagerFragment is dropped, so only a
                // chat pager is refreshed.
                if (chatFragment !is ChatPagerFragment) {
                    chatFragment = null
                }
                val fragment = chatFragment as ChatPagerFragment?
                if (fragment != null && fragment.isResumed()) {
                    // Only a resumed fragment gets here. Its items are replaced with the pending
                    // list, then entries whose flags equal 2 are removed through the iterator,
                    // which allows removal during traversal. The adapter is rebuilt only after
                    // this filtering.
                    fragment.items.clear()
                    fragment.items.addAll(PreloadManager.pending)
                    val iterator = fragment.items.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as ContentItem).flags == 2.toShort()) {
                            iterator.remove()
                        }
                    }
                    fragment.adapter.rebuild()
                }
                return Unit
            }
            21 -> {
                return SylelinContentAdapter((value as ForumTableView).lazyHelper)
            }
            22 -> {
                val forumActivity = value as ForumActivity
                // With back stack entries present it returns false, so the caller leaves back
                // handling to the fragment manager.
                return if (forumActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    false
                } else {
                    // As task root there is no screen below, so MainActivity is started before
                    // this activity finishes.
                    if (forumActivity.isTaskRoot) {
                        forumActivity.startActivity(
                            Intent(
                                forumActivity,
                                MainActivity::class.java
                            )
                        )
                    } else {
                        var articleId: Long? = null
                        // -1 marks a missing extra, so a real id of -1 is treated as absent and
                        // the parcelable "article" extra is tried next.
                        val longExtra = forumActivity.getIntent().getLongExtra("articleId", -1L)
                        if (longExtra != -1L) {
                            articleId = longExtra
                        } else {
                            val articleEntity = IntentCompat.getParcelableExtra(
                                forumActivity.getIntent(),
                                "article",
                                ArticleEntity::class.java
                            ) as ArticleEntity?
                            if (articleEntity != null) {
                                articleId = articleEntity.articleId
                            }
                        }
                        if (articleId != null) {
                            val intent2 = Intent()
                            intent2.putExtra("articleId", articleId.toLong())
                            // -1 is Activity.RESULT_OK. A result is set only when an id was found
                            // in either extra.
                            forumActivity.setResult(-1, intent2)
                        }
                    }
                    forumActivity.finish()
                    true
                }
            }
            23 -> {
                val pageView = value as AnnouncementPage
                // Unlike kind 20, pending items are copied without filtering and without a resumed
                // check.
                pageView.items.clear()
                pageView.items.addAll(PreloadManager.pending)
                val adapter: RecyclerView.Adapter<*>? =
                    (pageView.binding.value as ObservableRecyclerView).getAdapter()
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            24 -> {
                return ThemeColors(value as SylelinInfoListActivity)
            }
            else -> {
                // Reached by every kind that has no branch of its own; it returns the number of
                // tabs.
                val reactionsPageViewUiState = value as ReactionsPageViewUiState
                return reactionsPageViewUiState.tabs.size
            }
        }
    }
}
