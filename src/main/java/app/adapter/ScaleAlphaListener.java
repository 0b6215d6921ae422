/*
 * An animation update listener that applies one animated float to the scale of the popup's
 * container and arrow and to the popup layout's alpha, so the popup grows and fades in step.
 */
package app.adapter;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ContentViewHolder controller;

    public ScaleAlphaListener(ContentViewHolder contentViewHolder, int i) {
        this.kind = i;
        this.controller = contentViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        switch (this.kind) {
            case 0:
                // The animated value must be a Number. A value of 0.5 gives half size on both axes
                // and half opacity. Kind 1, and any other kind, runs the same steps below.
                float scale = ((Number) it.getAnimatedValue()).floatValue();
                ContentViewHolder contentViewHolder = this.controller;
                contentViewHolder.container.setScaleX(scale);
                contentViewHolder.container.setScaleY(scale);
                View view = contentViewHolder.arrowView;
                view.setScaleX(scale);
                view.setScaleY(scale);
                contentViewHolder.popupLayout.setAlpha(scale);
                return;
            default:
                float scale2 = ((Number) it.getAnimatedValue()).floatValue();
                ContentViewHolder contentViewHolder2 = this.controller;
                contentViewHolder2.container.setScaleX(scale2);
                contentViewHolder2.container.setScaleY(scale2);
                View view2 = contentViewHolder2.arrowView;
                view2.setScaleX(scale2);
                view2.setScaleY(scale2);
                contentViewHolder2.popupLayout.setAlpha(scale2);
                return;
        }
    }
}
