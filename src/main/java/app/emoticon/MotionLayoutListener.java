/*
 * Waits for a MotionLayout transition on the emoticon pack home screen to finish, then asks the
 * fragment's fragmentContainer to lay itself out again. It unregisters from layout on the first
 * completion, so one registration causes at most one relayout. The start and trigger callbacks
 * only pass motionLayout to id.k.f, and the change callback is empty.
 */
package app.emoticon;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Detaches itself after the first completed transition.
 */
public final class MotionLayoutListener implements MotionLayout.TransitionListener {
    public final MotionLayout layout;
    public final EmoticonPackHomeFragment fragment;

    public MotionLayoutListener(MotionLayout layout, EmoticonPackHomeFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        id.k.f(motionLayout, "m");
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        id.k.f(motionLayout, "motionLayout");
        // Stop listening after the first completion, then relayout the content.
        layout.removeTransitionListener(this);
        EmoticonPacksFactory companion = EmoticonPackHomeFragment.Companion;
        fragment.getBinding().fragmentContainer.requestLayout();
    }

    /**
     * Progress updates are ignored; only completion matters to this listener.
     */
    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        id.k.f(motionLayout, "m");
    }
}
