/*
 * Renders one settings row from an ItemData. Each row shows a title, then a switch, an On/Off text
 * or nothing depending on its type, and a divider below. Colors are read from the current theme
 * once, at construction. Whole-row clicks go through ItemClickListener kind 0, which reads the
 * itemData stored by bind, so a row reacts only after bind has run.
 */
package app.ui.items;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.editor.input2.ThemeColors2;

import app.ui.holder.CheckedChangeListener;

public final class SwitchItemViewHolder extends ItemViewHolder {
    public final View divider;
    /**
     * Null until the first bind; a click before then is ignored.
     */
    public ItemData itemData;
    public final SwitchCompat switchView;
    public final TextView titleView;
    public final TextView valueView;

    public SwitchItemViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(2131297499);
        textView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
        this.titleView = textView;
        TextView valueTextView = (TextView) view.findViewById(2131297383);
        valueTextView.setTextColor(ThemeColors2.textColor);
        this.valueView = valueTextView;
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(2131297402);
        ThemeColors2.tintSwitch(switchCompat);
        switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(3, this));
        this.switchView = switchCompat;
        View dividerView = view.findViewById(2131296577);
        dividerView.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
        this.divider = dividerView;
        view.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        // Passes this holder as owner, which kind 0 of ItemClickListener requires.
        view.setOnClickListener(new ItemClickListener(0, this));
    }

    @Override
    public final void bind(ItemData itemData, ItemType dividerStyle) {
        this.itemData = itemData;
        this.titleView.setText(itemData.titleText);
        TextView textView = this.valueView;
        int dividerVisibility = 8;
        // Both optional views are hidden first because holders are reused; only the one matching
        // this row is shown again.
        textView.setVisibility(8);
        SwitchCompat switchCompat = this.switchView;
        switchCompat.setVisibility(8);
        int ordinal = itemData.itemType.ordinal();
        // Ordinal 1 shows the switch set to status and ordinal 2 shows status as On or Off text.
        // Any other type shows just the title.
        if (ordinal == 1) {
            // itemData is already replaced above, so if this fires the checked-change listener,
            // the holder already refers to the new row.
            switchCompat.setChecked(itemData.status);
            switchCompat.setVisibility(0);
        } else if (ordinal == 2) {
            textView.setText(itemData.status ? "On" : "Off");
            textView.setVisibility(0);
        }
        // The divider shows only when the next row is an item row
        if (dividerStyle != null && (dividerStyle == ItemType.ITEM || dividerStyle == ItemType.ITEM_STATUS || dividerStyle == ItemType.ITEM_SWITCH)) {
            dividerVisibility = 0;
        }
        // 8 is View.GONE and 0 is View.VISIBLE; a null type also leaves the divider gone.
        this.divider.setVisibility(dividerVisibility);
    }
}
