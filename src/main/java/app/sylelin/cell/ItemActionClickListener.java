/*
 * Reacts to a dialog button press for a cell view holder: kind 0 hands the holder's current item
 * to onItemFavorited, any other kind hands that item's id to onItemRead, and the pressed button
 * index is ignored.
 */
package app.sylelin.cell;

import android.content.DialogInterface;

public final class ItemActionClickListener implements DialogInterface.OnClickListener {

        public final PlurkerItemViewHolder holder;

        public final int kind;

        public ItemActionClickListener(PlurkerItemViewHolder holder, int kind) {
            this.kind = kind;
            this.holder = holder;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            switch (kind) {
                case 0:
                    holder.actions.onItemFavorited(holder.sylelinItem);
                    break;
                default:
                    holder.actions.onItemRead(holder.sylelinItem.id);
                    break;
            }
            return;
        }
    }
