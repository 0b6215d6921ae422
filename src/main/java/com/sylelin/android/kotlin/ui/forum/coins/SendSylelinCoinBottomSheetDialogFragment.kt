/*
 * Shows a bottom sheet where the user picks a coin count, may add a message and choose anonymity,
 * then sends the coins for an article or for one of its responses. onCreateView binds the views,
 * wires the buttons to the view model, observes its UI state and starts loading the wallet.
 * renderUiState then switches panels and the loading view for each state. On CoinSent, an event
 * with the sent count goes to the activity-scoped view model and the sheet closes. show passes the
 * ids in as fragment arguments.
 */
package com.sylelin.android.kotlin.ui.forum.coins

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding.CoinSheetItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylelin.android.R
import androidx.core.content.ContextCompat
import app.drawable.CircleBackgroundDrawable
import forum.ActivityViewModel
import forum.ArticleCoinChangedEvent
import forum.ResponseCoinAddedEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sheet.PlusMinusDrawable
import app.editor.input2.ThemeColors2
import app.adapter.DialogUtils

class SendSylelinCoinBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment. It holds the coin count, wallet data and send options, and it sends
     * the coins.
     */
    private val viewModel by viewModel<SendSylelinCoinDialogViewModel>()
    /**
     * Shared with the host activity; in this class it is used only to post the coin-sync event
     * after a send.
     */
    private val activityViewModel by activityViewModel<ActivityViewModel>()

    /**
     * Set in onCreateView before any listener or observer is registered, so those callbacks never
     * see it uninitialised.
     */
    private lateinit var binding: CoinSheetItem

    /**
     * The view argument is unused. The shown count changes only when renderUiState gets a
     * WalletLoaded state, not here.
     */
    private fun onIncCoinClick(view: View) {
        viewModel.incCoin()
    }

    /**
     * Each branch sets only some views and leaves the rest as they were. For example, Error only
     * reveals the error text, so after CoinSending the loading view stays visible. Only Empty and
     * WalletLoading sync the anonymous switch from the model.
     */
    private fun renderUiState(state: SendSylelinCoinDialogUiState) {
        val uiModel = state.uiModel

        when (state) {
            is SendSylelinCoinDialogUiState.Empty -> {
                // configure Anonymous switch
                binding.anonymousSwitch.isChecked = uiModel.isAnonymous
                // hide loading view
                binding.loadingView.visibility = View.GONE
                // hide error bubble
                binding.errorText.visibility = View.INVISIBLE
                // show hint text
                binding.hintGroup.visibility = View.VISIBLE
                // hide coin increment/decrement control and sending coins
                binding.sendControls.visibility = View.GONE
                // hide confirm panel
                binding.confirmPanel.visibility = View.GONE
            }

            is SendSylelinCoinDialogUiState.WalletLoading -> {
                // configure Anonymous switch
                binding.anonymousSwitch.isChecked = uiModel.isAnonymous
                // show loading view
                binding.loadingView.visibility = View.VISIBLE
                // hide error bubble
                binding.errorText.visibility = View.INVISIBLE
                // show hint text
                binding.hintGroup.visibility = View.VISIBLE
                // hide coin increment/decrement control and sending coins
                binding.sendControls.visibility = View.GONE
                // hide confirm panel
                binding.confirmPanel.visibility = View.GONE
            }

            is SendSylelinCoinDialogUiState.WalletLoaded -> {
                // hide loading view
                binding.loadingView.visibility = View.GONE
                // render the number of coins to send
                val sendCoinPlaceHolderText = uiModel.sendingCoins.toString()
                // Rewritten on every WalletLoaded, so increments and decrements in the view model
                // show up here.
                binding.sendingCoinsText.text = sendCoinPlaceHolderText

                val sendControls = binding.sendControls
                val hintGroup = binding.hintGroup
                // With wallet 5 and dailyLeft 3, the wallet text is formatted from 5 and 3 and the
                // controls appear. With 0 or less, the not-enough-coins error shows instead. The
                // confirm panel's visibility is not touched in either case.
                if (uiModel.wallet > 0) {
                    // render the coins the user has and how many may still be sent today
                    val walletTextHolderText = getString(
                        R.string.cmtTxtCoinLetter,
                        uiModel.wallet,
                        uiModel.dailyLeft
                    )
                    binding.walletText.text = walletTextHolderText
                    // hide hint group
                    hintGroup.visibility = View.GONE
                    // show coin increment/decrement control and input control
                    sendControls.visibility = View.VISIBLE
                } else {
                    // update error text
                    val errorText = getString(R.string.cmtTxtNotEnoughCoins)
                    // INVISIBLE elsewhere keeps the bubble's layout space. Once shown here, it is
                    // hidden again only by the Empty or WalletLoading branch.
                    binding.errorText.let {
                        it.text = errorText
                        // show error text
                        it.visibility = View.VISIBLE
                    }
                    // show hint group
                    hintGroup.visibility = View.VISIBLE
                    // hide coin increment/decrement control and input control
                    sendControls.visibility = View.GONE
                }
            }

            is SendSylelinCoinDialogUiState.CoinSending -> {
                // show loading view
                binding.loadingView.visibility = View.VISIBLE
                // show hint text
                binding.hintGroup.visibility = View.VISIBLE
                // hide confirm panel
                binding.confirmPanel.visibility = View.GONE
                // hide coin increment/decrement control and sending coins
                binding.sendControls.visibility = View.GONE
            }

            is SendSylelinCoinDialogUiState.CoinSent -> {
                // notify ui sync event to owner activity
                pushGlobalUiSyncEvent(state.sendCoinCount)
                // hide loading view
                binding.loadingView.visibility = View.GONE
                // dismiss sheet
                dismiss()
                // show success message
                val msg = getString(R.string.cmtTxtThanksCoins)
                // Runs after the event is posted and the sheet is dismissed, using the fragment's
                // context.
                DialogUtils.showToast(context, msg, Toast.LENGTH_LONG)
            }

            is SendSylelinCoinDialogUiState.Error -> {
                // update error text
                val errorText = getString(R.string.errTxtFatalError)
                // No panel changes here, so the user sees the error on top of whatever the
                // previous state left visible.
                binding.errorText.let {
                    it.text = errorText
                    // show error text
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun pushGlobalUiSyncEvent(coinSentCount: Int) {
        // Article mode posts the article id with the count; otherwise the response id is added as
        // well.
        if (viewModel.isArticleMode) {
            activityViewModel.setEventLogged(
                ArticleCoinChangedEvent(viewModel.articleId, coinSentCount)
            )
        } else {
            activityViewModel.setEventLogged(
                ResponseCoinAddedEvent(
                    viewModel.articleId,
                    viewModel.responseId,
                    coinSentCount
                )
            )
        }
    }

    /**
     * Order: inflate, look up views, configure listeners, observe state, then load the wallet.
     * Each view creation triggers a new wallet load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.item_coin_sheet, container, false)

        // T is inferred from the CoinSheetItem parameter it fills. A missing id fails here with
        // the resource name instead of failing later on use.
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // required by the layout, though not kept in the binding
        requireChild<LinearLayout>(R.id.coin_counter)

        // main views
        binding = CoinSheetItem(
            view as ConstraintLayout,
            requireChild(R.id.anonymous_switch),
            requireChild(R.id.wallet_text),
            requireChild(R.id.sendCoinsBtn),
            requireChild(R.id.sending_coins_text),
            requireChild(R.id.sendConfirmBtn),
            requireChild(R.id.sendCancelBtn),
            requireChild(R.id.loading_text),
            requireChild(R.id.send_controls),
            requireChild(R.id.send_panel_frame),
            requireChild(R.id.sylelin_loading_view),
            requireChild(R.id.message_edittext),
            requireChild(R.id.coin_decr),
            requireChild(R.id.coin_incr),
            requireChild(R.id.confirm_panel),
            requireChild(R.id.error_text),
        )

        // background
        binding.root.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.background_main)
        )

        // configure views
        val sendingCoins = viewModel.uiState.value?.uiModel?.sendingCoins ?: 0
        // Falls back to 0 when no state exists yet; renderUiState overwrites it once WalletLoaded
        // arrives.
        binding.sendingCoinsText.text = sendingCoins.toString()
        binding.coinDecr.let {
            it.setImageDrawable(PlusMinusDrawable(false))
            it.setOnClickListener {
                viewModel.decCoin()
            }
        }
        binding.coinIncr.let {
            it.setImageDrawable(PlusMinusDrawable(true))
            it.setOnClickListener { v ->
                onIncCoinClick(v)
            }
        }
        binding.messageEditText.let {
            val drawable = CircleBackgroundDrawable(it.context, 0)
            // The drawable is sized before being set as the field's background.
            drawable.setSize(-1, -1)
            it.background = drawable

            // keep the parent from intercepting touches while the message is scrolled
            it.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
                // Returning false lets the EditText still handle the touch itself. Every action
                // except ACTION_UP, including ACTION_CANCEL, asks the parent not to intercept, so
                // drags scroll the text instead of the sheet.
                false
            }
            // Lets text longer than the field scroll inside it.
            it.movementMethod = ScrollingMovementMethod()
        }
        binding.anonymousSwitch.let {
            ThemeColors2.tintSwitch(it)
        }
        // This button moves from the send controls to the confirm panel; nothing is sent yet.
        binding.sendConfirmBtn.let {
            it.setRoundBackgroundColor(Color.WHITE)
            it.setOnClickListener {
                val coins = viewModel.uiState.value?.uiModel?.sendingCoins ?: 0
                // Also catches a missing state or model, since both fall back to 0.
                if (coins == 0) {
                    return@setOnClickListener
                }
                binding.apply {
                    sendControls.visibility = View.GONE
                    // build the confirmation text, with the message if one was written
                    val builder = StringBuilder()
                    // For 3 coins and the message "hi", the text is the confirm string formatted
                    // with 3 and "Name", then the message label, a space and "hi".
                    builder.append(getString(R.string.cmtTxtSendCoinConfirm, coins, "Name"))
                    val message = messageEditText.text
                    // An empty field adds nothing; whitespace-only text still counts as non-empty
                    // and is appended.
                    if (message.isNotEmpty()) {
                        builder.append(getString(R.string.cmtTxtMessage) + " " + messageEditText.text)
                    }
                    confirmText.text = builder
                    confirmPanel.visibility = View.VISIBLE
                }
            }
        }
        // This button performs the send, and only while the wallet is loaded; in any other state a
        // click does nothing.
        binding.sendCancelBtn.let {
            it.setRoundBackgroundColor(Color.WHITE)
            it.setOnClickListener {
                if (viewModel.uiState.value is SendSylelinCoinDialogUiState.WalletLoaded) {
                    // Must run before sendCoins so the send uses the current message and switch
                    // value.
                    viewModel.setSendingOptions(binding.messageEditText.text.toString(), binding.anonymousSwitch.isChecked)
                    binding.apply {
                        // Matches what the CoinSending branch sets, so the sheet looks busy before
                        // that state arrives.
                        loadingView.visibility = View.VISIBLE
                        hintGroup.visibility = View.VISIBLE
                        confirmPanel.visibility = View.GONE
                        sendControls.visibility = View.GONE
                    }
                    viewModel.sendCoins()
                }
            }
        }
        // Goes back from the confirm panel to the send controls without checking the wallet or the
        // count.
        binding.sendCoinsBtn.let {
            it.setRoundBackgroundColor(Color.WHITE)
            it.setOnClickListener { v ->
                binding.confirmPanel.visibility = View.GONE
                binding.sendControls.visibility = View.VISIBLE
            }
        }

        // observe Ui state
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Every state emission re-renders the sheet; the observer follows the view lifecycle,
            // not the fragment's.
            renderUiState(it)
        }

        // load the coin wallet
        viewModel.loadWallet()

        return binding.root
    }

    companion object {
        private const val ARG_ARTICLE_ID = "articleId"
        private const val ARG_RESPONSE_ID = "responseId"

        /**
         * A null responseId leaves ARG_RESPONSE_ID out of the arguments.
         */
        fun show(fragmentManager: FragmentManager, articleId: Long, responseId: Long? = null) {
            val dialog = SendSylelinCoinBottomSheetDialogFragment()
            dialog.arguments = Bundle().apply {
                putLong(ARG_ARTICLE_ID, articleId)
                responseId?.let {
                    putLong(ARG_RESPONSE_ID, it)
                }
            }

            // A new fragment has no tag yet, so dialog.tag is null here.
            dialog.show(fragmentManager, dialog.tag)
        }
    }
}
