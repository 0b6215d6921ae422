/*
 * Sets up a content row: keeps the post action listener and the row's background frame, paints
 * that frame with the theme's content background color, and shows or hides the loading bar.
 */
package app.browser;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;

import com.sylelin.android.R;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final PostActionListener callback;
    public final FrameLayout background;

    public ContentViewHolder(View view, boolean z9, PostActionListener postActionListener) {
        super(view);
        this.callback = postActionListener;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.background);
        this.background = frameLayout;
        frameLayout.setBackgroundColor(ThemeColors2.theme.getColor("sylelinContent.background"));
        // 0 and 8 are View.VISIBLE and View.GONE, so when z9 is false the loading bar takes up no
        // space in the layout.
        view.findViewById(R.id.loading_bar).setVisibility(z9 ? 0 : 8);
    }
}
