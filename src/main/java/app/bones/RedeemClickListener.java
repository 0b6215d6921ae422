/*
 * Handles the redeem screen's buttons, with mode choosing the action: 0 closes the activity, 1
 * submits the typed code, and any other value sends a follow-up request using the activity's
 * stored redeemCode. Each request is stored on the activity before execute runs. A non-null stored
 * request makes a later click skip starting a second one.
 */
package app.bones;

import android.view.View;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;

import app.dispatch2.MultiTypeHolder;
import app.callback.DelayedCallback;
import app.net.UserActionRequest;
import sylelin.request.RedeemOrUserSearchRequest;

public final class RedeemClickListener implements View.OnClickListener {
    public final SylelinCoinRedeem redeemActivity;
    public final int mode;

    public RedeemClickListener(SylelinCoinRedeem redeemActivity, int mode) {
        this.mode=mode;
        this.redeemActivity=redeemActivity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case(0):{
                redeemActivity.finish();
            } break;
            case(1):{
                String code = redeemActivity.codeInput.getText().toString();
                // An empty field returns without any call or change to the screen.
                if (!code.isEmpty()) {
                    y_2.D(redeemActivity, redeemActivity.codeInput);
                    if (redeemActivity.redeemState == null) {
                        // Shows the loading view (VISIBLE) and removes the code label (GONE)
                        // before the request starts.
                        redeemActivity.loadingView.setVisibility(0);
                        redeemActivity.codeLabel.setVisibility(8);
                        redeemActivity.pendingStep = 0;
                        redeemActivity.redeemCode = "";
                        RedeemOrUserSearchRequest redeemOrUserSearchRequest = new RedeemOrUserSearchRequest(redeemActivity, code, new MultiTypeHolder(24, this));
                        redeemActivity.redeemState = redeemOrUserSearchRequest;
                        redeemOrUserSearchRequest.execute();
                    }
                }
            } break;
            default:{
                if (redeemActivity.redeemFlowState == null) {
                    redeemActivity.codeLabel.setVisibility(8);
                    // Sends redeemCode as the earlier step left it; mode 1 resets it to an empty
                    // string before each lookup.
                    UserActionRequest userActionRequest = new UserActionRequest(redeemActivity, redeemActivity.redeemCode, new DelayedCallback(28, this));
                    redeemActivity.redeemFlowState = userActionRequest;
                    userActionRequest.execute();
                    redeemActivity.loadingView.setVisibility(0);
                }
            }
        }
    }
}
