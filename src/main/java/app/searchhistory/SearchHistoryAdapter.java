/*
 * Shows search history as a RecyclerView adapter. Position 0 is a centered header, position 1 is a
 * clear row, and each later position shows one keyword prefixed with '#'. Rows are built in code,
 * with sizes converted once from dp using the display density. Keyword rows get a
 * SearchHistoryViewHolder whose Dispatcher targets this adapter; SearchHistoryClickListener
 * follows that target to owner to act on clicks.
 */
package app.searchhistory;

import app.dispatch4.Dispatcher;

import app.forum.action.FragmentHolder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.f0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

import app.editor.input2.ThemeColors2;

import app.report.ErrorReporter;

import app.store.PlaceholderViewHolder;

public final class SearchHistoryAdapter extends f0_2 {
    public final int clearViewType;
    public final int clearRowHeight;

    public final int headerHeight;
    public final int itemHeight;

    public final int horizontalPadding;
    public final int iconStartPadding;

    public final int itemViewType;
    public final int itemTextSize;

    public final FragmentHolder owner;

    public final int itemTextPadding;

    public final LinkedList history;
    public SearchHistoryAdapter(Context context, FragmentHolder owner) {
        this.owner = owner;
        this.clearViewType = 1;
        this.itemViewType = 2;
        this.history = new LinkedList();
        // density turns dp into pixels and the casts truncate. At density 2.75, for example, the
        // 50 dp item height becomes 137 px.
        float dpi = context.getResources().getDisplayMetrics().density;
        this.headerHeight = (int)(80 * dpi);
        this.clearRowHeight = (int)(30 * dpi);
        this.horizontalPadding = (int)(10 * dpi);
        this.iconStartPadding = (int)(14 * dpi);
        this.itemTextSize = (int)(13 * dpi);
        this.itemTextPadding = (int)(14 * dpi);
        this.itemHeight = (int)(50 * dpi);
    }

    @Override
    public final int getItemCount() {
        // Empty history shows only the header (count 1). Otherwise the header and the clear row
        // come first, so 3 keywords give 5 rows.
        return this.history.size() > 0 ? this.history.size() + 2 : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The header is type 0, matching the first branch of onCreateViewHolder. Types 1 and 2
        // come from clearViewType and itemViewType.
        switch (position) {
            case 0: {
                return 0;
            }
            case 1: {
                return this.clearViewType;
            }
            default: {
                return this.itemViewType;
            }
        }
    }

    @Override
    public final void onBindViewHolder(G0_2 holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The header and the clear row hold no data, so binding skips them.
        if (position <= 1) {
            return;
        }
        // Adapter position 2 maps to history index 0. The raw keyword is kept on the holder for
        // the click listener, while the row shows '#' plus the keyword.
        String keyword = (String)this.history.get(position - 2);
        // A holder of any other type is left unbound.
        SearchHistoryViewHolder typedHolder = holder instanceof SearchHistoryViewHolder ? (SearchHistoryViewHolder) holder : null;
        if (typedHolder != null) {
            Intrinsics.checkNotNullParameter(keyword, "text");
            typedHolder.keyword = keyword;
            String label = "#" + keyword;
            typedHolder.textView.setText(label);
        }
    }

    @Override
    public final G0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = parent.getContext();
        int hp = this.horizontalPadding;
        // In layout params, -1 means match parent and -2 means wrap content. Gravity 17 centers
        // the header text.
        if (viewType == 0) {
            TextView textView = new TextView(ctx);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-1, this.headerHeight));
            textView.setText(ctx.getString(2131887189));
            textView.setTextColor(ThemeColors2.theme.getColor("table.foreground"));
            textView.setGravity(17);
            textView.setPadding(hp, 0, hp, 0);
            return new PlaceholderViewHolder(textView);
        } else if (viewType == this.clearViewType) {
            RelativeLayout layout = new RelativeLayout(ctx);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, this.clearRowHeight));
            TextView clearText = new TextView(ctx);
            clearText.setTextSize(0, this.itemTextSize);
            clearText.setTextColor(ThemeColors2.theme.getColor("table.foreground"));
            clearText.setText(ctx.getString(2131887190));
            clearText.setPadding(hp, 0, hp, 0);
            clearText.setGravity(16);
            // Rule 9 with -1 aligns the label to the parent's left edge in a box that is as wide
            // as its content and full height.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -1);
            lp.addRule(9, -1);
            clearText.setLayoutParams(lp);
            layout.addView(clearText);
            return new PlaceholderViewHolder(layout);
        } else if (viewType == this.itemViewType) {
            FrameLayout frame = new FrameLayout(ctx);
            // The bottom padding is a raw 4 px, not scaled by density, and it leaves a gap between
            // stacked keyword rows.
            frame.setPadding(hp, 0, hp, 4);
            frame.setLayoutParams(new ViewGroup.LayoutParams(-1, this.itemHeight));
            TextView historyText = new TextView(ctx);
            historyText.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
            historyText.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
            // The keyword text uses itemTextPadding (14 dp) as its pixel size (unit 0), while the
            // clear label uses itemTextSize (13 dp).
            historyText.setTextSize(0, this.itemTextPadding);
            historyText.setGravity(16);
            historyText.setPadding(this.iconStartPadding, 0, 0, 0);
            historyText.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            TextView searchIcon = new TextView(ctx);
            searchIcon.setText(ErrorReporter.buildText(13, 0, "\uf009", ""));
            searchIcon.setPadding(this.iconStartPadding, 0, this.iconStartPadding, 0);
            searchIcon.setTextColor(ThemeColors2.theme.getColor("table.foreground"));
            searchIcon.setGravity(16);
            FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(-2, -1);
            // Gravity 8388629 places the icon at the end edge, vertically centered, over the
            // full-size keyword text.
            iconLp.gravity = 8388629;
            searchIcon.setLayoutParams(iconLp);
            frame.addView(historyText);
            frame.addView(searchIcon);
            // The Dispatcher holds this adapter as its target. Both click actions cast that target
            // back to SearchHistoryAdapter to reach owner.
            return new SearchHistoryViewHolder(frame, new Dispatcher(15, this));
        } else {
            // getItemViewType only returns 0, 1 or 2, so any other type is rejected.
            throw new IllegalArgumentException("unknown view type");
        }
    }
}
