/*
 * An animator listener whose kind selects the work done when an animation ends. Kind 0 tears down
 * a ContentViewHolder popup; any other kind clears a TitleBarViewBehavior's animatedView. The
 * start, repeat and cancel callbacks do nothing.
 */
package app.adapter;

import app.core.DelegatingHandler;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import com.sylelin.android.ui.timeline.layoutbehavior.TitleBarViewBehavior;

public final class PopupAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public PopupAnimatorListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        final Object obj = this.target;
        switch (i) {
            case 0:
                final ContentViewHolder contentViewHolder = (ContentViewHolder) obj;
                final PopupLayout popupLayout = contentViewHolder.popupLayout;
                // The view is removed only when it is attached to the window, which avoids the
                // exception WindowManager throws for a view it does not hold.
                if (popupLayout.isAttachedToWindow()) {
                    contentViewHolder.windowManager.removeViewImmediate(popupLayout);
                }
                // The attached flag guards removal of the container. It is reset afterwards so a
                // later show can add the container again.
                if (contentViewHolder.attached) {
                    popupLayout.removeView(contentViewHolder.container);
                }
                contentViewHolder.container.removeAllViews();
                contentViewHolder.attached = false;
                final DelegatingHandler delegate = contentViewHolder.delegate;
                if (delegate != null) {
                    final ReportTask reportTask = (ReportTask) delegate.target;
                    final Runnable pendingCallback = reportTask.pendingCallback;
                    // The pending callback is posted to the main looper and then cleared, so a
                    // later animation end does not post the same callback again.
                    if (pendingCallback != null) {
                        new Handler(Looper.getMainLooper()).post(pendingCallback);
                        reportTask.pendingCallback = null;
                    }
                }
                // finishDismiss runs last, after the window removal and callback work.
                contentViewHolder.finishDismiss();
                break;
            default:
                ((TitleBarViewBehavior)obj).animatedView = null;
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        final int i = this.kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
    }
}
