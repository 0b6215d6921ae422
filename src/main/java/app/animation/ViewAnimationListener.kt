/*
 * Copies each animator frame's float into an AnimatedView: type 0 sets progress and redraws the
 * host, and any other type only sets offset.
 */
package app.animation

import android.animation.ValueAnimator

class ViewAnimationListener(
    private val view: AnimatedView,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val progress = animation.animatedValue as Float
                view.progress = progress
                if (progress < 5.0f) {
                    // The flag is only set here and never cleared, so redraws continue after
                    // progress rises past 5.0.
                    view.animating = true
                }
                if (view.animating) {
                    view.hostView.invalidate()
                }
            }
            else -> {
                val offset = animation.animatedValue as Float
                view.offset = offset
            }
        }
    }
}
