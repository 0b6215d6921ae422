/*
 * Provides a full-screen overlay window: a dimmed scrim with a bottom sheet that slides up over it
 * and holds a subclass's content view. The constructor builds the view tree once: the scrim, then
 * a vertical group holding a handle bar and a padded rounded container, then the content panel
 * inside that container. show attaches the content, measures it, adds the scrim to the window
 * manager and animates the sheet up; dismiss animates it back down. sheetState gates both, and
 * updatePosition ties the scrim's darkness to how high the sheet sits.
 */
package app.sheet

import app.adapter.PopupLayout
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.GlideTrace as DisplayUnits
import utils.ResourceUtils
import app.editor.input2.ThemeColors2
import java.util.ArrayList

abstract class SlideUpWindow(@JvmField val context: Context) {

    val resources: android.content.res.Resources
    @JvmField val windowManager: WindowManager
    @JvmField var sheetState = SlideState.HIDING
    @JvmField val scrimLayout: PopupLayout
    @JvmField val slidingGroup: DragLayout
    @JvmField val contentContainer: PanelLayout
    @JvmField val views = ArrayList<Any>()
    private val backgroundColor: Int
    @JvmField val density: Float
    @JvmField val scrimAlpha: Int
    @JvmField var contentHeight: Int = 0
    @JvmField val screenRect: Rect
    @JvmField val slideAnimator: SlideAnimator
    @JvmField var expandAnimator: ObjectAnimator? = null
    @JvmField var collapseAnimator: ObjectAnimator? = null
    @JvmField var bottomY: Int = 0
    @JvmField var shownTop: Int = 0
    @JvmField val margin: Int
    @JvmField val padding: Rect

    init {
        windowManager = context.getSystemService("window") as WindowManager
        resources = context.getResources()
        backgroundColor = ThemeColors2.theme.getColor("table.item.background")
        density = resources.getDisplayMetrics().density
        screenRect = Rect()
        val display = windowManager.getDefaultDisplay()
        // visibleAreaHeight is the same Rect as screenRect, so the deduction below changes
        // screenRect itself, and show later uses that reduced bottom as bottomY.
        val visibleAreaHeight = screenRect
        display.getRectSize(visibleAreaHeight)

        val statusBarHeight = ResourceUtils.getDimensionPixelSize(
            "status_bar_height", "dimen", "android", Resources.getSystem()
        )

        // Deduct status bar or fallback 24dp
        visibleAreaHeight.bottom = visibleAreaHeight.bottom -
            if (statusBarHeight != 0) statusBarHeight
            else DisplayUnits.dpToPx(24)

        // This is the maximum scrim alpha out of 255; updatePosition scales it by how far the
        // sheet has risen.
        scrimAlpha = 119
        // The margin is 20dp in pixels, 60 at density 3, and it serves both as the handle bar
        // height and as part of the sheet height.
        margin = (20f * density).toInt()

        padding = Rect()
        val horizontalPadding = (20f * density).toInt()
        val verticalPadding = (15f * density).toInt()
        padding.left = horizontalPadding
        padding.right = horizontalPadding
        padding.top = verticalPadding
        padding.bottom = verticalPadding

        // Build scrim layout hierarchy
        scrimLayout = PopupLayout(this, context).apply {
            setBackgroundColor(Color.argb(scrimAlpha, 0, 0, 0))
            setPadding(0, 0, 0, 0)
            setGravity(8388659)
        }

        // The handle must be added before the container, because the content panel is later
        // attached through getChildAt(1).
        slidingGroup = DragLayout(this, context).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            orientation = LinearLayout.VERTICAL

            // Handle bar
            val handleView = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(-1, margin)
                background = HandleDrawable(this@SlideUpWindow)
            }
            addView(handleView)

            // Rounded container
            val container = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -1)
                background = RoundedShapeView(context).apply {
                    setStrokeWidth(0)
                    cornerRadius = 0.5f
                    // getBackgroundColor is open and called from this constructor, so an override
                    // runs before the subclass's own properties are initialized.
                    val color = this@SlideUpWindow.getBackgroundColor()
                    setColors(color, color)
                }
                setPadding(padding.left, padding.top, padding.right, padding.bottom)
                clipToPadding = false
                clipChildren = false
            }
            addView(container)
        }
        scrimLayout.addView(slidingGroup)

        // Content panel
        contentContainer = PanelLayout(this, context).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setBackgroundColor(0x00000000)
            clipChildren = false
        }
        (slidingGroup.getChildAt(1) as ViewGroup).addView(contentContainer)

        slideAnimator = SlideAnimator(this)
    }

    abstract fun getContentView(): ViewGroup

    open fun getBackgroundColor(): Int = backgroundColor

    fun isVisible(): Boolean = sheetState !== SlideState.HIDING

    /**
     * Both animators turn the anchor by 180 degrees over 300 ms; show and dismiss start them only
     * if this method was called first.
     */
    fun initRotationAnimators(view: View) {
        expandAnimator = ObjectAnimator.ofFloat(
            view, "rotation", 0.0f, 180.0f
        ).apply { setDuration(300L) }

        collapseAnimator = ObjectAnimator.ofFloat(
            view, "rotation", 180.0f, 0.0f
        ).apply { setDuration(300L) }
    }

    open fun show() {
        // Any state other than HIDING turns show into a no-op, including a second call while the
        // sheet is already up.
        if (sheetState !== SlideState.HIDING) return

        // Attach content view
        val contentView = getContentView()
        contentView.layoutParams = FrameLayout.LayoutParams(-1, -2)
        contentContainer.addView(contentView)

        // Measure and layout
        val containerWidthSpec = View.MeasureSpec.makeMeasureSpec(
            screenRect.width(), View.MeasureSpec.AT_MOST
        )
        val containerHeightSpec = View.MeasureSpec.makeMeasureSpec(
            screenRect.height(), View.MeasureSpec.AT_MOST
        )
        // Measuring with AT_MOST against the reduced screen size gives the content panel its
        // measured height before the window is added.
        scrimLayout.measure(containerWidthSpec, containerHeightSpec)
        scrimLayout.layout(
            screenRect.left, screenRect.top,
            screenRect.right, screenRect.bottom
        )

        // Calculate positions
        val sheetHeight = contentContainer.getMeasuredHeight() + padding.top + margin
        contentHeight = sheetHeight
        bottomY = screenRect.bottom
        shownTop = bottomY - sheetHeight
        // Starting at bottomY places the sheet at its lowest point with a fully clear scrim, and
        // the slide begins from there.
        updatePosition(bottomY.toFloat())

        // Configure window
        val params = WindowManager.LayoutParams(1999).apply {
            width = -1
            height = -1
            x = 0
            y = 0
            softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            flags = 262176
            format = -3
        }

        windowManager.addView(scrimLayout, params)

        // Animate in
        slideAnimator.setDuration(300L)
        // Clearing old listeners leaves only the new AnimationStateListener, so one left over from
        // a dismiss cannot fire during this show.
        slideAnimator.removeAllListeners()
        slideAnimator.setDuration(300L)
        slideAnimator.addListener(AnimationStateListener(this, 1))
        slideAnimator.slideTo(SlideTarget.SHOWING)
        expandAnimator?.start()
    }

    open fun dismiss() {
        // Only the SHOWING state can be dismissed; calls in any other state are ignored.
        if (sheetState !== SlideState.SHOWING) return

        slideAnimator.setDuration(300L)
        slideAnimator.removeAllListeners()
        slideAnimator.addListener(AnimationStateListener(this, 0))
        collapseAnimator?.start()
        slideAnimator.slideTo(SlideTarget.SCREEN_BOTTOM)
    }

    /**
     * The position is the sheet's Y translation: bottomY gives alpha 0 and shownTop gives
     * scrimAlpha. For bottomY 2000, shownTop 1400 and position 1700, the fraction is 0.5 and the
     * alpha 59; positions beyond either end are clamped.
     */
    fun updatePosition(position: Float) {
        slidingGroup.setTranslationY(position)
        val range = bottomY - shownTop
        val fraction = (bottomY - position) / range
        val clampedFraction = fraction.coerceIn(0.0f, 1.0f)
        scrimLayout.setBackgroundColor(
            Color.argb((clampedFraction * scrimAlpha).toInt(), 0, 0, 0)
        )
    }
}

/** A slide-up sheet of the sylelin screens: a SlideUpWindow whose content the subclass gives. */
abstract class SylelinSlideUpWindow(context: Context) : SlideUpWindow(context)
