/*
 * Routes a click on a coin-sheet view to one of two static handlers of the bottom-sheet fragment,
 * chosen by the action code given at construction: 0 goes to the decrement handler and every other
 * value goes to the increment handler.
 */
package com.sylelin.android.kotlin.ui.forum.coins;

import android.view.View;

public final class SendSylelinCoinSheetClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. One class serves both buttons, so the value passed at construction
     * decides which handler every click reaches.
     */
    public final int action;
    public final SendSylelinCoinBottomSheetDialogFragment fragment;

    public SendSylelinCoinSheetClickListener(SendSylelinCoinBottomSheetDialogFragment sendSylelinCoinBottomSheetDialogFragment, int action) {
        this.action = action;
        this.fragment = sendSylelinCoinBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SendSylelinCoinBottomSheetDialogFragment.onDecCoinClick(this.fragment, view);
                break;
            default:
                SendSylelinCoinBottomSheetDialogFragment.onIncCoinClick(this.fragment, view);
                break;
        }
    }
}
