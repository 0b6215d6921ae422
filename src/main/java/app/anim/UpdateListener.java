package app.anim;

import android.animation.ValueAnimator;

import app.sheet.SlideAnimator;
import app.sheet.SlideUpWindow;

/**
 * Moves a slide-up window's sheet as its SlideAnimator runs from 0 to 1 (kind 1, the only kind):
 * the sheet goes from the animator's startY by distance times the animated value, which can pass
 * 1 while an overshoot settles.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SlideUpWindow panel;
    public final SlideAnimator animator;

    public UpdateListener(int kind, SlideUpWindow panel, SlideAnimator animator) {
        this.kind = kind;
        this.panel = panel;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        this.panel.updatePosition(this.animator.startY + this.animator.distance * value);
    }
}
