/*
 * onCreateViewHolder builds each row from search_history_item and wraps its deleteButton and
 * textView, together with the listener, in a SearchHistoryViewHolder. onBindViewHolder casts the
 * item to String and colours the row, the text and the icon tint from ThemeColors2.current. It
 * then attaches new click listeners to the text and the icon, and each listener holds the holder.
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
import app.ui.list3.SearchHistoryCallback;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import app.editor.input2.ThemeColors2;

import app.binding.IconRowBinding;

import app.clicks.ActionClickListener;

import app.timeline3.TimelineDiffCallback;

import id.k;

import prefs.AppPreferences;

/**
 * Shows search-history strings, each with a text row and a delete icon, in sylelinContent theme
 * colours.
 */
public final class SearchHistoryAdapter extends X_2 {

    /**
     * Static and shared by every instance; TimelineDiffCallback variant 10 goes to the superclass.
     */
    public static final TimelineDiffCallback DIFF_CALLBACK = new TimelineDiffCallback(10);

    /**
     * Given to each SearchHistoryViewHolder created here; the adapter itself calls no method on
     * it.
     */
    public final SearchHistoryCallback listener;

    public SearchHistoryAdapter(SearchHistoryCallback listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.X_2
    public final void onBindViewHolder(G0_2 holder, int position) {
        SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) holder;
        k.f(searchHistoryViewHolder, "holder");
        Object item = getItem(position);
        k.e(item, "getItem(...)");
        // Items must be Strings; any other type fails this cast when the row is bound.
        String str = (String) item;
        IconRowBinding iconRowBinding = searchHistoryViewHolder.binding;
        LinearLayout linearLayout = (LinearLayout) iconRowBinding.root;
        linearLayout.setBackgroundColor(ThemeColors2.current.getColor("sylelinContent.background"));
        TextView textView = iconRowBinding.textView;
        textView.setText(str);
        textView.setTextColor(ThemeColors2.current.getColor("sylelinContent.foreground"));
        // A new ActionClickListener with variant 16 holds the holder and this row's string. On a
        // recycled row it replaces the listener from the previous bind.
        textView.setOnClickListener(new ActionClickListener(16, searchHistoryViewHolder, str));
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(ThemeColors2.current.getColor("sylelinContent.foreground"));
        ImageView imageView = iconRowBinding.iconView;
        imageView.setImageTintList(colorStateListValueOf);
        // The delete icon's listener, variant 14, holds only the holder and not the string.
        imageView.setOnClickListener(new MemberListClickListener(14, searchHistoryViewHolder));
    }

    @Override // androidx.recyclerview.widget.X_2
    public final G0_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        k.f(viewGroup, "parent");
        View viewInflate = n2_2.d(viewGroup, R.layout.search_history_item, viewGroup, false);
        // deleteButton is looked up first, so when both views are missing the exception names
        // deleteButton.
        ImageView imageView = (ImageView) AppPreferences.findChildViewById(viewInflate, R.id.deleteButton);
        if (imageView != null) {
            TextView textView = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.textView);
            if (textView != null) {
                // Note the order here: image view before text view, unlike SylelinContentAdapter.
                return new SearchHistoryViewHolder(new IconRowBinding((LinearLayout) viewInflate, imageView, textView), this.listener);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.textView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.deleteButton)));
    }
}
