/*
 * Gesture listener that decides, through onScroll's return value, whether a drag over the sheet is
 * taken from its children. A scroll is claimed unless the gesture's first event lies inside the
 * visible rectangle of a view in the panel's views collection. With no first event or an empty
 * collection, every scroll is claimed. Every other callback returns false or does nothing.
 */
package app.sheet;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ScrollFilterListener implements GestureDetector.OnGestureListener {
    public final SlideUpWindow panel;

    public ScrollFilterListener(SlideUpWindow slideUpWindow) {
        this.panel = slideUpWindow;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event2, float v, float v2) {
        Intrinsics.checkNotNullParameter(event2, "e2");
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
    }

    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent event2, float v, float v2) {
        Intrinsics.checkNotNullParameter(event2, "e2");
        boolean z = true;
        // The first event may be null, and then the check is skipped and the scroll is claimed.
        if (event != null && !this.panel.views.isEmpty()) {
            Rect rect = new Rect();
            Iterator it = this.panel.views.iterator();
            // A scroll starting over one of the registered views is not claimed
            while (it.hasNext()) {
                ((View) it.next()).getGlobalVisibleRect(rect);
                // Raw coordinates are tested against each view's global visible rectangle, and the
                // first hit ends the search.
                if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    z = false;
                    break;
                }
            }
            switch (event.getActionMasked()) {
                case 0:
                case 1:
                case 2:
                case 3:
                default:
                    return z;
            }
        }
        return z;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        return false;
    }
}
