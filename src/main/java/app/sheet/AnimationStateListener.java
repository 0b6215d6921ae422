/*
 * Animator listener that keeps a SlideUpWindow's sheetState in step with its slide animations,
 * with kind choosing the role. A collapse start sets COLLAPSING, and its end tears the window down
 * and leaves it HIDING. An expand start sets EXPANDING and its end sets SHOWING. Cancel and repeat
 * only check their argument and change no state.
 */
package app.sheet;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationStateListener implements Animator.AnimatorListener {
    public final SlideUpWindow panel;
    /**
     * A value of 0 selects the collapse behaviour, and every other value is treated as expand.
     */
    public final int kind;

    public AnimationStateListener(SlideUpWindow slideUpWindow, int i) {
        this.kind = i;
        this.panel = slideUpWindow;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.panel.sheetState = SlideState.COLLAPSING;
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.panel.sheetState = SlideState.EXPANDING;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                SlideUpWindow slideUpWindow = this.panel;
                // The attachment check keeps removeViewImmediate from being called on a scrim that
                // is not currently in the window.
                if (slideUpWindow.scrimLayout.isAttachedToWindow()) {
                    slideUpWindow.windowManager.removeViewImmediate(slideUpWindow.scrimLayout);
                }
                // After the scrim is removed, the content is cleared, the position is reset to 0
                // and both animator references are dropped, so nothing from this run stays held by
                // the window.
                slideUpWindow.contentContainer.removeAllViews();
                slideUpWindow.updatePosition(0.0f);
                slideUpWindow.sheetState = SlideState.HIDING;
                slideUpWindow.expandAnimator = null;
                slideUpWindow.collapseAnimator = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.panel.sheetState = SlideState.SHOWING;
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
        }
    }
}
