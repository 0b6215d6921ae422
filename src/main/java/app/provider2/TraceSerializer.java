package app.provider2;

import app.adapter.DialogUtils;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.PasswordResetEmailConfirm;

/**
 * One class used in two roles chosen by kind: the listener of a password reset request
 * (PasswordResetEmailConfirm as target, onFinish), and the holder of a prepared custom-tab Intent
 * (kind 2, read through target). A mismatched target throws ClassCastException.
 */
public final class TraceSerializer implements OnFinishListener {
    public final int kind;
    public final Object target;

    public TraceSerializer(int kind,Object target){
        this.kind = kind;
        this.target=target;
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        PasswordResetEmailConfirm passwordResetEmailConfirm = (PasswordResetEmailConfirm) this.target;
        // 8 is View.GONE and 0 is View.VISIBLE.
        passwordResetEmailConfirm.loadingView.setVisibility(8);
        // failed == 0 is success: confirm and leave to the splash screen. Otherwise show the form
        // again so the request can be retried.
        if (sylelinRequest.failed == 0) {
            DialogUtils.showToast(passwordResetEmailConfirm, passwordResetEmailConfirm.getString(2131886274), 1);
            passwordResetEmailConfirm.finishPage();
        } else {
            DialogUtils.showToast(passwordResetEmailConfirm, passwordResetEmailConfirm.getString(2131886959), 1);
            passwordResetEmailConfirm.wrapper.setVisibility(0);
        }
    }

}
