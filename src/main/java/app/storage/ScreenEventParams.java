package app.storage;

import android.content.Context;

import app.adapter.DialogUtils;
import app.adapter.EventActionHandler;
import app.analytics.AnalyticsHelper;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.R;

/**
 * Told when the confirmation email asked for from the email verification alert has been sent:
 * logs the alert's verify-now tap with the screen, action and extra pair the alert was shown with,
 * and tells the user whether the email went out.
 */
public final class ScreenEventParams implements OnFinishListener {
    public final Context context;
    public final String screenName;
    public final String actionName;
    public final String extraKey;
    public final String extraValue;

    public ScreenEventParams(Context context, String screenName, String actionName, String extraKey, String extraValue) {
        this.context = context;
        this.screenName = screenName;
        this.actionName = actionName;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        AnalyticsHelper.logEventWith(new EventActionHandler(screenName, actionName, extraKey, extraValue, 2), "button_click");
        boolean sent = request.failed == SylelinRequest.SUCCESS;
        DialogUtils.showToastRes(context, sent ? R.string.confirmation_email_sent : R.string.confirmation_email_not_sent, 0);
    }
}
