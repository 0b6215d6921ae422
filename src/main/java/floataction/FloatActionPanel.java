/*
 * Builds a floating action panel over a timeline and moves it with scrolling. The constructor
 * inflates one layout into the given root, styles its response-count, show-more and reload buttons
 * with theme colors, rounded backgrounds and shadow elevation, sends all their clicks to one
 * listener, hides the footer, and parks the panel one button height above its resting place.
 * onScrollChanged then shifts the panel by the scroll change, clamped between hidden and shown,
 * while updateCount rewrites the count text and swaps the count button for the footer.
 */
package floataction;

import androidx.core.view.ViewCompat;
import A1.h0_2;

import app.glide.ClickHandler;

import app.drawable.RoundedRectDrawable;

import app.editor.input2.ThemeColors2;

import app.scroll.ScrollCallbacks;

import id.k;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class FloatActionPanel implements ScrollCallbacks {
    public final ViewGroup footerView;
    public View floatingView;
    public int buttonSize;
    public int count;
    public final Context context;
    public final TextView countView;
    public int lastScrollY;

    public FloatActionPanel(RelativeLayout rootLayout, ClickHandler listener) {
        k.f(rootLayout, "rootLayout");
        k.f(listener, "listener");
        k.f(rootLayout, "rootLayout");
        Context context = rootLayout.getContext();
        k.e(context, "getContext(...)");
        this.context = context;
        // Button height is 40dp in pixels, truncated; at density 2.0 that is 80, which is also how
        // far the panel hides.
        this.buttonSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        // Inflated with attachToRoot false so the view is returned, then added to rootLayout
        // explicitly at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_timeline_response, rootLayout, false);

        TextView countText = (TextView) view.findViewById(R.id.btn_response);
        if (countText != null) {
            Drawable drawable = new RoundedRectDrawable(countText.getContext());
            drawable.setColorFilter(ThemeColors2.theme.getColor("timeline.floatAction.background"), PorterDuff.Mode.SRC_ATOP);
            countText.setBackground(drawable);
            countText.setTextColor(ThemeColors2.theme.getColor("timeline.floatAction.foreground"));
            Context context2 = countText.getContext();
            // count is still 0 here, so the first text shows a zero count until updateCount runs.
            Object[] args = { this.count };
            countText.setText(context2.getString(R.string.response_count_format, args));
            countText.setVisibility(0);

            float dimension = countText.getContext().getResources().getDimension(R.dimen.default_shadow_elevation);
            WeakHashMap weakHashMap = h0_2.a;
            ViewCompat.setElevation(countText, dimension);

            countText.setOnClickListener(listener);
        } else {
            countText = null;
        }
        this.countView = countText;

        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.footer);
        if (viewGroup != null) {
            viewGroup.setVisibility(8);
        } else {
            viewGroup = null;
        }
        this.footerView = viewGroup;

        TextView textView2 = (TextView) view.findViewById(R.id.btn_show_more);
        if (textView2 != null) {
            Drawable drawable = new RoundedRectDrawable(textView2.getContext());
            drawable.setColorFilter(ThemeColors2.theme.getColor("timeline.floatAction.background"), PorterDuff.Mode.SRC_ATOP);
            textView2.setBackground(drawable);
            textView2.setText(textView2.getContext().getString(R.string.show_more));
            textView2.setTextColor(ThemeColors2.theme.getColor("timeline.floatAction.foreground"));

            float dimension2 = textView2.getContext().getResources().getDimension(R.dimen.default_shadow_elevation);
            WeakHashMap weakHashMap2 = h0_2.a;
            ViewCompat.setElevation(textView2, dimension2);

            textView2.setOnClickListener(listener);
        }

        TextView textView3 = (TextView) view.findViewById(R.id.btn_reload);
        if (textView3 != null) {
            Drawable drawable = new RoundedRectDrawable(textView3.getContext());
            drawable.setColorFilter(ThemeColors2.theme.getColor("timeline.floatAction.background"), PorterDuff.Mode.SRC_ATOP);
            textView3.setBackground(drawable);
            textView3.setText(textView3.getContext().getString(R.string.reload));
            textView3.setTextColor(ThemeColors2.theme.getColor("timeline.floatAction.foreground"));

            float dimension3 = textView3.getContext().getResources().getDimension(R.dimen.default_shadow_elevation);
            WeakHashMap weakHashMap3 = h0_2.a;
            ViewCompat.setElevation(textView3, dimension3);

            textView3.setOnClickListener(listener);
        }

        this.floatingView = view;
        rootLayout.addView(view);

        View fv = this.floatingView;
        if (fv != null) {
            // Starting at -buttonSize leaves the panel fully hidden until scrolling pulls it down.
            fv.setTranslationY((float) (-this.buttonSize));
        }
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {
        n2_2.p(scrollState, "scrollState");
    }

    @Override
    public final void onDownMotionEvent() {
    }

    @Override
    public final void onScrollChanged(int dy, boolean first, boolean dragging) {
        View fv = this.floatingView;
        if (fv != null) {
            // dy is used as an absolute scroll offset: the panel moves by lastScrollY minus dy.
            // With buttonSize 80, a hidden panel at -80, lastScrollY 30 and dy 10, the target is
            // -80 - 10 + 30 = -60, revealing 20 pixels; the (int) cast drops any fraction of the
            // current offset.
            float y = fv.getTranslationY();
            // keep the panel between fully hidden (-buttonSize) and fully shown (0)
            float targetY = (int) y - dy + this.lastScrollY;
            float minY = targetY < 0.0f ? targetY : 0.0f;
            float cappedY = minY > -this.buttonSize ? minY : -this.buttonSize;
            fv.setTranslationY(cappedY);
            // Storing this offset is what makes the next call move by the difference rather than
            // by the whole offset.
            this.lastScrollY = dy;
        }
    }

    public final void updateCount(int newCount, boolean showFooter) {
        this.count = newCount;
        TextView countText = this.countView;
        if (countText != null) {
            Object[] fmtArgs = { Integer.valueOf(newCount) };
            countText.setText(this.context.getString(R.string.response_count_format, fmtArgs));
        }

        // 1 means the panel should be shown, which is whenever the count is non-zero.
        int visibility = newCount != 0 ? 1 : 0;

        View fv = this.floatingView;
        // The panel counts as shown unless GONE, so INVISIBLE counts as shown; only a change
        // resets it to the hidden offset and toggles VISIBLE or GONE. Example: a GONE panel and
        // newCount 3 give 0 versus 1, so it becomes VISIBLE at -buttonSize.
        if (fv != null && (fv.getVisibility() == 8 ? 0 : 1) != visibility) {
            fv.setTranslationY((float) (-this.buttonSize));
            fv.setVisibility(visibility != 0 ? 0 : 8);
        }

        // The count button and the footer swap: showFooter true hides the count and shows the
        // footer, false does the reverse.
        if (countText != null) {
            countText.setVisibility(showFooter ? 8 : 0);
        }

        View footer = this.footerView;
        if (footer != null) {
            if (!showFooter) {
                footer.setVisibility(8);
            } else {
                footer.setVisibility(0);
            }
        }
    }
}
