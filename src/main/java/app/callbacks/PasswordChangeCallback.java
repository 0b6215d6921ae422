package app.callbacks;

import app.blocklist.PasswordSubmitHolder;

/**
 * End of the password change that the submit row starts: NotificationParams.onFinish for that row
 * hides the loading view and frees the row for another try; on success the setting screen closes,
 * otherwise it stays with a toast.
 */
public final class PasswordChangeCallback extends NotificationParams {
    public PasswordChangeCallback(PasswordSubmitHolder row) {
        super(row);
    }
}
