/*
 * Resolves one object tied to a screen each time it is invoked. The result is either a Koin view
 * model scoped to an activity's ViewModelStore, a host activity obtained through requireActivity,
 * or the target itself. The integer kind chosen at construction picks the branch and fixes the
 * class the target must have. A mismatch fails with ClassCastException only when invoke runs.
 * Nothing is cached here, so every call resolves again.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.timeline2

import app.account4.AppBirthdayViewModel
import app.account4.ProfileEventsViewModel
import app.bookmark.list.BookmarkListViewModel
import app.bookmark.timeline.BookmarkAdapter
import org.koin.androidx.viewmodel.resolveViewModel
import app.flow7.ResponseStore
import app.forum.action.KeywordsFragment
import app.forum.action.PlurkerSearchFragment
import app.forum.action.SearchPageFragment
import app.forum.action.SearchResultFragment
import app.forum.action.SearchResultTabsFragment
import app.forum.action.SearchTabFragment
import app.forum.action.SearchViewModel
import app.gift.plurker.PlurkerProfileViewModel
import app.timeline5.TimelineTabFragment
import app.ui.sheets.PublicTimelineLanguageSheet
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import com.sylelin.android.kotlin.register.view.RegisterActivity
import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity
import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import com.sylelin.android.ui.search.SearchResultActivity

/**
 * Both fields are exposed as JVM fields. The target is held as Any and cast only inside invoke, so
 * a wrong kind and target pairing surfaces late.
 */
class MultiStepTask(@JvmField val kind: Int, @JvmField val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 4, 10, 19, 22, 23 and 26 resolve a view model from the activity's own store with
        // its default creation extras. Kinds 5, 11, 15 to 18, 20 and 21 return requireActivity of
        // the target. Every other value, such as 0 or 7, falls to the last branch and returns the
        // target cast to PublicTimelineLanguageSheet.
        return when (kind) {
            4 -> {
                val activity = target as BookmarkTimelineActivity
                // Example: kind 4 with a BookmarkTimelineActivity yields its
                // BookmarkListViewModel. The null arguments leave the key, qualifier and
                // parameters unset.
                resolveViewModel(BookmarkListViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, y_2.v(activity), null)
            }
            5 -> (target as BookmarkAdapter).requireActivity()
            10 -> {
                val activity = target as PlurkerTimelineActivity
                resolveViewModel(PlurkerProfileViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, y_2.v(activity), null)
            }
            11 -> (target as TimelineTabFragment).requireActivity()
            15 -> (target as SearchPageFragment).requireActivity()
            16 -> (target as KeywordsFragment).requireActivity()
            17 -> (target as SearchResultFragment).requireActivity()
            18 -> (target as PlurkerSearchFragment).requireActivity()
            19 -> {
                val activity = target as SearchResultActivity
                resolveViewModel(SearchViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, y_2.v(activity), null)
            }
            20 -> (target as SearchResultTabsFragment).requireActivity()
            21 -> (target as SearchTabFragment).requireActivity()
            22 -> {
                val activity = target as RegisterActivity
                resolveViewModel(AppBirthdayViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, y_2.v(activity), null)
            }
            23 -> {
                val activity = target as RegisterWelcomeActivity
                resolveViewModel(ProfileEventsViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, y_2.v(activity), null)
            }
            26 -> {
                val activity = target as EvbeRiaActivity
                resolveViewModel(ResponseStore::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, y_2.v(activity), null)
            }
            else -> target as PublicTimelineLanguageSheet
        }
    }
}
