/*
 * View holder for one list row. The constructor looks up the icon, title, divider and content
 * container views and colors them from ThemeColors2.theme. A click goes to itemSource first and
 * reaches clickListener only when no source is set or handleClick returns false. SectionedAdapter
 * fills position, itemSource and clickListener when binding.
 */
package app.ui.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;

import prefs.AppPreferences;

public final class ListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView iconView;
    public final TextView titleView;
    public final View dividerView;
    public final RelativeLayout contentContainer;
    public ItemClickListener clickListener;
    public AppPreferences itemSource;
    public int position;

    public ListItemHolder(View itemView) {
        super(itemView);
        // The holder itself receives clicks anywhere on the row view.
        itemView.setOnClickListener(this);

        app.editor.input2.ThemeColors theme = ThemeColors2.theme;
        itemView.setBackgroundColor(theme.getThemeColor("table.item.background"));

        ImageView iconView = itemView.findViewById(2131297180);
        this.iconView = iconView;

        TextView titleView = itemView.findViewById(2131297181);
        this.titleView = titleView;

        View dividerView = itemView.findViewById(2131296577);
        this.dividerView = dividerView;

        RelativeLayout contentContainer = itemView.findViewById(2131296318);
        this.contentContainer = contentContainer;

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 15 dp.
        titleView.setTextSize(1, 15.0f);

        theme = ThemeColors2.theme;
        titleView.setTextColor(theme.getThemeColor("table.item.foreground"));

        theme = ThemeColors2.theme;
        dividerView.setBackgroundColor(theme.getThemeColor("table.background"));
    }

    @Override
    public final void onClick(View view) {
        AppPreferences src = this.itemSource;
        if (src != null) {
            // A true result consumes the click, so clickListener is skipped.
            boolean handled = src.handleClick(this.position);
            if (handled) {
                return;
            }
        }

        ItemClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onItemClick(this.position);
        }
    }
}
