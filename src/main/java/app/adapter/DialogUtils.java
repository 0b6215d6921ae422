/*
 * Shows alert dialogs and toasts, but only while the given Context is a live Activity. Each dialog
 * helper reads its strings from resources, picks its listeners and passes everything to
 * showDialogOnMainThread together with a bit mask. The mask clears the arguments that helper does
 * not use. showDialogOnMainThread checks the Activity and posts an AlertDialogTask to the shared
 * main-looper Handler, so callers may be on any thread. With a null Context every string stays
 * null, and nothing is shown, because isDestroyedOrFinishing counts a null Context as gone.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.functions.Function0;
import app.emoticon.EventActionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.handlers.ClickDispatcher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.Arrays;

public abstract class DialogUtils {
    /**
     * Every dialog post goes through this Handler. It is bound to the main looper, so
     * AlertDialogTask runs on the UI thread whichever thread called in.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns true for a null Context or for any Context that is not an Activity, because bool
     * then stays null and null counts as gone. As a result, an application Context never gets a
     * dialog or toast from this class. For an Activity, it returns true once the Activity is
     * finishing or destroyed.
     */
    public static boolean isDestroyedOrFinishing(final Context context) {
        Activity activity;
        Boolean bool;
        if (context != null && (context instanceof Activity)) {
            activity = (Activity)context;
        } else {
            activity = null;
        }
        if (activity != null) {
            bool = activity.isFinishing() || activity.isDestroyed();
        } else {
            bool = null;
        }
        return bool == null || bool.booleanValue();
    }

    public static final void showDialog(final Context context, final String title, final String message, final String positiveText, final DialogInterface.OnClickListener positiveListener, final String negativeText, final ClickDispatcher negativeListener) {
        // Mask 1792 is 0x700. It clears the neutral text, the neutral listener and the dismiss
        // listener, and keeps cancelable true and both buttons.
        showDialogOnMainThread(context, title, message, true, positiveText, positiveListener, negativeText, negativeListener, null, null, null, 1792);
    }

    public static void showDialogOnMainThread(final Context context, final String title, final String message, final boolean cancelable, final String positiveText, final DialogInterface.OnClickListener positiveListener, final String negativeText, final DialogInterface.OnClickListener negativeListener, final String neutralText, final MaybeLaterClickListener neutralListener, final ScreenDismissListener dismissListener, final int defaults) {
        // Each set bit in "defaults" replaces the matching argument with its default value
        boolean cancelableValue = (defaults & 0x8) != 0 ? true : cancelable;
        // Together with the 0x8 test above, bits 0x40, 0x80, 0x100, 0x200 and 0x400 null the
        // negative text, negative listener, neutral text, neutral listener and dismiss listener,
        // in that order. Title, message and the positive button are never masked. For example,
        // 1800 is 0x708: cancelable becomes true and only the positive and negative buttons
        // remain.
        String negativeTextValue = (defaults & 0x40) != 0 ? null : negativeText;
        DialogInterface.OnClickListener negativeListenerValue = (defaults & 0x80) != 0 ? null : negativeListener;
        String neutralTextValue = (defaults & 0x100) != 0 ? null : neutralText;
        MaybeLaterClickListener neutralListenerValue = (defaults & 0x200) != 0 ? null : neutralListener;
        ScreenDismissListener dismissListenerValue = (defaults & 0x400) != 0 ? null : dismissListener;
        // The liveness check runs at posting time, on the caller's thread.
        if (!isDestroyedOrFinishing(context)) {
            mainHandler.post(new AlertDialogTask(context, title, message, cancelableValue, positiveText, positiveListener, negativeTextValue, negativeListenerValue, neutralTextValue, neutralListenerValue, dismissListenerValue));
        }
    }

    public static final void showEmailStatusToast(final Context context) {
        // If the current user's plurker has a confirmed e-mail, the first message is shown. A
        // missing user object, a missing plurker or an unconfirmed flag falls through to the
        // second message. Both toasts use duration 0, which is Toast.LENGTH_SHORT.
        final UserObject userObject = User.INSTANCE.getUserObject();
        if (userObject != null) {
            Plurker plurker = userObject.plurker;
            if (plurker != null && plurker.emailConfirmed) {
                String s;
                if (context != null) {
                    s = context.getString(2131887473);
                } else {
                    s = null;
                }
                showToast(context, s, 0);
                return;
            }
        }
        String s2 = null;
        if (context != null) {
            s2 = context.getString(2131887472);
        }
        showToast(context, s2, 0);
    }

    public static final void showErrorDialog(final Context context, final String s) {
        String string = null;
        String s2;
        if (context != null) {
            s2 = context.getString(2131886799);
        } else {
            s2 = null;
        }
        if (context != null) {
            string = context.getString(2131886318);
        }
        // Mask 1800 sets bit 0x8, so the false passed for cancelable is replaced by true. The
        // caller's message s is used as given, under a resource title. The positive button gets a
        // ClickDispatcher holding the context, and the negative button gets a DialogButtonHandler.
        showDialogOnMainThread(context, s2, s, false, string, new ClickDispatcher(4, context), (context != null) ? context.getString(2131886262) : null, new DialogButtonHandler(0), null, null, null, 1800);
    }

    public static void showFormattedDialog(final Context context, final String s, final Function0 callback) {
        String s2 = null;
        // The template gets s as its only format argument. With no Context, both the template and
        // the formatted result stay null.
        final String string = context != null ? context.getString(2131886087) : null;
        String format;
        if (string != null) {
            final Object[] original = { s };
            format = String.format(string, Arrays.copyOf(original, original.length));
        } else {
            format = null;
        }
        String string2 = null;
        if (context != null) {
            string2 = context.getString(2131886220);
        }
        // s2 is never assigned, so string3 starts as null and gets the resource text only when a
        // Context exists.
        String string3 = s2;
        if (context != null) {
            string3 = context.getString(2131886262);
        }
        // Mask 1800 forces cancelable to true and drops the neutral and dismiss arguments. The
        // callback is wrapped in a ConfirmClickListener of kind 1 on the positive button.
        showDialogOnMainThread(context, (String)null, format, false, string2, new app.adapter.ConfirmClickListener(callback, 1), string3, new DialogButtonHandler(2), null, null, null, 1800);
    }

    public static void showReactionError(Context context, final String apiError) {
        // Fails fast with a named error for a null code, before the String switches below would
        // throw.
        Intrinsics.checkNotNullParameter(apiError, "apiError");
        String string = null;

        // A title is set only for the blocked-users, no-read-permission and limit-exceeded codes.
        // Every other code, including the premium one, leaves the title null.
        switch (apiError) {
            case "REACTION_BETWEEN_BLOCKED_USERS":
            case "NO_PERMISSION_TO_READ_SYLELIN":
                if (context != null) {
                    string = context.getString(2131887327);
                }
                break;
            case "REACTION_LIMIT_EXCEEDED":
                if (context != null) {
                    string = context.getString(2131886099);
                }
                break;
            default:
                break;
        }

        String message = null;
        // Any code without its own case, known or unknown, falls to the default message. Only the
        // limit case formats a number into its message, and it reads that number from an integer
        // resource.
        switch (apiError) {
            case "REACTION_LIMIT_EXCEEDED":
                if (context != null) {
                    Resources resources = context.getResources();
                    message = context.getString(2131886098, Integer.valueOf(resources.getInteger(2131361859)));
                }
                break;
            case "REACTION_RESTRICTED_TO_PREMIUM_USERS":
                if (context != null) {
                    message = context.getString(2131886799);
                }
                break;
            case "REACTION_BETWEEN_BLOCKED_USERS":
            case "NO_PERMISSION_TO_READ_SYLELIN":
                if (context != null) {
                    message = context.getString(2131886097);
                }
                break;
            case "REACTION_NOT_ALLOWED_FOR_ANONYMOUS_SYLELIN":
            case "REACTION_UNSUPPORTED_EMOTICON":
            case "EMOTICON_NOT_FOUND":
            default:
                if (context != null) {
                    message = context.getString(2131887074);
                }
                break;
        }

        // Mask 1992 is 0x7C8. Cancelable becomes true and the negative, neutral and dismiss
        // arguments are all cleared, which leaves a single positive button.
        showDialogOnMainThread(context, string, message, false,
                context != null ? context.getString(2131886318) : null,
                new DialogButtonHandler(3),
                null, null, null, null, null, 1992
        );
    }

    public static final void showScreenDialog(final Context context, final String screenName, String eventType, String actionName, String actionValue) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");

        // This check runs first, so context is non-null below. A gone Activity also skips the
        // analytics event.
        if (isDestroyedOrFinishing(context)) {
            return;
        }

        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        // The screen_view event is logged with the caller's event type, action name and value
        // before the dialog is built.
        AnalyticsHelper.logEventWith(new EventActionHandler(eventType, actionName, actionValue, 1), "screen_view");

        String title = context.getString(2131887474);

        String messageTemplate = context.getString(2131887469);

        Intrinsics.checkNotNullExpressionValue(messageTemplate, "getString(...)");
        Plurker user = User.INSTANCE.getUser();
        // The single argument to the message template is the current user's e-mail, or null when
        // there is no user.
        String message = String.format(messageTemplate, Arrays.copyOf(new Object[]{user != null ? user.email : null}, 1));

        // Mask 8 sets only bit 0x8, so cancelable becomes true despite the false argument. All
        // three buttons and the dismiss listener are kept. The two EmailVerificationDialogListener
        // instances differ only in their last argument: 0 for the positive button and 1 for the
        // negative one.
        showDialogOnMainThread(
                context,
                title,
                message,
                false,
                context.getString(2131887477),
                new app.adapter.EmailVerificationDialogListener(context, screenName, eventType, actionName, actionValue, 0),
                context.getString(2131887456),
                new app.adapter.EmailVerificationDialogListener(context, screenName, eventType, actionName, actionValue, 1),
                context.getString(2131886711),
                new app.adapter.MaybeLaterClickListener(screenName, eventType, actionName, actionValue),
                new app.adapter.ScreenDismissListener(screenName, eventType, actionName, actionValue),
                8);
    }

    public static void showSimpleDialog(final Context context, final String s, final String s2, final String s3) {
        // The dialog is cancelable and has no click action. s3 labels its only button, which is
        // the negative one.
        showDialogWithClick(context, s, s2, s3, true, null);
    }

    public static final void showDialogWithClick(final Context context, final String s, final String s2, final String s3, final boolean b, final View.OnClickListener onClickListener) {
        // There is no positive button. The View.OnClickListener, which may be null, is wrapped in
        // a ClickDispatcher of kind 3 and attached to the negative button labelled s3. Mask 1792
        // drops the neutral and dismiss arguments.
        showDialogOnMainThread(context, s, s2, b, null, null, s3, new ClickDispatcher(3, onClickListener), null, null, null, 1792);
    }

    public static final void showToast(final Context context, final String s, final int n) {
        // Null, empty or whitespace-only text shows nothing.
        if (!isDestroyedOrFinishing(context) && s != null && !StringsKt.isBlank(s)) {
            Toast.makeText(context, s, n).show();
        }
    }

    public static final void showToastRes(final Context context, final int n, final int n2) {
        // Unlike showToast, there is no blank check here; the resource id is passed straight to
        // Toast.
        if (!isDestroyedOrFinishing(context)) {
            Toast.makeText(context, n, n2).show();
        }
    }

    public static void showConfirmFormattedDialog(final Context context, final String s, final Function0 callback) {
        final String string = context != null ? context.getString(2131886094) : null;
        String format;
        if (string != null) {
            final Object[] original = { s };
            format = String.format(string, Arrays.copyOf(original, original.length));
        }
        else {
            format = null;
        }
        String string2 = null;
        if (context != null) {
            string2 = context.getString(2131887439);
        }
        // Built the same way as showFormattedDialog, but with its own template and positive label,
        // a ConfirmClickListener of kind 0 and a DialogButtonHandler of kind 1. Mask 1800 forces
        // cancelable to true.
        showDialogOnMainThread(context, (String)null, format, false, string2, new app.adapter.ConfirmClickListener(callback, 0), (context != null) ? context.getString(2131886262) : null, new DialogButtonHandler(1), null, null, null, 1800);
    }
}
