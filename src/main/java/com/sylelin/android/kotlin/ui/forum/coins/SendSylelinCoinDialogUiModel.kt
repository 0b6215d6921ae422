/*
 * Holds the coin-sending sheet's values: chosen coins, message, anonymity, daily allowance and
 * wallet balance.
 */
package com.sylelin.android.kotlin.ui.forum.coins

data class SendSylelinCoinDialogUiModel(
    val sendingCoins: Int,
    val sendingMessage: String,
    val isAnonymous: Boolean,
    val dailyLeft: Int,
    val dailyLimit: Int,
    val wallet: Int,
) {
    companion object {
        /**
         * Zeroed model that every state but WalletLoaded reports.
         */
        val EMPTY = SendSylelinCoinDialogUiModel(0, "", false, 0, 0, 0)
    }
}
