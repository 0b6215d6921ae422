/*
 * Turns an array of labels, and optionally icons, into clickable TextView rows for a popup menu,
 * and reports taps by index to an ItemSelectListener. The constructor reads colours from the
 * current theme and scales base sizes to pixels using the screen density. Each row's tag holds its
 * index, which onClick reads back to call the listener.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collector.BaseMenuAdapter;
import app.editor.input2.ThemeColors2;

import compat.ThreadLocalStore;

public class TextMenuAdapter extends BaseMenuAdapter implements View.OnClickListener {

    public final int count;
    public final ItemSelectListener listener;
    public final String[] labels;
    public final int[] iconIds;
    /**
     * The constructor replaces these defaults with density-scaled pixels. At density 2.0, textSize
     * becomes 28 and minWidth becomes 320.
     */
    public int textSize = 14;
    public final int textColor;
    public int minWidth = 160;
    public final int tintColor;

    public TextMenuAdapter(Context context, String[] labelArray, int[] iconArray, ItemSelectListener listener) {
        super(context);

        this.textColor = ThemeColors2.current.getColor("menu.item.foreground");
        this.tintColor = ThemeColors2.current.getColor("tint");

        this.listener = listener;
        // The item count comes from the label array alone. iconArray may be null or shorter, and
        // rows past its end get no icon.
        this.count = labelArray.length;
        this.labels = labelArray;
        this.iconIds = iconArray;

        final String[] cachedItems = new String[labelArray.length];

        float density = context.getResources().getDisplayMetrics().density;
        this.textSize = (int)(14 * density);
        this.minWidth = (int)(160 * density);
        // These padding fields belong to the base adapter, and MenuPanelHolder reads
        // horizontalPadding to inset its dividers. At density 2.0 they are 40 and 32 px.
        this.horizontalPadding = (int)(20.0f * density);
        this.verticalPadding = (int)(density * 16.0f);
    }

    @Override
    public final int getItemCount() {
        return this.count;
    }

    @Override
    public final TextView createItemView(int i) {
        Context context = (Context) this.context;

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setText(labels[i]);
        textView.setTextColor(this.textColor);
        textView.setGravity(Gravity.START);
        // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        textView.setMinWidth(this.minWidth);
        textView.setLayoutParams(labelParams);
        int hPadding = this.horizontalPadding;
        int vPadding = this.verticalPadding;
        textView.setPadding(hPadding, vPadding, hPadding, vPadding);
        // The tag holds the boxed index that onClick casts back to Integer.
        textView.setTag(i);
        textView.setOnClickListener(this);

        // Icon
        final int[] icons = this.iconIds;
        if (icons != null && icons.length > i) {
            Resources resources = context.getResources();
            int iconId = icons[i];
            ThreadLocal typedValueCache = ThreadLocalStore.store;
            // The drawable is loaded with no theme, tinted with the theme's tint colour and placed
            // on the left, at its intrinsic size.
            Drawable drawable = resources.getDrawable(iconId, null);
            if (drawable != null) {
                drawable.setTintList(ColorStateList.valueOf(this.tintColor));
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setCompoundDrawablePadding(com.bumptech.glide.f_2.p(8));
            }
        }

        return textView;
    }

    @Override
    public final void onClick(View v) {
        Integer index = (Integer) v.getTag();
        ItemSelectListener listener = this.listener;
        // With a null listener, a tap does nothing.
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
