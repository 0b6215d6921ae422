/*
 * Positive-button handler for the group delete confirmations: kind 0 calls
 * fragment.loadGroup(false), any other kind calls loadGroup(true), whatever button index is
 * passed.
 */
package app.emoticon2;

import android.content.DialogInterface;

public final class EmoticonConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EmoticonManagerFragment fragment;

    public EmoticonConfirmListener(EmoticonManagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch ( this.kind) {
            case 0:
               this.fragment.loadGroup(false);
               break;
            default:
                this.fragment.loadGroup(true);
        }

    }
}
