/*
 * Animator listener that sets a view's final visibility when an animation ends, in two modes
 * chosen by kind. Kind 0 expects a FloatActionPanel target and either shows its floating view or
 * leaves it INVISIBLE; any other kind expects a TextView, makes it VISIBLE as the animation starts
 * and then VISIBLE or GONE at the end.
 */
package floataction;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import id.k;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    /**
     * Cast by kind in the callbacks, so a target of the wrong type throws ClassCastException when
     * a casting callback runs.
     */
    public final Object target;
    public final boolean visible;
    public final int kind;

    public VisibilityAnimatorListener(Object target, boolean visible, int kind) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                k.f(animator, "animator");
                break;
            default:
                k.f(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                k.f(animator, "animator");
                View view = ((FloatActionPanel) this.target).floatingView;
                if (view != null) {
                    view.setVisibility(this.visible ? 0 : 4);
                }
                break;
            default:
                k.f(animator, "animation");
                ((TextView) this.target).setVisibility(this.visible ? 0 : 8);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                k.f(animator, "animator");
                break;
            default:
                k.f(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                k.f(animator, "animator");
                break;
            // The text is shown for the whole run even when visible is false, and is only hidden
            // once the animation ends.
            default:
                k.f(animator, "animation");
                ((TextView) this.target).setVisibility(0);
                break;
        }
    }
}
