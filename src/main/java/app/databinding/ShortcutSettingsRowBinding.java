package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one shortcut in the shortcut settings list (R.layout.item_shortcut_setting): its
 * picture, title, pin toggle, the action button that removes it, and the divider under it.
 */
public final class ShortcutSettingsRowBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView toggleButton;
    public final AppCompatImageView dividerView;
    public final AppCompatImageView actionButton;

    public ShortcutSettingsRowBinding(ConstraintLayout root, TextView titleView, AppCompatImageView iconView,
            AppCompatImageView toggleButton, AppCompatImageView dividerView, AppCompatImageView actionButton) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.toggleButton = toggleButton;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
    }
}
