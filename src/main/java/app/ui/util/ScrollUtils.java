package app.ui.util;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/** SmartRefreshLayout's SmartUtil scroll checks under the names HeaderScrollBehavior calls. */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /** Whether the point (in parent coordinates) lies in child; outOffset gets the child's offset. */
    public static boolean isPointInChild(View parent, View child, float x, float y, PointF outOffset) {
        return SmartUtil.isTransformedTouchPointInView(parent, child, x, y, outOffset);
    }

    public static boolean isScrollable(View view) {
        return SmartUtil.isScrollableView(view);
    }

    /** Whether the content can still scroll on at its end (a load more may start). */
    public static boolean canScrollUp(View target, PointF touchPoint, boolean whenContentNotFull) {
        return SmartUtil.canLoadMore(target, touchPoint, whenContentNotFull);
    }

    /** Whether the content can still scroll back at its start (a refresh may start). */
    public static boolean canScrollDown(View target, PointF touchPoint) {
        return SmartUtil.canRefresh(target, touchPoint);
    }
}
