/*
 * Dialog click listener that runs a stored Kotlin callback when a button is pressed. Both branches
 * of the switch on kind do the same thing, so kind does not change the behaviour. The dialog and
 * the button index are not read.
 */
package app.adapter;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 onConfirm;

    public ConfirmClickListener(Function0 callback, int i) {
        this.kind = i;
        this.onConfirm = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if the callback is null, so invoke is never reached
                // with a missing callback.
                Intrinsics.checkNotNullParameter(this.onConfirm, "$onConfirm");
                onConfirm.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.onConfirm, "$onConfirm");
                onConfirm.invoke();
                break;
        }
    }
}
