package app.callbacks;

import android.view.View;

import com.sylelin.android.R;
import com.sylelin.android.ui.setting.ChangPasswordSetting;

import app.adapter.DialogUtils;
import app.blocklist.PasswordSubmitHolder;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

/**
 * End of the password change that the submit row starts: hides the loading view and frees the row
 * for another try; on success the setting screen closes, otherwise it stays with a toast.
 */
public final class PasswordChangeCallback implements OnFinishListener {
    public final PasswordSubmitHolder row;

    public PasswordChangeCallback(PasswordSubmitHolder row) {
        this.row = row;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        this.row.task = null;
        ChangPasswordSetting setting = (ChangPasswordSetting) this.row.holder.data;
        setting.loadingView.setVisibility(View.GONE);
        if (request.resultCode == SylelinRequest.SUCCESS) {
            DialogUtils.showToast(setting, setting.getString(R.string.succeed), 1);
            setting.finish();
        } else {
            DialogUtils.showToast(setting, setting.getString(R.string.err_network), 1);
        }
    }
}
