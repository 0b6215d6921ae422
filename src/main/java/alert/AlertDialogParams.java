package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog shows, filled in by the caller before AlertDialogBuilder.create(). Only the
 * context is set up front; a dialog is cancelable unless told otherwise.
 */
public final class AlertDialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnDismissListener dismissListener;

    public AlertDialogParams(Context context) {
        this.context = context;
    }
}
