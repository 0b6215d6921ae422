/*
 * A G0_2 holder for one table row built from an ImageTextBinding. It keeps the binding and a
 * CallbackDispatcher for item actions, and reads two theme colors once, at construction.
 */
package table.item;

import app.clicks.CallbackDispatcher;

import app.binding.ImageTextBinding;

import android.content.res.ColorStateList;

import androidx.recyclerview.widget.G0_2;

import id.k;

import app.editor.input2.ThemeColors2;

public final class TableRowHolder extends G0_2 {
    public final int foregroundResId;
    public final ColorStateList tintList;
    public final CallbackDispatcher itemActions;
    public final ImageTextBinding item;

    public TableRowHolder(ImageTextBinding itemView, CallbackDispatcher actions) {
        super(itemView.root);
        item = (ImageTextBinding)itemView;
        itemActions = (CallbackDispatcher)actions;

        // Theme colors are read only when the holder is built, so a theme change reaches only
        // holders created afterwards.
        this.foregroundResId = ThemeColors2.theme.color("table.item.foreground");
        int tint = ThemeColors2.theme.color("tint");

        // The tint becomes a single-color ColorStateList, so the same color applies in every view
        // state.
        ColorStateList colorList = ColorStateList.valueOf(tint);
        k.e(colorList, "valueOf(...)");
        this.tintList = colorList;
    }
}
