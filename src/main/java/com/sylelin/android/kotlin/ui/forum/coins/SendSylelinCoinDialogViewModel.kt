/*
 * Drives a dialog that sends coins to the owner of an article or of one of its responses. The ids
 * come from the saved state: articleId alone selects article mode, and articleId plus responseId
 * selects response mode. A missing articleId makes both loading and sending report an invalid id.
 * loadWallet must run first, since decCoin, incCoin, setSendingOptions and sendCoins act only
 * while the state is WalletLoaded. Each repository call runs in viewModelScope, and its result
 * becomes a WalletLoaded, CoinSent or Error state.
 */
package com.sylelin.android.kotlin.ui.forum.coins

import androidx.lifecycle.LiveData as J_2
import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.CheckCoinIsEnoughAtArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.CheckCoinIsEnoughAtResponseParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendCoinToArticleOwnerParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SendCoinToResponseOwnerParam
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository

import kotlinx.coroutines.launch

class SendSylelinCoinDialogViewModel(
    private val forumRepository: ForumRepository,
    state: SavedStateHandle
): j0_2() {

    /**
     * A missing key falls back to -1, the INVALID_ARTICLE_ID value that loadWallet and sendCoins
     * check before calling the repository.
     */
    val articleId = state.get<Long>("articleId") ?: -1L
    /**
     * Here -1 means no response, which puts the dialog in article mode.
     */
    val responseId = state.get<Long>("responseId") ?: -1L

    /**
     * Starts at Empty; the copy calls below build new state objects instead of altering one in
     * place.
     */
    private val _uiState = M_2<SendSylelinCoinDialogUiState>(SendSylelinCoinDialogUiState.Empty)
    val uiState: J_2<SendSylelinCoinDialogUiState> = _uiState

    // Article mode: an article id is given without a response id.
    val isArticleMode = articleId != INVALID_ARTICLE_ID && responseId == INVALID_RESPONSE_ID


    /**
     * Lowers the chosen count by one and never goes below zero; outside WalletLoaded it does
     * nothing.
     */
    fun decCoin() {
        when(val currentState = _uiState.d()) {
            is SendSylelinCoinDialogUiState.WalletLoaded -> {
                if(currentState.uiModel.sendingCoins <= 0) return

                _uiState.j(currentState.copy(
                    uiModel = currentState.uiModel.copy(sendingCoins = currentState.uiModel.sendingCoins - 1)
                ))
            }
            else -> { /* do nothing */ }
        }
    }

    fun incCoin() {
        when(val currentState = _uiState.d()) {
            is SendSylelinCoinDialogUiState.WalletLoaded -> {
                // The upper bound is dailyLeft: with dailyLeft 3 and sendingCoins 3, the tap is
                // ignored.
                if(currentState.uiModel.sendingCoins >= currentState.uiModel.dailyLeft) return

                _uiState.j(currentState.copy(
                    uiModel = currentState.uiModel.copy(sendingCoins = currentState.uiModel.sendingCoins + 1)
                ))
            }
            else -> { /* do nothing */ }
        }
    }

    /** The sheet's message and anonymous switch, as they stand when the coins are sent. */
    fun setSendingOptions(message: String, anonymous: Boolean) {
        // Ignored unless the state is WalletLoaded, so options set while loading or sending are
        // dropped.
        val currentState = _uiState.d() as? SendSylelinCoinDialogUiState.WalletLoaded ?: return
        _uiState.j(currentState.copy(uiModel = currentState.uiModel.copy(sendingMessage = message, isAnonymous = anonymous)))
    }

    fun loadWallet() {
        // Stops without a network call when the article id was missing.
        if(articleId == INVALID_ARTICLE_ID) {
            _uiState.j(SendSylelinCoinDialogUiState.Error("Invalid id"))
            return
        }

        _uiState.j(SendSylelinCoinDialogUiState.WalletLoading)

        viewModelScope.launch {
            // Picks the article check or the response check from the ids fixed at construction.
            val result = if(isArticleMode) {
                forumRepository.checkCoinIsEnoughToSendAtArticle(CheckCoinIsEnoughAtArticleParam(articleId))
            } else {
                forumRepository.checkCoinIsEnoughToSendAtResponse(CheckCoinIsEnoughAtResponseParam(articleId, responseId))
            }

            result.onSuccess { coinCheck ->
                val currentUiModel = _uiState.d()?.uiModel
                _uiState.j(SendSylelinCoinDialogUiState.WalletLoaded(
                    SendSylelinCoinDialogUiModel(
                        sendingCoins = currentUiModel?.sendingCoins ?: 0,
                        isAnonymous = currentUiModel?.isAnonymous ?: false,
                        sendingMessage = currentUiModel?.sendingMessage ?: "",
                        dailyLeft = coinCheck?.dailyLeft ?: 0,
                        dailyLimit = coinCheck?.dailyLimit ?: 0,
                        wallet = coinCheck?.wallet ?: 0
                    )
                ))
            }
            result.onFailure {
                _uiState.j(SendSylelinCoinDialogUiState.Error("Failed to load wallet"))
            }
        }
    }

    fun sendCoins() {
        // Only a loaded wallet can be sent from, which also blocks a second send while CoinSending
        // is showing.
        if(_uiState.d() !is SendSylelinCoinDialogUiState.WalletLoaded) return

        if(articleId == INVALID_ARTICLE_ID) {
            _uiState.j(SendSylelinCoinDialogUiState.Error("Invalid id"))
            return
        }

        // Values are read before the state switches to CoinSending, whose model is EMPTY.
        val currentUiModel = _uiState.d()?.uiModel
        val sendingCoins = currentUiModel?.sendingCoins ?: 0
        val isAnonymous = currentUiModel?.isAnonymous ?: false
        val sendingMessage = currentUiModel?.sendingMessage ?: ""

        // Sending zero coins does nothing and leaves the state WalletLoaded.
        if(sendingCoins == 0) return

        _uiState.j(SendSylelinCoinDialogUiState.CoinSending)

        viewModelScope.launch {

            // Uses the same mode choice as loadWallet; the response call also needs articleId.
            val result = if(isArticleMode) {
                forumRepository.sendCoinToArticleOwner(
                    SendCoinToArticleOwnerParam(
                        articleId = articleId,
                        sendCoinNumber = sendingCoins,
                        sendCoinInAnonymousWay = isAnonymous,
                        sendCoinMessage = sendingMessage
                    ))
            } else {
                forumRepository.sendCoinToResponseOwner(
                    SendCoinToResponseOwnerParam(
                        articleId = articleId,
                        responseId = responseId,
                        sendCoinNumber = sendingCoins,
                        sendCoinInAnonymousWay = isAnonymous,
                        sendCoinMessage = sendingMessage
                    )
                )
            }

            result.onSuccess {
                // CoinSent reports the count captured before the call, for example 5 if five were
                // chosen.
                _uiState.j(SendSylelinCoinDialogUiState.CoinSent(sendingCoins))
            }
            result.onFailure {
                _uiState.j(SendSylelinCoinDialogUiState.Error("Failed to sent coins"))
            }
        }
    }

    companion object {
        /**
         * Both sentinels equal the fallback used for missing saved-state keys.
         */
        private const val INVALID_ARTICLE_ID = -1L
        private const val INVALID_RESPONSE_ID = -1L
    }
}
