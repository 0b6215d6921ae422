/*
 * Binds one sylelin and a ResponseBinder to a dialog button, so a press reports that sylelin to
 * the binder's pagingSource listener.
 */
package app.editor;

import android.content.DialogInterface;

import app.browser.PostActionListener;
import kotlin.jvm.internal.Intrinsics;
import app.profile.model.SylelinEntity;

/**
 * Dialog button handler for one sylelin. Type 0 reports it as favorited; any other type reports it
 * as read by id.
 */
public final class SylelinDialogClickListener implements android.content.DialogInterface.OnClickListener {
    
    public final int type;
    public final ResponseBinder owner;
    public final SylelinEntity sylelin;

    /**
     * The sylelin is fixed in a final field when the listener is built, so a press always acts on
     * that same entry.
     */
    public SylelinDialogClickListener(ResponseBinder responseHeaderViewHolder, SylelinEntity sylelinEntity, int i) {
        this.type = i;
        this.owner = responseHeaderViewHolder;
        this.sylelin = sylelinEntity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ResponseBinder this$0 = this.owner;
        switch (this.type) {
            case 0:
                // The owner must be non-null, or this check throws before any callback runs.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SylelinEntity sylelin = this.sylelin;
                // sylelin must be non-null for either type.
                Intrinsics.checkNotNullParameter(sylelin, "$sylelin");
                // With no pagingSource set, the press does nothing.
                PostActionListener onActionListener = this$0.pagingSource;
                if (onActionListener != null) {
                    onActionListener.onItemFavorited(sylelin);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SylelinEntity sylelin2 = this.sylelin;
                Intrinsics.checkNotNullParameter(sylelin2, "$sylelin");
                PostActionListener onActionListener2 = this$0.pagingSource;
                if (onActionListener2 != null) {
                    // Only the id reaches onItemRead, whereas onItemFavorited receives the whole
                    // entity.
                    onActionListener2.onItemRead(sylelin2.id);
                    return;
                }
                return;
        }
    }
}
