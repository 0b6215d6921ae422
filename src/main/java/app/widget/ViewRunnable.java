package app.widget;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

/**
 * Posted on a small view's parent once it is laid out: lets a tap anywhere in the parent's height
 * (and extraDp dp beyond the view's sides) reach the view, as the sign-up terms checkbox needs.
 */
public final class ViewRunnable implements Runnable {
    /** How many dp the touch area reaches past the view's left and right edges. */
    public final int extraDp;
    public final View view;
    public final ViewGroup parent;

    public ViewRunnable(int extraDp, View view, ViewGroup parent) {
        this.extraDp = extraDp;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public void run() {
        Rect area = new Rect();
        view.getHitRect(area);
        int extra = Math.round(extraDp * view.getResources().getDisplayMetrics().density);
        area.left -= extra;
        area.right += extra;
        area.top = 0;
        area.bottom = parent.getHeight();
        parent.setTouchDelegate(new TouchDelegate(area, view));
    }
}
