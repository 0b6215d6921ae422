package app.dispatch5

import lazylist.ListState
import lazylist.ListPosition

import app.dispatch4.Dispatcher

import app.notification.feed.ChatPagerFragment

import core.ClassPathEntry

import app.util3.CollectionUtils

import app.forum.action.KeywordsFragment

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.lifecycle.e0_2
import androidx.lifecycle.o0_2
import androidx.recyclerview.widget.RecyclerView

import app.register.RegisterPasswordFragment
import app.register.RegisterEmailFragment
import app.register.NicknameFragment

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView
import com.sylelin.android.MainActivity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView
import com.sylelin.android.kotlin.ui.forum.ForumActivity
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListFragment
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment
import com.sylelin.android.kotlin.ui.forum.search.DefaultSearchChildFragment
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment
import com.sylelin.android.kotlin.ui.setting.AnnouncementPage

import host.LifecycleHost
import host.LifecycleObserverHelper

import app.response2.ForumSylelinFragment

import app.article.LoadReactionsContinuation

import java.io.File
import java.net.URI
import java.util.Collections

import scanner.ClasspathScanner
import scanner.ArchiveOpener

import paths.PathParser

import filters.EntryFilter

import text.StringIndexer
import text.StringUtils

import app.content.PreloadManager
import app.content.ContentItem

import app.forum.article.ForumTableView

import app.ui.list3.SylelinContentAdapter

import app.reactions3.ReactionAdapter

import v9.ReactionsPageViewUiState

import listeners.AdapterCallback

import app.clicks.CallbackDispatcher

import shortcut.ShortcutSizer

import app.ui.sheets.MenuOptionsSheet

import menu.list.MenuOptionsAdapter

import app.editor.ResponseBinder

import app.theme2.ThemeColors

import tabs.TabPage

import compat.IntentExtras

import coroutines.Launcher

import com.bumptech.glide.f_2

/**
 * One callable that chooses its work by kind; value is the object it acts on and is cast to the
 * type that kind expects, so pairing a kind with the wrong value throws ClassCastException. Any
 * kind above 25 falls through to the last branch.
 */
class LambdaDispatcher(@JvmField val kind: Int, value: Any?) : () -> Any? {
    @JvmField
    val value: Any?

    init {
        this.value = value
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = value as FragmentBase
                val adapter = ReactionAdapter(Dispatcher(12, fragment))
                val listView = fragment.binding.listView as ReactionsListView
                listView.setAdapter(adapter)
                return adapter
            }
            1 -> {
                val fragment = value as KeywordsFragment
                // Pops one entry and returns true when the parent manager has any entries; returns
                // false without popping otherwise.
                return if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getParentFragmentManager().Q()
                    true
                } else {
                    false
                }
            }
            2 -> return e0_2.h(value as o0_2)
            3 -> {
                return ThemeColors((value as RegisterPasswordFragment).requireContext())
            }
            4 -> return ThemeColors((value as RegisterEmailFragment).requireContext())
            5 -> return ThemeColors((value as NicknameFragment).requireContext())
            6 -> return MemberEntity.createLazyValue(value as MemberEntity)
            7 -> return AbuseReportManagementFragment.createLazyValue(value as AbuseReportManagementFragment)
            8 -> return ForumListFragment.createLazyValue(value as ForumListFragment)
            9 -> return MemberListFragment.createLazyValue(value as MemberListFragment)
            10 -> return RoleListFragment.createLazyValue(value as RoleListFragment)
            11 -> return DefaultSearchChildFragment.createLazyValue(value as DefaultSearchChildFragment)
            12 -> return SearchFragment.createLazyValue(value as SearchFragment)
            13 -> {
                val activity = value as ResponseBinder
                val adapter = ReactionAdapter(AdapterCallback(28, activity))
                val binding = activity.binding
                if (binding != null) {
                    // When the binding or the list is missing, the adapter is still returned but
                    // stays unattached.
                    val listView = binding.reactionsList as ReactionsListView?
                    if (listView != null) {
                        listView.setAdapter(adapter)
                    }
                }
                return adapter
            }
            14 -> {
                val host = value as LifecycleHost
                host.getLifecycle().a(LifecycleObserverHelper(host, 0))
                return Unit
            }
            15 -> {
                val forumViewModel = (value as ForumSylelinFragment).getViewModel()
                // Loading runs as launched work, so this branch returns before any reactions
                // arrive.
                Launcher.launch(e0_2.i(forumViewModel), null, null, LoadReactionsContinuation(forumViewModel, null), 3)
                return Unit
            }
            16 -> {
                // Width of one of five columns left after the side margins and four gaps
                val context: Context = (value as ShortcutSizer).context
                val windowManager = context.getSystemService("window") as WindowManager
                val displayMetrics = DisplayMetrics()
                windowManager.getDefaultDisplay().getMetrics(displayMetrics)
                // Example: 1080 px wide, a 32 px margin and an 8 px gap give 1080 - 64 - 32 = 984.
                // Integer division then gives 196, before the final subtraction.
                val min = displayMetrics.widthPixels -
                    context.getResources().getDimensionPixelSize(2131166364) * 2 -
                    context.getResources().getDimensionPixelSize(2131167176) * 4
                return (min / 5) - f_2.p(2)
            }
            17 -> {
                val menuOptionsSheet = value as MenuOptionsSheet
                return MenuOptionsAdapter(CallbackDispatcher(25, menuOptionsSheet))
            }
            18 -> {
                val scanner = value as ClasspathScanner
                val classLoader = scanner.classLoader
                // Directory roots found on the class path
                val list = ArrayList<ClassPathEntry>()
                // Roots whose protocol is not "file" are skipped, so no other protocol reaches
                // File(url.toURI()).
                for (url in Collections.list(classLoader.getResources(""))) {
                    val entry = if (url.getProtocol() == "file") {
                        val filePath = File(url.toURI()).toString()
                        ClassPathEntry(scanner.fileSystem, PathParser.parse(filePath, false))
                    } else null
                    if (entry != null) {
                        list.add(entry)
                    }
                }
                // Jar roots found through their manifests
                val list2 = ArrayList<ClassPathEntry>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var s2: ClassPathEntry? = null
                    if (StringUtils.startsWith(urlString, "jar:file:", false)) {
                        // The "!" separates the archive location from the entry inside it. For
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", n is 17 and substring(4, n)
                        // drops "jar:" to leave "file:/a/b.jar".
                        val n = StringIndexer.indexOf(6, urlString, "!")
                        // A jar URL with no "!" yields no entry rather than failing.
                        if (n != -1) {
                            val substring = urlString.substring(4, n)
                            val uri = URI.create(substring)
                            val JarEntryRoot = File(uri).toString()
                            val JarEntryRoot2 = ArchiveOpener.open(
                                PathParser.parse(JarEntryRoot, false),
                                scanner.fileSystem,
                                EntryFilter(15)
                            )
                            val rootPath = ClasspathScanner.rootPath
                            s2 = ClassPathEntry(JarEntryRoot2, rootPath)
                        }
                    }
                    if (s2 != null) {
                        list2.add(s2)
                    }
                }
                // Directory roots come before jar roots in the result; either list may be empty.
                val sequence = CollectionUtils.plus(list, list2)
                return sequence
            }
            // Returns the captured value unchanged.
            19 -> return value
            20 -> {
                val activity = value as MainActivity
                val appNavigator = activity.tabNavigator
                if (appNavigator != null) {
                    appNavigator.reset()
                }
                var chatFragment: Any? = null
                val tabPager = activity.tabPager
                if (tabPager != null) {
                    // The chat page sits at index 2 when a tab navigator exists and at index 0
                    // otherwise.
                    val index = if (activity.tabNavigator != null) 2 else 0
                    chatFragment = (tabPager.pages as Array<TabPage>)[index]
                }
                // Any other kind of page at that slot counts as no chat page, and nothing is
                // refreshed.
                if (chatFragment !is ChatPagerFragment) {
                    chatFragment = null
                }
                val fragment = chatFragment as ChatPagerFragment?
                if (fragment != null && fragment.isResumed()) {
                    // This replaces the contents with a copy of the preloaded items, then drops
                    // those of type 2 before refreshing.
                    fragment.items.clear()
                    fragment.items.addAll(PreloadManager.items)
                    val iterator = fragment.items.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as ContentItem).type == 2) {
                            iterator.remove()
                        }
                    }
                    fragment.listAdapter.refresh()
                }
                return Unit
            }
            21 -> {
                return SylelinContentAdapter((value as ForumTableView).contentSource)
            }
            22 -> {
                val forumActivity = value as ForumActivity
                // false means the back stack is left for the caller to pop; true means this
                // activity consumed the event and finished.
                return if (forumActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    false
                } else {
                    // As the root of its task, the activity opens MainActivity before it finishes
                    // instead of returning a result.
                    if (forumActivity.isTaskRoot) {
                        forumActivity.startActivity(
                            Intent(
                                forumActivity,
                                MainActivity::class.java
                            )
                        )
                    } else {
                        var articleId: Long? = null
                        // -1 marks a missing id, so an id of -1 also falls through to the
                        // parcelled article.
                        val longExtra = forumActivity.getIntent().getLongExtra("articleId", -1L)
                        if (longExtra != -1L) {
                            articleId = longExtra
                        } else {
                            val articleEntity = IntentExtras.getParcelable(
                                forumActivity.getIntent(),
                                "article",
                                ArticleEntity::class.java
                            ) as ArticleEntity?
                            if (articleEntity != null) {
                                articleId = articleEntity.articleId
                            }
                        }
                        // The result is set only when an id was found; otherwise the activity
                        // finishes without setting a result.
                        if (articleId != null) {
                            val intent2 = Intent()
                            intent2.putExtra("articleId", articleId.toLong())
                            // -1 is Activity.RESULT_OK.
                            forumActivity.setResult(-1, intent2)
                        }
                    }
                    forumActivity.finish()
                    true
                }
            }
            23 -> {
                val pageView = value as AnnouncementPage
                pageView.items.clear()
                pageView.items.addAll(PreloadManager.items)
                // The adapter may not be set yet; the items are still replaced, but no change is
                // signalled.
                val adapter: RecyclerView.Adapter<*>? =
                    (pageView.binding.listView as ObservableRecyclerView).getAdapter()
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            24 -> {
                return ThemeColors(value as SylelinInfoListActivity)
            }
            25 -> {
                // True once the last visible item is within three of the end
                val listState = value as ListState
                val lastVisibleItemPosition =
                    CollectionUtils.lastOrNull(listState.layoutInfo().visibleItems as List<*>) as ListPosition?
                val itemCount = listState.layoutInfo().totalCount
                // Example with 20 items: a last visible index of 17 gives true, and 16 gives
                // false. With no visible items the result is false.
                return !(lastVisibleItemPosition == null || lastVisibleItemPosition.index < itemCount - 3)
            }
            else -> {
                val reactionsPageViewUiState = value as ReactionsPageViewUiState
                return reactionsPageViewUiState.items.size
            }
        }
    }
}
