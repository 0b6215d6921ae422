package app.ui.input;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.binding.ToolbarScrollLayoutBinding;

/**
 * Runs on each global layout of a view tree, chosen by kind. Kind 1 (ForumSylelinFragment, on its
 * root): the response input lies over the bottom of the response list, so the list's scroll view
 * is padded at the bottom by the input's height while it shows, and the last response can be
 * scrolled above it. The padding changes only when that height does.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public ViewLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 1: {
                ToolbarScrollLayoutBinding binding = (ToolbarScrollLayoutBinding) target;
                View input = binding.headerState.container;
                int bottom = input.getVisibility() == View.VISIBLE ? input.getHeight() : 0;
                NestedScrollView scrollView = binding.scrollView;
                if (scrollView.getPaddingBottom() != bottom) {
                    scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottom);
                }
                return;
            }
            default:
                throw new IllegalStateException("No global layout listener of kind " + kind);
        }
    }
}
