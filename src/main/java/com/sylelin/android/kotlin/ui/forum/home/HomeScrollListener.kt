/*
 * Reacts to NestedScrollView scrolling on the forum home screen. It fades the toolbar background,
 * switches the toolbar title and button colors when the header height is crossed, and asks the
 * home view model for more articles near the bottom. It also chooses which fab call to make. All
 * state is read from the fragment's view models and the binding, except alphaRatio, which the
 * gradient step writes and reads back within the same event.
 */
package com.sylelin.android.kotlin.ui.forum.home

import androidx.core.widget.NestedScrollView
import android.animation.ArgbEvaluator
import android.content.res.Resources
import app.binding.ForumHomeBinding
import com.sylelin.android.R
import androidx.core.content.ContextCompat
import theme.ThemeColors
import widget.OnScrollChangeListener

internal class HomeScrollListener(
    private val binding: ForumHomeBinding,
    private val fragment: ForumHomeFragment,
    private val scrollView: NestedScrollView
) : OnScrollChangeListener {
    /**
     * Screen height in pixels from system resources. Loading more is requested once less than one
     * screen of content remains below the viewport.
     */
    val threshold: Int = Resources.getSystem().displayMetrics.heightPixels
    var alphaRatio = 0.0f
        set(value) {
            // Capped at 1 so ArgbEvaluator never blends beyond the target color; there is no lower
            // cap.
            field = value.coerceAtMost(1f)
        }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Header height is both the scroll distance over which the background fades and the point
        // at which the toolbar style switches.
        val minHeightToModify = binding.header.height.toFloat()
        // Pixels of content left below the visible bottom. For example, a 5000px child in a 2000px
        // viewport at scrollY 2500 leaves 500.
        val distance = (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY)

        // The gradient is updated on every event, before the style check, so the background
        // follows scrollY whichever way the user scrolls.
        updateGradientColor(binding, this, scrollY, minHeightToModify)
        setScrollingRangeCondition(
            oldScrollY,
            scrollY,
            minHeightToModify,
            fragment,
            binding,
            scrollView
        )

        /// Should load more
        if (distance < threshold &&
            fragment.viewModel.canLoadNextPage.value == true &&
            !fragment.viewModel.isThePageExhausted
        ) {
            // Reached only when both view-model checks pass. canLoadNextPage is compared with
            // true, so a null LiveData value also blocks loading.
            setLoadMore(fragment)
        }

        // Runs only while the helper exists. fab.l is called when scrolling up beyond one
        // screenHeight of scrollY; otherwise fab.g is called.
        fragment.nestedScrollViewLayoutHelper?.let {
            val scrollingUp = scrollY < oldScrollY
            val currentPosition = it.scrollView.scrollY
            if (scrollingUp && currentPosition > it.screenHeight) {
                it.fab?.l(null, true)
            } else {
                it.fab?.g(null, true)
            }
        }
    }

    private fun setLoadMore(
        fragment: ForumHomeFragment
    ) {
        val forumInfoEntity = fragment.activityViewModel.forumInfo.value
        // Returns without loading if the forum info, its forum or forumId is not yet available, or
        // if no load category is set.
        val forumId = forumInfoEntity?.forum?.forumId ?: return
        val loadCategory = fragment.viewModel.currentLoadCategory.value ?: return
        fragment.viewModel.loadNextArticles(forumId.toLong(), loadCategory)
    }

    /// 當向下捲動超過一開始透明度到最高點的範圍時
    /// 改變 tool bar 上的標題文字以及按鈕顏色
    /// 反之，則會恢復到一開始的顏色與空標題
    private fun setScrollingRangeCondition(
        oldScrollY: Int,
        scrollY: Int,
        minHeightToModifyUi: Float,
        fragment: ForumHomeFragment,
        binding: ForumHomeBinding,
        v: NestedScrollView
    ) {
        // Only downward movement at or past the header height applies the titled style, and it
        // reapplies identical values on every such event.
        if (oldScrollY < scrollY) {
            /// color change
            if (scrollY >= minHeightToModifyUi) {
                val forumTitle = fragment.activityViewModel.forumInfo.value?.forum?.title ?: ""
                setToolbarStatus(
                    binding,
                    v, forumTitle,
                    R.color.toolbar_button_tint_color
                )
                updateToolbarButtonTintColor(
                    v,
                    binding,
                    R.color.toolbar_button_tint_color,
                    R.color.toolbar_title_color
                )
            }
        }
        // Only upward movement to or below the header height restores the empty title. Other
        // cases, such as scrolling up while still past the header, keep the current style.
        if (oldScrollY > scrollY && scrollY <= minHeightToModifyUi) {
            /// color recovery
            setToolbarStatus(
                binding,
                v, "",
                R.color.primary
            )
            updateToolbarButtonTintColor(
                v,
                binding,
                R.color.toolbar_button_tint_color,
                R.color.primary_inverse
            )
        }
    }

    /**
     * Sets the title text and applies one color to both the title text and the titleIcon drawable,
     * which must exist because it is not null-checked.
     */
    private fun setToolbarStatus(
        binding: ForumHomeBinding,
        nestedScrollView: NestedScrollView,
        forumTitle: String,
        colorResId: Int
    ) {
        binding.toolbarTitle.text = forumTitle
        val color = ContextCompat.getColor(nestedScrollView.context, colorResId)
        binding.toolbarTitle.setTextColor(color)
        binding.titleIcon.drawable.setTint(color)
    }

    /// 依據卷軸捲動調整 gradient 漸層顏色 (根據捲動距離與遮罩高度比值計算得出)
    private fun updateGradientColor(
        binding: ForumHomeBinding,
        listener: HomeScrollListener,
        scrollY: Int,
        minHeightToModifyUi: Float
    ) {
        // 取得元件原始背景顏色
        val originColor = binding.toolbarBackground.backgroundTintList?.defaultColor ?: 0

        // 依據 NestedScrollView 捲動情況
        // 計算新顏色 gradient
        val distanceRatio = scrollY / minHeightToModifyUi
        // For a 400px header, scrollY 200 gives 0.5, a midway blend. scrollY 800 gives 2.0, which
        // is stored as 1, the full theme "main" color. A missing background tint starts the blend
        // from 0.
        listener.alphaRatio = distanceRatio

        // 計算新的背景顏色
        val backgroundColor = ArgbEvaluator().evaluate(
            listener.alphaRatio,
            originColor,
            ThemeColors.get("main")
        ) as Int

        // 更新顏色值
        binding.toolbarBackground.setBackgroundColor(backgroundColor)
    }

    /**
     * Icon drawables are tinted without null checks, so each of the three buttons needs one, while
     * missing backgrounds are skipped. Both callers pass the same icon color; only the background
     * color differs between the two states.
     */
    private fun updateToolbarButtonTintColor(
        nestedScrollView: NestedScrollView,
        binding: ForumHomeBinding,
        colorResId: Int,
        colorAccentResId: Int
    ) {
        val toolbarButtonTintColor = ContextCompat.getColor(nestedScrollView.context, colorResId)
        binding.firstToolbarButton.drawable.setTint(toolbarButtonTintColor)
        binding.secondToolbarButton.drawable.setTint(toolbarButtonTintColor)
        binding.thirdToolbarButton.drawable.setTint(toolbarButtonTintColor)

        val toolbarButtonBackgroundColor = ContextCompat.getColor(nestedScrollView.context, colorAccentResId)
        binding.firstToolbarButton.background?.setTint(toolbarButtonBackgroundColor)
        binding.secondToolbarButton.background?.setTint(toolbarButtonBackgroundColor)
        binding.thirdToolbarButton.background?.setTint(toolbarButtonBackgroundColor)
    }
}
