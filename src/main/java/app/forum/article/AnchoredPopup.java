/*
 * Builds a small popup from the anchor_position layout and positions it from a given anchor view.
 * createView inflates the layout, attaches a MemberListClickListener holding this popup to the
 * required card, and measures the root with no constraints so getSize can report the popup's
 * natural size. showPopup reads the anchor's size and window position, moves the y coordinate up
 * by the status bar height, and stores both in a PopupPositionTask before calling show. getSize
 * reports 0 by 0 until createView has filled the measured fields.
 */
package app.forum.article;

import app.adapter.ContentViewHolder;
import app.adapter.PopupPositionTask;
import app.editor.input2.Size;
import app.render.DrawUtils;
import prefs.AppPreferences;
import com.sylelin.android.R;
import id.k;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

public final class AnchoredPopup extends ContentViewHolder {
    public final JoinButtonListener listener;
    public final View anchorView;

    /**
     * Both measured fields are written only by createView and keep the int default of 0 before
     * that.
     */
    public int measuredHeight;
    public int measuredWidth;
    
    public AnchoredPopup(Context context, JoinButtonListener listener, View anchorView) {
        super(context);
        this.listener = listener;
        this.anchorView = anchorView;
    }

    @Override
    public Size getSize() {
        return new Size(measuredWidth, measuredHeight);
    }

    @Override
    public View createView() {
        // The layout is inflated with no parent, so the root's layout params from XML are not
        // applied here.
        @NonNull View loaded = LayoutInflater.from(this.context).inflate(R.layout.anchor_position, null, false);
        @Nullable View viewById = (CardView) AppPreferences.findOptionalView(loaded, 2131296534);
        if (viewById != null) {
            @NonNull LinearLayout rootView = (LinearLayout) loaded;
            viewById.setOnClickListener(new MemberListClickListener(28, this));
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, whose encoded value is
            // 0, so the root reports the size it wants instead of one limited by a parent.
            rootView.measure(0, 0);
            measuredHeight = rootView.getMeasuredHeight();
            measuredWidth = rootView.getMeasuredWidth();
            k.e(rootView, "getRoot(...)");
            return rootView;
        } else {
            // When the required card is absent, view creation stops here, and the message carries
            // that id's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(loaded.getResources().getResourceName(2131296534)));
        }
    }

    public void showPopup() {
        View view = anchorView;
        Size size = new Size(view.getWidth(), view.getHeight());
        int[] viewPosition = new int[2];
        // The position is in window coordinates, so the status bar height is taken off y in the
        // steps below.
        view.getLocationInWindow(viewPosition);
        Point anchorPos = new Point(viewPosition[0], viewPosition[1]);
        int anchorY = anchorPos.y;
        int identifier = DrawUtils.getDimensionPixelSizeByName(
                "status_bar_height",
                "dimen",
                "android", Resources.getSystem()
        );

        // A result of 0 counts as the dimension not being found, and the value f_2.p(24) returns
        // is used instead. Example: an anchor at window y 300 with a 63 px status bar gives
        // anchorPos.y 237.
        int statusBarHeight = identifier != 0
                ? identifier : com.bumptech.glide.f_2.p(24);
        anchorPos.y = anchorY - statusBarHeight;
        // The task gets this popup, the adjusted point and the anchor's own size, and it is stored
        // before show runs.
        this.positionTask = new PopupPositionTask(this, anchorPos, size, true);
        this.show();
    }
}
