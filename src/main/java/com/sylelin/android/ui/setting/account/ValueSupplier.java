package com.sylelin.android.ui.setting.account;

import android.view.View;

import com.sylelin.android.R;
import com.sylelin.android.data.user.User;

import app.blocklist.DispatchListener;

import app.editor.input2.ActionListener;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

/**
 * The account settings screen's top bar action: while the typed e-mail address differs from the
 * kept one it saves the address (DispatchListener kind 5 shows the result); else it reloads, asking
 * for the signed-in user again. When the user request finishes the rows are redrawn from the
 * refreshed user, or the reload button is shown when it failed.
 */
public final class ValueSupplier implements ActionListener, OnFinishListener {

    private final AccountSetting activity;

    public ValueSupplier(AccountSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.toolbar.actionButton.setVisibility(View.GONE);
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        if (!activity.email.equals(activity.plurker.email)) {
            User.INSTANCE.update(activity, null, activity.email, null, -1, null, null, null, null, -1, null, -1,
                    new DispatchListener(5, activity));
            return;
        }
        User.INSTANCE.updateUser(activity.getApplicationContext(), false, this);
    }

    @Override
    public void onFinish(SylelinRequest request) {
        activity.binding.loadingView.setVisibility(View.GONE);
        if (request.failed != 0) {
            activity.toolbar.actionButton.setText(R.string.reload);
            activity.toolbar.actionButton.setVisibility(View.VISIBLE);
            return;
        }
        activity.plurker = User.INSTANCE.getUser();
        if (activity.plurker != null) {
            activity.email = activity.plurker.email;
        }
        activity.adapterListener.notifyDataSetChanged();
    }
}
