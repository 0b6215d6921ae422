package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects an alert's settings in params and builds the AppCompat dialog from them on create().
 */
public final class AlertDialogBuilder {
    public final AlertDialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertDialogParams(context);
    }

    /** Builds the dialog with every button and listener set in params; the dialog is not shown. */
    public AlertDialog create() {
        AlertDialogParams p = this.params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setCancelable(p.cancelable)
                .setOnDismissListener(p.dismissListener);
        if (p.view != null) {
            builder.setView(p.view);
        }
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        if (p.neutralText != null) {
            builder.setNeutralButton(p.neutralText, p.neutralListener);
        }
        return builder.create();
    }
}
