/*
 * Steps of the send-coin dialog: empty, loading the wallet, loaded with an editable model,
 * sending, sent with a count, or failed with a message.
 */
package com.sylelin.android.kotlin.ui.forum.coins

/**
 * Only WalletLoaded overrides uiModel, so the others report EMPTY.
 */
sealed class SendSylelinCoinDialogUiState(open val uiModel: SendSylelinCoinDialogUiModel = SendSylelinCoinDialogUiModel.EMPTY) {

    object Empty : SendSylelinCoinDialogUiState()

    object WalletLoading : SendSylelinCoinDialogUiState()

    data class WalletLoaded(override val uiModel: SendSylelinCoinDialogUiModel) : SendSylelinCoinDialogUiState()

    object CoinSending : SendSylelinCoinDialogUiState()

    class CoinSent(val sendCoinCount: Int) : SendSylelinCoinDialogUiState()

    data class Error(val errorMessage: String) : SendSylelinCoinDialogUiState()
}
