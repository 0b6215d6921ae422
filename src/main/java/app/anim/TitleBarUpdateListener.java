package app.anim;

import android.animation.ValueAnimator;

import com.sylelin.android.ui.timeline.layoutbehavior.TitleBarViewBehavior;

/**
 * Moves the home timeline's title bar while its snap animation runs (kind 1, the only kind): each
 * animated value is the bar's new offset, reached through the behavior's scrollHeader so the faded
 * views and the tab navigator follow.
 */
public final class TitleBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final TitleBarViewBehavior behavior;

    public TitleBarUpdateListener(int kind, TitleBarViewBehavior behavior) {
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TitleBarViewBehavior behavior = this.behavior;
        if (behavior.animatedView == null) {
            return;
        }
        int offset = (Integer) animation.getAnimatedValue();
        behavior.scrollHeader(behavior.animatedView, (int) behavior.translationOffset - offset);
    }
}
