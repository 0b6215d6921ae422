/*
 * A dialog show callback that tells the owning sheet fragment's listener, if it has one, that the
 * sheet is showing.
 */
package app.emoticon;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final EmoticonSheetDialogFragment owner;

    public SheetShowListener(EmoticonSheetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        EmoticonSheetDialogFragment fragment = this.owner;
        // Throws if this was built with a null owner; a null listener only means nothing is
        // notified.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EmoticonSheetListener listener = fragment.listener;
        if (listener != null) {
            listener.onSheetShown();
        }

    }
}
