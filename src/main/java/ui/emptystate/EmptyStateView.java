/*
 * Builds the empty-state view once, then returns that same instance on every later call. The view
 * is a vertical layout, centred horizontally, with an 80-unit no-data icon above a label. The
 * constructor turns all sizes into pixels from display density, and createView keeps the result in
 * contentView.
 */
package ui.emptystate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

import app.editor.input2.Size;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import header.HeaderProvider;

public final class EmptyStateView extends HeaderProvider {
    public final Context context;
    public LinearLayout contentView;
    public final Size iconSize;
    public final int padding;
    public final int textSize;

    public EmptyStateView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // The int cast truncates: at density 1.5 the icon is 120px, padding is 3px, and text is
        // 19px rather than 19.5.
        int iconPx = (int) (80 * density);
        this.iconSize = new Size(iconPx, iconPx);
        this.padding = (int) (2 * density);
        this.textSize = (int) (13 * density);
    }

    @Override
    public final View createView(FrameLayout container) {
        LinearLayout existing = this.contentView;
        if (existing != null) {
            return existing;
        }
        Context context = this.context;
        LinearLayout layout = new LinearLayout(context);
        // -2 is WRAP_CONTENT, so the layout sizes itself to the icon and label.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        layout.setOrientation(1);
        layout.setGravity(1);
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new ViewGroup.LayoutParams(this.iconSize.width, this.iconSize.height));
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setImageResource(R.drawable.no_data);
        layout.addView(icon);
        TextView label = new TextView(context);
        label.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        int padding = this.padding;
        label.setPadding(0, padding, 0, padding);
        // Unit 0 is pixels, so textSize, already scaled by density, is not scaled a second time.
        label.setTextSize(0, this.textSize);
        label.setText(R.string.no_data_available);
        label.setTextColor(ContextCompat.getColor(context, R.color.no_data_text));
        layout.addView(label);
        this.contentView = layout;
        return layout;
    }
}
