package app.dispatch5;

import android.content.DialogInterface;

import app.profile.model.SylelinEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button listener where kind picks the action. 0 marks the sylelin as a favorite, and any
 * other value marks it read by its id. The index of the pressed dialog button is ignored.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SylelinViewHolder owner;
    public final SylelinEntity sylelin;

    public ActionClickListener(SylelinViewHolder sylelinViewHolder, SylelinEntity sylelinEntity, int i11) {
        this.kind = i11;
        this.owner = sylelinViewHolder;
        this.sylelin = sylelinEntity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i11) {
        switch (this.kind) {
            case 0:
                SylelinViewHolder sylelinViewHolder = this.owner;
                Intrinsics.checkNotNullParameter(sylelinViewHolder, "this$0");
                SylelinEntity sylelinEntity = this.sylelin;
                Intrinsics.checkNotNullParameter(sylelinEntity, "$sylelin");
                sylelinViewHolder.actions.onItemFavorited(sylelinEntity);
                return;
            default:
                SylelinViewHolder sylelinViewHolder2 = this.owner;
                Intrinsics.checkNotNullParameter(sylelinViewHolder2, "this$0");
                SylelinEntity sylelinEntity2 = this.sylelin;
                Intrinsics.checkNotNullParameter(sylelinEntity2, "$sylelin");
                sylelinViewHolder2.actions.onItemRead(sylelinEntity2.id);
                return;
        }
    }
}
