/*
 * View holder for one menu row built from a TitleSubtitleBinding. Clicks on the title view go to a
 * ClickHandler that is given this holder, and the holder keeps the listener for that path.
 */
package ui.menu;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleSubtitleBinding;

import app.glide.ClickHandler;

import theme.ThemeColors;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final TitleSubtitleBinding binding;
    public final ItemActionListener listener;

    public MenuViewHolder(TitleSubtitleBinding titleSubtitleBinding, ItemActionListener itemActionListener) {
        super(titleSubtitleBinding.rootLayout);
        this.binding = titleSubtitleBinding;
        this.listener = itemActionListener;
        titleSubtitleBinding.titleView.setOnClickListener(new ClickHandler(20, this));
    }

    public final void bind(String title, String subtitle) {
        TitleSubtitleBinding titleSubtitleBinding = this.binding;
        TextView textView = titleSubtitleBinding.subtitleView;
        // The colour is read on each bind, so a rebound row picks up the current menu.foreground
        // value. The first argument goes to subtitleView and the second to titleView.
        textView.setTextColor(ThemeColors.theme.getColor("menu.foreground"));
        textView.setText(title);
        titleSubtitleBinding.titleView.setText(subtitle);
    }
}
