package app.callback;


import api.request.LoginRequest;

import app.adapter.DialogUtils;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.LoginState;

import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.start.Login;

/**
 * The screens' callbacks that run once something has finished, chosen by kind. Kind 4 ends a
 * login: it signs the account in, or asks for the two-factor code, or offers to reactivate the
 * account, or shows the server's error.
 */
public final class DelayedCallback implements OnFinishListener {
    public final int kind;
    public final Object target;

    public DelayedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        switch (this.kind) {
            case 4: {
                Login login = (Login) this.target;
                LoginRequest result = (LoginRequest) request;
                login.pendingRequestId = 0;
                login.binding.loadingView.setVisibility(8);
                if (result.failed == 0) {
                    // Adding the account reopens the main screen for it.
                    AccountManagerController.newInstance(login).loginAccount(result.token2, result.tokenSecret, result.user);
                    login.finish();
                } else if (result.require2fa) {
                    login.viewModel.state.j(LoginState.LOGIN_WITH_2FA);
                } else if (result.requireReactivation) {
                    // The positive button logs in again with reactivate set.
                    DialogUtils.showDialog(login, null, result.errorText, login.getString(android.R.string.ok),
                            new ClickDispatcher(0, login), login.getString(android.R.string.cancel), null);
                } else {
                    DialogUtils.showErrorDialog(login, result.errorText);
                }
                return;
            }
            default:
                throw new IllegalStateException("no callback of kind " + this.kind + " for " + request.getPath());
        }
    }
}
