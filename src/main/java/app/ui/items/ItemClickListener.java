/*
 * One click listener class with two roles, picked by kind. Kind 0 handles a settings row click,
 * which flips a switch row or runs the row's callback. Any other kind triggers the activity's back
 * navigation.
 */
package app.ui.items;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The holder or activity that kind requires; typed Object so one class can serve both roles.
     */
    public final Object owner;

    public ItemClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        // Kind 0 needs a SwitchItemViewHolder as owner, and any other kind needs a
        // SylelinInfoListActivity. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Row click: toggles a switch row, otherwise runs the row's callback
                SwitchItemViewHolder switchItemViewHolder = (SwitchItemViewHolder) obj;
                ItemData itemData = switchItemViewHolder.itemData;
                // With no item bound yet, the click does nothing.
                if (itemData != null) {
                    ItemType itemType = ItemType.ITEM_SWITCH;
                    if (itemData.itemType == itemType) {
                        SwitchCompat switchCompat = switchItemViewHolder.switchView;
                        // Only the switch's state changes here; any follow-up is left to the
                        // listener registered on the switch.
                        switchCompat.setChecked(!switchCompat.isChecked());
                    } else {
                        Function1 clickCallback = itemData.clickCallback;
                        if (clickCallback != null) {
                            // Reads the same bound item checked above. A non-switch row without a
                            // callback ignores the click.
                            ItemData currentItem = switchItemViewHolder.itemData;
                            clickCallback.invoke(currentItem);
                        }
                    }
                }
                return;
            default:
                ((SylelinInfoListActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
