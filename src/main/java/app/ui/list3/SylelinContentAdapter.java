/*
 * Lists String items in rows of sylelin_content_item. Each row's content text view and copyButton
 * image view are kept in an IconRowBinding inside a ClickableViewHolder, along with the click
 * listener. Binding colours the row background, the icon tint and the text from the sylelinContent
 * theme keys, then sets a new ActionClickListener on the text.
 */
package app.ui.list3;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.X_2;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;

import app.blocklist.DispatchListener;

import app.editor.input2.ThemeColors2;

import app.adapter2.ClickableViewHolder;

import app.binding.IconRowBinding;

import app.clicks.ActionClickListener;

import app.timeline3.TimelineDiffCallback;

import id.k;

import prefs.AppPreferences;

public final class SylelinContentAdapter extends X_2 {

    /**
     * Static and shared; TimelineDiffCallback variant 8 is given to the superclass.
     */
    public static final TimelineDiffCallback DIFF_CALLBACK = new TimelineDiffCallback(8);

    public final DispatchListener clickListener;

    public SylelinContentAdapter(DispatchListener dispatchListener) {
        super(DIFF_CALLBACK);
        k.f(dispatchListener, "clickListener");
        this.clickListener = dispatchListener;
    }

    @Override // androidx.recyclerview.widget.X_2
    public final void onBindViewHolder(G0_2 holder, int position) {
        ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
        k.f(clickableViewHolder, "holder");
        Object item = getItem(position);
        k.e(item, "getItem(...)");
        // Items must be Strings; any other type fails this cast when the row is bound.
        String str = (String) item;
        IconRowBinding iconRowBinding = clickableViewHolder.binding;
        LinearLayout linearLayout = (LinearLayout) iconRowBinding.root;
        linearLayout.setBackgroundColor(ThemeColors2.current.getColor("sylelinContent.background"));
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(ThemeColors2.current.getColor("sylelinContent.foreground"));
        // Only the icon's tint is set during bind; no click listener is attached to the icon here.
        ImageView imageView = iconRowBinding.iconView;
        imageView.setImageTintList(colorStateListValueOf);
        TextView textView = iconRowBinding.textView;
        textView.setText(str);
        textView.setTextColor(ThemeColors2.current.getColor("sylelinContent.foreground"));
        // Variant 17 holds the holder and this row's text. Rebinding a recycled row replaces the
        // previous listener.
        textView.setOnClickListener(new ActionClickListener(17, clickableViewHolder, str));
    }

    @Override // androidx.recyclerview.widget.X_2
    public final G0_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        k.f(viewGroup, "parent");
        View viewInflate = n2_2.d(viewGroup, R.layout.sylelin_content_item, viewGroup, false);
        // contentView is looked up before copyButton, so the exception names contentView when both
        // are absent.
        TextView textView = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.contentView);
        if (textView != null) {
            ImageView imageView = (ImageView) AppPreferences.findChildViewById(viewInflate, R.id.copyButton);
            if (imageView != null) {
                return new ClickableViewHolder(new IconRowBinding((LinearLayout) viewInflate, textView, imageView), this.clickListener);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.copyButton)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.contentView)));
    }
}
