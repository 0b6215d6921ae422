package app.dispatch5

import lazylist.ListState
import lazylist.ListPosition
import core.ClassPathEntry
import app.util3.CollectionUtils
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.e0_2
import androidx.lifecycle.o0_2
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListFragment
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment
import host.LifecycleHost
import host.LifecycleObserverHelper
import java.io.File
import java.net.URI
import java.util.Collections
import scanner.ClasspathScanner
import scanner.ArchiveOpener
import paths.PathParser
import filters.EntryFilter
import text.StringIndexer
import shortcut.ShortcutSizer
import com.bumptech.glide.f_2

/*
 * The kinds of LambdaDispatcher that nothing in the app constructs, kept verbatim out of the build:
 * 2 (lifecycle's own owner lambda), 14 (a lifecycle observer hook of a library owner), 18 (okio's
 * class path roots of its resource file system), 19 (an identity lambda), 25 (Compose lazy list
 * "near the end" check); 7-9 and 12 repeat the view-model lambdas that the forum fragments
 * (AbuseReportManagement, ForumList, MemberList, Search) hold themselves, 6 a lazy value of
 * MemberEntity that nothing asks for; 16 sizes the shortcut grid for a ShortcutSizer no file has.
 */
class LambdaDispatcherInternals(@JvmField val kind: Int, @JvmField val value: Any?) {
    fun invoke(): Any? {
        when (kind) {
            2 -> return e0_2.h(value as o0_2)
            6 -> return MemberEntity.createLazyValue(value as MemberEntity)
            7 -> return AbuseReportManagementFragment.createLazyValue(value as AbuseReportManagementFragment)
            8 -> return ForumListFragment.createLazyValue(value as ForumListFragment)
            9 -> return MemberListFragment.createLazyValue(value as MemberListFragment)
            12 -> return SearchFragment.createLazyValue(value as SearchFragment)
            14 -> {
                val host = value as LifecycleHost
                host.getLifecycle().a(LifecycleObserverHelper(host, 0))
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
                    if (urlString.startsWith("jar:file:", false)) {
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
            else -> return null
        }
    }
}
