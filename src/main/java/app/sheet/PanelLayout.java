/*
 * Frame layout that recomputes the sheet's resting geometry whenever its size changes. Any running
 * slide is ended first. Then, only while the sheet is SHOWING, the content height adds the top
 * padding and margin, bottomY is taken from the screen rect's bottom, and the sliding group moves
 * to the new shownTop.
 */
package app.sheet;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PanelLayout extends FrameLayout {
    public final SlideUpWindow panel;

    public PanelLayout(SlideUpWindow slideUpWindow, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.panel = slideUpWindow;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        SlideUpWindow slideUpWindow = this.panel;
        if (slideUpWindow.slideAnimator.isRunning()) {
            slideUpWindow.slideAnimator.end();
        }
        if (slideUpWindow.sheetState == SlideState.SHOWING) {
            // For example, height 500, top padding 20, margin 16 and a screen bottom of 2000 give
            // contentHeight 536 and shownTop 1464.
            int i = height + slideUpWindow.padding.top + slideUpWindow.margin;
            slideUpWindow.contentHeight = i;
            slideUpWindow.bottomY = slideUpWindow.screenRect.bottom;
            slideUpWindow.shownTop = slideUpWindow.bottomY - i;
            slideUpWindow.slidingGroup.setTranslationY(slideUpWindow.shownTop);
        }
    }
}
