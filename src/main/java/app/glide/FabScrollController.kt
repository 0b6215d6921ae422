/*
 * Shows or hides a floating button depending on how far a NestedScrollView has scrolled, using one
 * screen height as the threshold. The height is read once in init, where the button also gets
 * click selector 1 and the theme tint. The scroll owner must call update to refresh visibility.
 */
package app.glide

import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.editor.input2.ThemeColors2

class FabScrollController(
  @JvmField val scrollView: NestedScrollView,
  @JvmField val fab: FloatingActionButton) {

  /**
   * Physical display height in pixels, captured once and compared against scrollY.
   */
  @JvmField val screenHeight: Int

  init {
    val windowManager =
      scrollView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    screenHeight = displayMetrics.heightPixels
    fab.setOnClickListener(ClickHandler(1, this))

    fab.backgroundTintList =
      ColorStateList.valueOf(ThemeColors2.theme.getColor("tint"))
  }

  /** Called on every scroll: the scroll-to-top button shows once the view is more than a screen down. */
  fun update() {
    // The comparison is strict: with a 1920-pixel screen, scrollY 1920 hides the button and 1921
    // shows it.
    if (scrollView.scrollY > screenHeight) fab.show() else fab.hide()
  }
}
