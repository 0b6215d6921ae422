/*
 * A Runnable that places a ContentViewHolder's content and arrow next to an anchor and hands the
 * result to ContentViewHolder.positionPopup. The anchor is either a View, held weakly and measured
 * when the task runs, or a fixed point and size. Placement 7 centres the content and hides the
 * arrow. Otherwise the anchor's position against the screen centre picks a side; the content
 * origin is set by side and alignment and clamped into screenRect. The arrow margins come from the
 * same numbers. PopupLayout reposts this task after measure passes, so it reruns with fresh sizes.
 */
package app.adapter;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.editor.input2.Size;
import placement.AnchorPlacement;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class PopupPositionTask implements Runnable {
    public final Point anchorPoint;
    /**
     * Held weakly so a pending task does not keep the anchor View alive. Once the View is
     * collected, run returns without positioning.
     */
    public final WeakReference anchorRef;
    public final Size anchorSize;
    /**
     * Alignment along the edge that faces the anchor. 0 lines up the top or left edges, 1 lines up
     * the bottom or right edges, and any other value keeps the centred position.
     */
    public final int alignment;
    public final boolean animate;
    public final ContentViewHolder controller;
    /**
     * The requested placement. 7 centres the content; 1 and 2 choose a side by comparing the
     * anchor with the screen centre. Any other value ends in result 6.
     */
    public final int placement;

    public PopupPositionTask(ContentViewHolder controller, View view, int placement, int alignment, boolean animate) {
        this.controller = controller;
        this.anchorRef = new WeakReference<>(view);
        this.anchorPoint = null;
        this.anchorSize = null;
        this.placement = placement;
        this.alignment = alignment;
        this.animate = animate;
    }

    /**
     * Point-based anchors always use placement 1 and alignment 2. The side therefore follows the
     * anchor's vertical position, and the arrow offset is half the anchor's length along the
     * facing edge.
     */
    public PopupPositionTask(ContentViewHolder controller, Point point, Size anchorSize, boolean animate) {
        this.controller = controller;
        this.anchorRef = null;
        this.anchorPoint = point;
        this.anchorSize = anchorSize;
        this.placement = 1;
        this.alignment = 2;
        this.animate = animate;
    }

    @Override
    public final void run() {
        ContentViewHolder contentViewHolder = this.controller;
        final int placement = this.placement;
        Reference weakReference = this.anchorRef;
        Point point;
        Size size;
        // Centred mode. The padded size is the content plus a margin on each side, and the point
        // is its middle: content 300 by 200 with margin 10 gives 320 by 220 and point (160, 110).
        // Visibility 8 is View.GONE, so no arrow shows, and positionPopup receives a null origin
        // with the flag true.
        if (placement == 7) {
            point = new Point();
            View view = contentViewHolder.getContentView();
            size = contentViewHolder.getContentSize();
            int margin = contentViewHolder.margin;
            size.width += margin + margin;
            size.height += margin + margin;
            point.set(size.width / 2, size.height / 2);
            contentViewHolder.arrowView.setVisibility(8);
            ContentViewHolder.positionPopup(this.controller, null, true, point, size, view);
        } else {
            if (weakReference == null) {
                point = this.anchorPoint;
                size = this.anchorSize;
            } else {
                View view = (View) weakReference.get();
                if (view !=  null) {
                    final int[] array = new int[2];
                    view.getLocationInWindow(array);
                    // Window coordinates are shifted up by topInset. The anchor's measured width
                    // and height are used as its size.
                    array[1] -= contentViewHolder.topInset;
                    point = new Point(array[0], array[1]);
                    size = new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
                } else {
                    size =  null;
                    point =  null;
                }
            }
            // Nothing is positioned when the anchor View has been collected, or when a point-based
            // task has no point or size.
            if (point == null || size == null)
                return;
            final Rect screenRect = contentViewHolder.screenRect;
            final Point point2 = new Point(screenRect.width() / 2, screenRect.height() / 2);
            int placementResult;
            // Example on a 1080 by 1920 screen, centre (540, 960): placement 1 with anchor y 1200
            // gives 4, and with y 300 gives 6. Placement 2 with anchor x 700 gives 3, and with x
            // 200 gives 5.
            if (placement == 1 && point.y >= point2.y) {
                placementResult = 4;
            } else if (placement == 2 && point.x >= point2.x) {
                placementResult = 3;
            } else if (placement == 2 && point.x < point2.x) {
                placementResult = 5;
            } else {
                placementResult = 6;
            }

            // Every result here lies from 3 to 6, so the case body always runs.
            switch (placementResult) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    View view2 = contentViewHolder.getContentView();
                    Size contentSize = contentViewHolder.getContentSize();
                    final int margin2 = contentViewHolder.margin;
                    contentSize.width += margin2 + margin2;
                    contentSize.height += margin2 + margin2;
                    // Animated popups also pad the content view by 10 dp left and right and 5 dp
                    // top and bottom, and add that padding to the size. At density 2, that is 20
                    // and 10 px of padding and 40 by 20 px of extra size.
                    if (this.animate) {
                        float density = contentViewHolder.density;
                        int horizontalPadding = (int) (density * 10.0F);
                        int verticalPadding = (int) (density * 5.0F);
                        view2.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        contentSize.width += (int) (20.0F * density);
                        contentSize.height += (int) (density * 10.0F);
                    }
                    // Only the width is capped to the screen; the height is not capped.
                    contentSize.width = contentSize.width > screenRect.width() ? screenRect.width() : contentSize.width;
                    int[] pointInt = new int[2];
                    // The side code sets the origin. 4 puts the content right of the anchor, 2
                    // left of it, 3 above and 5 below, each centred on the anchor along the other
                    // axis. Any other code leaves the origin at (0, 0).
                    int side = AnchorPlacement.ordinalOf(placementResult);
                    if (side == 4) {
                        pointInt[0] = point.x + size.width;
                        pointInt[1] = point.y - (contentSize.height - size.height) / 2;
                    } else if (side == 2) {
                        pointInt[0] = point.x - contentSize.width;
                        pointInt[1] = point.y - (contentSize.height - size.height) / 2;
                    } else if (side == 3) {
                        pointInt[0] = point.x - (contentSize.width - size.width) / 2;
                        pointInt[1] = point.y - contentSize.height;
                    } else if (side == 5) {
                        pointInt[0] = point.x - (contentSize.width - size.width) / 2;
                        pointInt[1] = point.y + size.height;
                    }
                    final int alignment = this.alignment;
                    // Alignment overrides the centring. For results 3 and 5 it moves y; otherwise
                    // it moves x.
                    if (alignment == 0) {
                        if (placementResult != 3 && placementResult != 5)
                            pointInt[0] = point.x;
                        else
                            pointInt[1] = point.y;
                    } else if (alignment == 1) {
                        if (placementResult != 3 && placementResult != 5)
                            pointInt[0] = point.x + size.width - contentSize.width;
                        else
                            pointInt[1] = point.y + size.height - contentSize.height;
                    }
                    // The origin is clamped so the left edge is at least 0 and the top at least
                    // topInset. Any overflow past the right or bottom edge is then pulled back.
                    // For example, with width 1080, content 400 wide at x 900 overflows by 220 and
                    // moves to x 680. The overflow step runs last, so it wins over the top clamp.
                    if (pointInt[0] < 0) {
                        pointInt[0] = 0;
                    }
                    if (pointInt[1] < contentViewHolder.topInset) {
                        pointInt[1] = contentViewHolder.topInset;
                    }
                    final int overflowRight = pointInt[0] + contentSize.width - screenRect.width();
                    final int overflowBottom = pointInt[1] + contentSize.height - screenRect.height();
                    if (overflowRight > 0) {
                        pointInt[0] -= overflowRight;
                    }
                    if (overflowBottom > 0) {
                        pointInt[1] -= overflowBottom;
                    }
                    final Point arrowPosition = new Point();
                    int arrowOffsetX = size.width / 2;
                    int arrowOffsetY = size.height / 2;
                    final Point relativePoint = new Point();
                    // The anchor origin relative to the content origin. The arrow point is built
                    // from it in content coordinates.
                    relativePoint.set(point.x - pointInt[0], point.y - pointInt[1]);
                    // The arrow offset along the facing edge. Alignment 0 gives two margins, 1
                    // gives the anchor length less two margins, 2 gives half the anchor length,
                    // and any other value gives 0. Results 3 and 5 use the y offset; other results
                    // use the x offset.
                    if (alignment != 0) {
                        if (alignment != 1) {
                            if (alignment != 2) {
                                arrowOffsetY = 0;
                                arrowOffsetX = 0;
                            } else if (placementResult != 3 && placementResult != 5) {
                                arrowOffsetY = 0;
                            } else {
                                arrowOffsetX = 0;
                            }
                        } else if (placementResult != 3 && placementResult != 5) {
                            arrowOffsetX = size.width - (contentViewHolder.margin * 2);
                            arrowOffsetY = 0;
                        } else {
                            arrowOffsetY = size.height - (contentViewHolder.margin * 2);
                            arrowOffsetX = 0;
                        }
                    } else {
                        if (placementResult != 3 && placementResult != 5) {
                            arrowOffsetX = contentViewHolder.margin * 2;
                            arrowOffsetY = 0;
                        } else {
                            arrowOffsetY = contentViewHolder.margin * 2;
                            arrowOffsetX = 0;
                        }
                    }
                    // The arrow point sits on the anchor edge that faces the content: the right
                    // edge for 4, left for 2, top for 3 and bottom for 5. It is then moved along
                    // that edge by the offset.
                    int arrowSide = AnchorPlacement.ordinalOf(placementResult);
                    if (arrowSide == 4) {
                        arrowPosition.set(relativePoint.x + size.width, relativePoint.y + arrowOffsetY);
                    } else if (arrowSide == 2) {
                        arrowPosition.set(relativePoint.x, relativePoint.y + arrowOffsetY);
                    } else if (arrowSide == 3) {
                        arrowPosition.set(relativePoint.x + arrowOffsetX, relativePoint.y);
                    } else if (arrowSide == 5) {
                        arrowPosition.set(relativePoint.x + arrowOffsetX, relativePoint.y + size.height);
                    }
                    // The arrow margins convert the point back to layout coordinates by adding the
                    // content origin and subtracting one margin. For sides 2 and 3, the margins
                    // place the arrow against the content's far edge, two margins in.
                    ViewGroup.MarginLayoutParams arrowParams = (RelativeLayout.LayoutParams)contentViewHolder.arrowView.getLayoutParams();
                    int marginSide = AnchorPlacement.ordinalOf(placementResult);
                    if (marginSide == 4) {
                        arrowParams.setMargins(pointInt[0], arrowPosition.y + pointInt[1] - contentViewHolder.margin, 0, 0);
                    } else if (marginSide == 2) {
                        arrowParams.setMargins(contentSize.width + pointInt[0] - contentViewHolder.margin - contentViewHolder.margin, arrowPosition.y + pointInt[1] - contentViewHolder.margin, 0, 0);
                    } else if (marginSide == 3) {
                        arrowParams.setMargins(arrowPosition.x + pointInt[0] - contentViewHolder.margin, contentSize.height + pointInt[1] - contentViewHolder.margin - contentViewHolder.margin, 0, 0);
                    } else if (marginSide == 5) {
                        arrowParams.setMargins(arrowPosition.x + pointInt[0] - contentViewHolder.margin, pointInt[1], 0, 0);
                    }
                    // requestLayout applies the new margins, and positionPopup then receives the
                    // clamped origin, the arrow point and the padded size.
                    contentViewHolder.arrowView.requestLayout();
                    ContentViewHolder.positionPopup(this.controller, new Point(pointInt[0], pointInt[1]), false, arrowPosition, contentSize, view2);
                    break;
                default:
                    throw null;
            }
        }
    }
}
