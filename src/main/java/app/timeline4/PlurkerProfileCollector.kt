package app.timeline4

import android.view.View
import androidx.lifecycle.withStarted
import app.adapter.DialogUtils
import app.gift.plurker.LoadingFailed
import app.gift.plurker.ObfuscationSortingSpinner
import app.gift.plurker.PlurkerFailed
import app.gift.plurker.RecordsUpdateFailed
import app.gift.plurker.RecordsUpdated
import app.gift.plurker.SendGiftCheckFailed
import app.gift.plurker.SendGiftCheckSuccess
import app.gift.plurker.StartLoadingEvent
import app.gift.plurker.StartLoadingResult
import app.image2.ImageLoadTask
import app.timeline3.TimelineFragment
import app.profile.model.UserAccount
import com.sylelin.android.R
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows one flow of the plurker profile on PlurkerTimelineActivity; kind tells which: 0 the
 * profile load (plurkerState), 1 the plurker's profile data, 2 and 3 the plurks of pages 0 and 1,
 * 4 the plurk load (loadingState), 5 the view model's one-off events.
 */
class PlurkerProfileCollector(
    private val activity: PlurkerTimelineActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    /** The alias that kind 0 showed last. */
    private var shownAlias: String? = null

    override suspend fun emit(value: Any?) {
        val controller = activity.timelinePresenter
        when (kind) {
            0 -> {
                // PlurkerFailed is also the state before any load, so it only stops the refresh.
                val refreshing = value is StartLoadingResult && value.isShowLoading
                if (value is StartLoadingResult || value == PlurkerFailed) {
                    controller.pagers.forEach { it?.takeIf { page -> page.isAdded }?.setRefreshing(refreshing) }
                }
                // A load that brought the profile keeps the alias the member gave them (the view
                // model's cursor); it shows under their name, as after setting one (Dispatcher
                // kind 11), until another alias comes.
                val alias = activity.viewModel.cursor ?: ""
                if (alias != shownAlias) {
                    shownAlias = alias
                    controller.headerView.subtitle = alias
                    controller.headerView.timeView.text = alias
                    controller.headerView.timeView.visibility = if (alias.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            1 -> {
                val account = value as UserAccount? ?: return
                val plurker = Plurker.from(account)
                controller.currentPlurker = plurker
                controller.updateHeader()
                activity.circleImageProcessor.load(plurker.bigImageUrl, true)
                activity.viewBinding.displayNameText.setScaledText(plurker.displayName, activity.contentWidth)
                activity.viewBinding.appbarDisplayNameText.setScaledText(plurker.displayName, activity.contentWidth)
                // The plurker's own background wins over the blurred avatar (TimelineBackgroundLoader).
                val backgroundUrl = plurker.backgroundUrl
                activity.pendingReload = backgroundUrl != null
                if (backgroundUrl != null) {
                    activity.sessionHelper.load(ImageLoadTask(backgroundUrl, activity.pageScrollListener, 6, activity))
                }
                activity.viewBinding.mainViewPager.visibility = View.VISIBLE
                // The menu (TimelineItemClickListener 1) and, on another member's timeline, the
                // private message button (the default kind) show once the plurker is known.
                activity.viewBinding.shareMenuText.visibility = View.VISIBLE
                activity.viewBinding.deleteMenuText.visibility =
                    if (plurker.id == activity.currentUserId) View.GONE else View.VISIBLE
            }
            2, 3 -> {
                val page = controller.pagers[kind - 2] ?: return
                // The pager adds its pages only once it shows (with the profile), after the first
                // plurks came: those wait for their page.
                page.lifecycle.withStarted { TimelineFragment.reloadPlurks(page, value as List<*>) }
            }
            4 -> {
                val loading = value is StartLoadingEvent && value.isShowLoading
                if (value is StartLoadingEvent || value == LoadingFailed) {
                    val page = controller.pagers[activity.viewBinding.mainViewPager.currentItem]
                    if (page != null && page.isAdded && !loading) {
                        page.finishLoadingMore()
                        page.hideLoading()
                    }
                }
            }
            else -> when (value) {
                is SendGiftCheckSuccess -> activity.sendGiftWindow.showBonesState(value.checkResult)
                SendGiftCheckFailed -> activity.sendGiftWindow.showErrorMessage()
                RecordsUpdated -> activity.sendGiftWindow.showSuccessToast()
                RecordsUpdateFailed -> activity.sendGiftWindow.showRetryMessage()
                ObfuscationSortingSpinner -> DialogUtils.showToast(activity, activity.getString(R.string.general_error), 0)
            }
        }
    }
}
