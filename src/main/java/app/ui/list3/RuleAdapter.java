/*
 * Binds RuleEntity items to rows of the title_subtitle layout. onCreateViewHolder finds
 * subtitleView and titleView and wraps them in an ItemViewHolder. onBindViewHolder reads the
 * entity at the given position and fills both text views, painting each with the body.content
 * theme colours.
 */
package app.ui.list3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.X_2;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity;

import app.editor.input2.ThemeColors2;

import app.adapter2.ItemViewHolder;

import app.binding.TitleSubtitleBinding;

import app.timeline3.TimelineDiffCallback;

import id.k;

import prefs.AppPreferences;

public final class RuleAdapter extends X_2 {

    /**
     * Static, so every RuleAdapter shares it; TimelineDiffCallback variant 9 is passed to the
     * superclass constructor.
     */
    public static final TimelineDiffCallback DIFF_CALLBACK = new TimelineDiffCallback(9);

    public RuleAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override // androidx.recyclerview.widget.X_2
    public final void onBindViewHolder(G0_2 holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        k.f(itemViewHolder, "holder");
        // The item is cast to RuleEntity, so a list holding any other type fails with
        // ClassCastException when the row is bound.
        Object item = getItem(position);
        k.e(item, "getItem(...)");
        RuleEntity ruleEntity = (RuleEntity) item;
        TitleSubtitleBinding titleSubtitleBinding = itemViewHolder.binding;
        TextView textView = titleSubtitleBinding.subtitleView;
        textView.setText(ruleEntity.getTitle());
        // Colours are read from ThemeColors2.current on each bind, so a theme change appears on
        // rows as they are rebound.
        textView.setBackgroundColor(ThemeColors2.current.getColor("body.content.background"));
        textView.setTextColor(ThemeColors2.current.getColor("body.content.foreground"));
        String contentRaw = ruleEntity.getContentRaw();
        TextView textView2 = titleSubtitleBinding.titleView;
        textView2.setText(contentRaw);
        textView2.setBackgroundColor(ThemeColors2.current.getColor("body.content.background"));
        textView2.setTextColor(ThemeColors2.current.getColor("body.content.foreground"));
    }

    @Override // androidx.recyclerview.widget.X_2
    public final G0_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        k.f(viewGroup, "parent");
        View viewInflate = n2_2.d(viewGroup, R.layout.title_subtitle, viewGroup, false);
        // Both views are required. subtitleView is checked first, so a layout missing both views
        // names subtitleView in the NullPointerException.
        TextView textView = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.subtitleView);
        if (textView != null) {
            TextView textView2 = (TextView) AppPreferences.findChildViewById(viewInflate, R.id.titleView);
            if (textView2 != null) {
                // The inflated root is cast to LinearLayout; a layout with another root type
                // throws ClassCastException here.
                return new ItemViewHolder(new TitleSubtitleBinding((LinearLayout) viewInflate, textView, textView2));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.titleView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.subtitleView)));
    }
}
