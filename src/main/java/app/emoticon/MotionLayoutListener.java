package app.emoticon;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Detaches itself after the first b callback.
 */
public final class MotionLayoutListener implements j1.x_2 {
    public final MotionLayout layout;
    public final EmoticonPackHomeFragment fragment;

    public MotionLayoutListener(MotionLayout layout, EmoticonPackHomeFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final void a(MotionLayout motionLayout) {
        id.k.f(motionLayout, "m");
    }

    @Override
    public final void b(MotionLayout motionLayout) {
        id.k.f(motionLayout, "motionLayout");
        // Stop listening after the first completion, then relayout the content.
        CopyOnWriteArrayList listeners = layout.w0;
        // w0 may be null. CopyOnWriteArrayList allows this listener to be removed while the list
        // is being iterated.
        if (listeners != null) {
            listeners.remove(this);
        }
        EmoticonPacksFactory companion = EmoticonPackHomeFragment.Companion;
        fragment.getBinding().contentView.requestLayout();
    }

    @Override
    public final void c(MotionLayout motionLayout) {
    }

    @Override
    public final void d(MotionLayout motionLayout) {
        id.k.f(motionLayout, "m");
    }
}
