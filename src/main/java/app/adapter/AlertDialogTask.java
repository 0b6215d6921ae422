/*
 * Shows an alert dialog from values captured at construction, and runs as a Runnable. The
 * constructor stores the title, the message, three button texts with their click listeners, a
 * dismiss listener and whether the dialog can be cancelled. run copies these values onto the
 * params of a new AlertDialogBuilder and shows the dialog it creates. If showing fails with a bad
 * window token, the message alone is shown as a toast. Any other exception goes to the crash
 * reporter and is not rethrown.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.WindowManager;

import alert.AlertDialogBuilder;
import alert.AlertDialogParams;

import crash.CrashReporter;

public final class AlertDialogTask implements Runnable {

    public final Context context;
    public final String message;
    public final String title;
    public final boolean cancelable;
    public final String positiveText;
    public final DialogInterface.OnClickListener positiveListener;
    public final String negativeText;
    public final DialogInterface.OnClickListener negativeListener;
    public final String neutralText;
    public final DialogInterface.OnClickListener neutralListener;
    public final DialogInterface.OnDismissListener dismissListener;

    /**
     * The arguments come in a different order from the fields, with title before message. Null
     * texts and null listeners are stored as given.
     */
    public AlertDialogTask(Context context, String title, String message, boolean cancelable, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
                           DialogInterface.OnClickListener negativeListener, String neutralText, DialogInterface.OnClickListener neutralListener, DialogInterface.OnDismissListener dismissListener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.neutralText = neutralText;
        this.neutralListener = neutralListener;
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        // Every field is read into a local before the try block, because the catch branches also
        // need context and message.
        Context context = this.context;
        String title = this.title;
        String message = this.message;
        boolean cancelable = this.cancelable;
        String positiveText = this.positiveText;
        DialogInterface.OnClickListener positiveListener = this.positiveListener;
        String negativeText = this.negativeText;
        DialogInterface.OnClickListener negativeListener = this.negativeListener;
        String neutralText = this.neutralText;
        DialogInterface.OnClickListener neutralListener = this.neutralListener;
        DialogInterface.OnDismissListener dismissListener = this.dismissListener;
        try {
            // Each value is written straight onto the builder's params object. Nothing here checks
            // texts or listeners for null; they pass through unchanged.
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AlertDialogParams params = builder.params;
            params.title = title;
            params.message = message;
            params.cancelable = cancelable;
            params.positiveText = positiveText;
            params.positiveListener = positiveListener;
            params.negativeText = negativeText;
            params.negativeListener = negativeListener;
            params.neutralText = neutralText;
            params.neutralListener = neutralListener;
            params.dismissListener = dismissListener;
            // create and show run in a single step, so a failure in either one lands in the catch
            // branches below.
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            // When the window token is no longer valid, the dialog cannot be added. Only the
            // message reaches the user, as a toast on the application context, so the title and
            // the buttons are lost.
            DialogUtils.showToast(context.getApplicationContext(), message, 0);
        } catch (Exception e) {
            // Any other failure is recorded with the crash reporter and swallowed, so run returns
            // normally and its caller never sees the exception.
            String logStr = Log.getStackTraceString(e);
            CrashReporter.getInstance().record(e);
        }
    }
}
