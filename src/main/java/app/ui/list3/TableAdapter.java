/*
 * Serves two row kinds, chosen by the final mode field. Mode 0 creates SelectionViewHolder and
 * binds SylelinBottomSheetOptions items; any other mode creates TableViewHolder and binds
 * BottomSheetOptions items. Both kinds inflate item_item_selection through
 * EmoticonPackInstallBinding. selectedPosition is the shared state that decides which row shows
 * selectedIcon. In mode 0 it is copied into each holder when the holder is created, while other
 * modes read it from the adapter on every bind.
 */
package app.ui.list3;

import app.emoticon.ClickHandler;

import app.editor.input2.ThemeColors2;

import app.forum.article.BottomSheetOptions;
import app.forum.article.SylelinBottomSheetOptions;

import app.timeline3.TimelineDiffCallback;

import viewbinding.EmoticonPackInstallBinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.X_2;

import com.sylelin.android.R;

import id.k;

public final class TableAdapter extends X_2 {

    public static final TimelineDiffCallback ITEM_DIFF = new TimelineDiffCallback(6);

    public static final TimelineDiffCallback SECTION_DIFF = new TimelineDiffCallback(7);

    /**
     * Null means no row is selected. In mode 0 a holder keeps the value it saw when created, so a
     * later change only affects holders created afterwards; in other modes each bind reads the
     * current value.
     */
    public Integer selectedPosition;

    // 0 binds selection items, any other value binds option rows
    public final int mode;

    /**
     * mode must match the submitted items: 0 needs SylelinBottomSheetOptions, and any other value
     * needs BottomSheetOptions, or the casts in onBindViewHolder fail.
     */
    public TableAdapter(TimelineDiffCallback config, int mode) {
        super(config);
        this.mode = mode;
    }

    @Override // androidx.recyclerview.widget.X_2
    public final void onBindViewHolder(G0_2 holder, int position) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects holders from onCreateViewHolder in mode 0 and items of type
                // SylelinBottomSheetOptions.
                SelectionViewHolder selectionViewHolder = (SelectionViewHolder) holder;
                k.f(selectionViewHolder, "holder");
                Object item = getItem(position);
                k.e(item, "getItem(...)");
                SylelinBottomSheetOptions bottomSheetOptions2 = (SylelinBottomSheetOptions) item;
                EmoticonPackInstallBinding emoticonPackInstallBinding = selectionViewHolder.binding;
                ((LinearLayout) emoticonPackInstallBinding.itemLayout).setOnClickListener(new ClickHandler(bottomSheetOptions2, position, 2));
                ((ImageView) emoticonPackInstallBinding.iconView).setImageDrawable(bottomSheetOptions2.icon);
                int bindingAdapterPosition = selectionViewHolder.getBindingAdapterPosition();
                // With a value of 2, only the holder bound at adapter position 2 shows
                // selectedIcon (0, visible); a null value or any other position hides it (8,
                // gone).
                Integer num = selectionViewHolder.selectedPosition;
                ((ImageView) emoticonPackInstallBinding.selectedIcon).setVisibility(num == null || num.intValue() != bindingAdapterPosition ? 8 : 0);
                ((TextView) emoticonPackInstallBinding.textView).setTextColor(ThemeColors2.current.getColor("table.item.foreground"));
                TextView textView = (TextView) emoticonPackInstallBinding.textView;
                String str = bottomSheetOptions2.title;
                // A null title hides the text view instead of showing empty text; either branch
                // then leaves the switch.
                if (str == null) {
                    textView.setVisibility(8);
                    break;
                } else {
                    textView.setVisibility(0);
                    textView.setText(str);
                    break;
                }
            default:
                TableViewHolder tableViewHolder = (TableViewHolder) holder;
                k.f(tableViewHolder, "holder");
                Object item2 = getItem(position);
                k.e(item2, "getItem(...)");
                BottomSheetOptions bottomSheetOptions = (BottomSheetOptions) item2;
                EmoticonPackInstallBinding emoticonPackInstallBinding2 = tableViewHolder.binding;
                LinearLayout linearLayout = (LinearLayout) emoticonPackInstallBinding2.itemLayout;
                // ClickHandler variant 3 carries the option and the position passed to this bind;
                // mode 0 uses variant 2.
                linearLayout.setOnClickListener(new ClickHandler(bottomSheetOptions, position, 3));
                linearLayout.setBackgroundColor(ThemeColors2.current.getColor("table.item.background"));
                ImageView imageView = (ImageView) emoticonPackInstallBinding2.iconView;
                // The icon is hidden on every bind in this mode but still tinted, so it keeps the
                // theme colour if it is made visible later.
                imageView.setVisibility(8);
                imageView.setImageTintList(ColorStateList.valueOf(ThemeColors2.current.getColor("table.item.icon.foreground")));
                // Read from the adapter at bind time, so a changed selectedPosition appears once
                // the row is rebound.
                Integer selectedPosition = tableViewHolder.adapter.selectedPosition;
                int bindingAdapterPosition2 = tableViewHolder.getBindingAdapterPosition();
                ((ImageView) emoticonPackInstallBinding2.selectedIcon).setVisibility(selectedPosition == null || selectedPosition.intValue() != bindingAdapterPosition2 ? 8 : 0);
                TextView textView2 = (TextView) emoticonPackInstallBinding2.textView;
                String str2 = bottomSheetOptions.optionText;
                // As in mode 0, a null optionText hides the view; here the text colour is set
                // afterwards in both cases.
                if (str2 == null) {
                    textView2.setVisibility(8);
                } else {
                    textView2.setVisibility(0);
                    textView2.setText(str2);
                }
                textView2.setTextColor(ThemeColors2.current.getColor("table.item.foreground"));
                break;
        }
    }

    @Override // androidx.recyclerview.widget.X_2
    public final G0_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                k.f(viewGroup, "parent");
                // The new holder captures selectedPosition as it stands at this moment.
                return new SelectionViewHolder(EmoticonPackInstallBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_item_selection, viewGroup, false)), this.selectedPosition);
            default:
                k.f(viewGroup, "parent");
                // Passing this lets the holder read the adapter's current selectedPosition
                // whenever it is bound.
                return new TableViewHolder(this, EmoticonPackInstallBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_item_selection, viewGroup, false)));
        }
    }
}
