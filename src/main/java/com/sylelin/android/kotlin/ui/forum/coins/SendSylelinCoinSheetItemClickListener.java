/*
 * Forwards a click on a coin-sheet entry to the fragment together with the CoinSheetItem the
 * listener was built for, so one class serves many entries. Action 0 calls onSendCoinsClick and
 * any other value calls showSendConfirm.
 */
package com.sylelin.android.kotlin.ui.forum.coins;

import app.binding.CoinSheetItem;

import android.view.View;

public final class SendSylelinCoinSheetItemClickListener implements View.OnClickListener {
    /**
     * Captured at construction and passed unchanged to the chosen handler on each click, so the
     * handler knows which entry was tapped.
     */
    public final CoinSheetItem coinSheetItem;
    public final SendSylelinCoinBottomSheetDialogFragment fragment;
    public final int action;

    public SendSylelinCoinSheetItemClickListener(SendSylelinCoinBottomSheetDialogFragment sendSylelinCoinBottomSheetDialogFragment, CoinSheetItem coinSheetItem, int action) {
        this.action = action;
        this.fragment = sendSylelinCoinBottomSheetDialogFragment;
        this.coinSheetItem = coinSheetItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SendSylelinCoinBottomSheetDialogFragment.onSendCoinsClick(this.fragment, this.coinSheetItem, view);
                break;
            default:
                SendSylelinCoinBottomSheetDialogFragment.showSendConfirm(this.fragment, this.coinSheetItem, view);
                break;
        }
    }
}
