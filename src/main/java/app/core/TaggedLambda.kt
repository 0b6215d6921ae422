/*
 * Wraps one target object in a zero-argument function whose result depends on caseIndex. Some
 * cases just return the target cast to a fragment type. Other cases treat the target as an
 * activity and ask Koin's resolveViewModel for a view model, using that activity's ViewModelStore
 * and default creation extras. Any index without its own branch falls through to the photo browser
 * case.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.core

import app.account2.EmoticonManagerViewModel
import app.account2.EmoticonPackInstallViewModel
import app.clicks.PhoneNumberFragment
import app.emoticon.EmoticonPackDialogFragment
import app.emoticon.EmoticonPackHomeFragment as EmoticonPackScreen
import app.emoticon.EmoticonPackSearchHistoryFragment
import app.emoticon.EmoticonPacksFragment
import app.photo.browser.BrowserViewModel
import app.settings.ShortcutSettingsFragment
import app.datesearch.DateSearchViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity
import com.sylelin.android.ui.photo.PhotoBrowserActivity
import kotlin.jvm.internal.Lambda

/**
 * caseIndex is fixed at construction and picks the branch on every call. The target's runtime type
 * must match what that branch casts to, or invoke throws ClassCastException. The Lambda arity of 0
 * matches the no-argument function type.
 */
class TaggedLambda(
    val caseIndex: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            // The identity branches return the same object they were given, so the only check is
            // the cast.
            5 -> {
                return target as PhoneNumberFragment
            }
            8 -> {
                val activity = target as EmoticonManagerActivity
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // The view model is looked up in the activity's own store, so repeated calls for
                // the same activity go through the same ViewModelStore. Here there is no qualifier
                // and no key, since both are null.
                return resolveViewModel(
                    EmoticonManagerViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    y_2.v(activity),
                    null
                )
            }
            9 -> {
                return target as EmoticonPackScreen
            }
            10 -> {
                val activity = target as EmoticonPackInstallActivity
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                return resolveViewModel(
                    EmoticonPackInstallViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    y_2.v(activity),
                    null
                )
            }
            11 -> {
                return target as EmoticonPackSearchHistoryFragment
            }
            12 -> {
                return target as EmoticonPackDialogFragment
            }
            13 -> {
                return target as EmoticonPacksFragment
            }
            18 -> {
                return target as ShortcutSettingsFragment
            }
            25 -> {
                val activity = target as TimeMachineActivity
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                return resolveViewModel(
                    DateSearchViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    y_2.v(activity),
                    null
                )
            }
            else -> {
                // Every index not listed above ends up here, for example 0 or 26. For any such
                // index, target must be a PhotoBrowserActivity.
                val activity = target as PhotoBrowserActivity
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                return resolveViewModel(
                    BrowserViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    y_2.v(activity),
                    null
                )
            }
        }
    }
}
