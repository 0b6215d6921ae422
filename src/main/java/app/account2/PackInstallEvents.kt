package app.account2

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity

/*
 * The emoticon pack install screen's one-off events, as EmoticonPackInstallViewModel sends them on
 * its emitter and app.emoticon.EmoticonPackEventCollector carries them out (SharePack and
 * ShowMenuOptions are the share and menu events), and its loading states (loadingState).
 */

/** The pack could not be loaded: a dialog says so and closes the screen. */
object ShowExitDialog : NavigationCommand()

/** The pack could not be refreshed: the same dialog, leaving the screen open. */
object ShowSimpleDialog : NavigationCommand()

/** The pack was refreshed: it is loaded again and a toast says so. */
object ReloadEvent : NavigationCommand()

/** The bone store is opened. */
object OpenBoneStore : NavigationCommand()

/** The pack's detail dialog is opened. */
data class OpenDetail(@JvmField val pack: EmoticonPackEntity) : NavigationCommand()

/** The profile of the pack's owner is opened. */
data class OpenProfile(@JvmField val pack: EmoticonPackEntity) : NavigationCommand()

/** Nothing is loading: the loading view and the overlay are hidden. */
object LoadingIdle : NavigationCommand()

/** The pack is loading: the loading view and the overlay cover the list. */
object LoadingActive : NavigationCommand()
