/*
 * Handles values from four flows that feed EmoticonPackDialogFragment: a gift-send check result, a
 * completion signal, a loading state and an account state, with kind picking the handler. The
 * check result decides how many gifts may be sent. It then either reveals the count controls,
 * wiring the plus icon to a ClickHandler capped at that number, or shows one of several messages.
 * Each handler updates the fragment's views directly and returns Unit without suspending, while
 * unexpected loading or account states throw NoWhenBranchMatchedException.
 */
package app.emoticon;

import app.account2.AccountState;
import app.account2.ActiveSearchState;
import app.account2.ClearedState;
import app.account2.DismissedState;
import app.account2.InitialSearchState;
import app.adapter.DialogUtils;
import app.databinding.SendGiftLayoutBinding;
import gift.SendGiftCheckResult;

import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import kotlin.NoWhenBranchMatchedException;

public final class FlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final EmoticonPackDialogFragment owner;

    public FlowCollector(EmoticonPackDialogFragment emoticonPackDialogFragment, int kind) {
        this.kind = kind;
        this.owner = emoticonPackDialogFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        int totalBonesCounts;
        String string;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EmoticonPackDialogFragment emoticonPackDialogFragment = this.owner;

        switch (this.kind) {
            case 0:
                SendGiftCheckResult result = (SendGiftCheckResult) obj;
                if (result.sendGiftCheck) {
                    UserObject userObject = User.INSTANCE.getUserObject();
                    if (userObject != null) {
                        totalBonesCounts = userObject.getTotalBonesCounts();
                    } else {
                        totalBonesCounts = 0;
                    }
                    // The sendable count is one less than the user's total bones, capped by
                    // dailyLeft: 10 bones with 3 left today gives 3, while 2 bones with 5 left
                    // gives 1. A missing user object counts as 0 bones.
                    int maxCount = totalBonesCounts - 1;
                    int dailyLeft = result.dailyLeft;
                    if (maxCount > dailyLeft) {
                        maxCount = dailyLeft;
                    }
                    if (maxCount >= 1) {
                        EmoticonPacksFactory emoticonPacksFactory = EmoticonPackDialogFragment.Companion;
                        // Visibility 0 shows the count controls and 8 hides the message text; the
                        // hint string is formatted with the bone total and the cap.
                        emoticonPackDialogFragment.getViewBinding().infoLayout.setVisibility(0);
                        emoticonPackDialogFragment.getViewBinding().messageText.setVisibility(8);
                        SendGiftLayoutBinding binding = emoticonPackDialogFragment.getViewBinding();
                        binding.hintText.setText(emoticonPackDialogFragment.getString(2131887221, new Integer(totalBonesCounts), new Integer(maxCount)));
                        // The cap becomes the ClickHandler's position, so the plus icon cannot
                        // raise the count past it.
                        emoticonPackDialogFragment.getViewBinding().plusIcon.setOnClickListener(new ClickHandler(emoticonPackDialogFragment, maxCount, 0));
                    } else if (totalBonesCounts != 0) {
                        if (totalBonesCounts != 1) {
                            String message = emoticonPackDialogFragment.getString(2131886410);
                            id.k.e(message, "getString(...)");
                            EmoticonPackDialogFragment.showMessage(emoticonPackDialogFragment, message);
                        } else {
                            EmoticonPackDialogFragment.showMessage(emoticonPackDialogFragment, emoticonPackDialogFragment.getString(2131887229) + "\n" + emoticonPackDialogFragment.getString(2131886582) + "\n" + emoticonPackDialogFragment.getString(2131887228));
                        }
                    } else {
                        EmoticonPackDialogFragment.showMessage(emoticonPackDialogFragment, emoticonPackDialogFragment.getString(2131887229) + "\n" + emoticonPackDialogFragment.getString(2131886580) + "\n" + emoticonPackDialogFragment.getString(2131887228));
                    }
                } else {
                    String failMessage = emoticonPackDialogFragment.getString(2131886266);
                    id.k.e(failMessage, "getString(...)");
                    EmoticonPackDialogFragment.showMessage(emoticonPackDialogFragment, failMessage);
                }
                return unit;
            case 1:
                // Any value on this flow shows a toast and closes the dialog; the value itself is
                // not read.
                DialogUtils.showToastRes(emoticonPackDialogFragment.requireActivity(), 2131887232, 0);
                emoticonPackDialogFragment.dismiss();
                return unit;
            case 2:
                Object visibilityState = obj;
                // The initial state hides the loading view and the active state shows it.
                if (id.k.a(visibilityState, InitialSearchState.INSTANCE)) {
                    EmoticonPacksFactory emoticonPacksFactory2 = EmoticonPackDialogFragment.Companion;
                    emoticonPackDialogFragment.getViewBinding().loadingView.setVisibility(8);
                } else if (id.k.a(visibilityState, ActiveSearchState.INSTANCE)) {
                    EmoticonPacksFactory emoticonPacksFactory3 = EmoticonPackDialogFragment.Companion;
                    emoticonPackDialogFragment.getViewBinding().loadingView.setVisibility(0);
                } else {
                    // Any state other than InitialSearchState or ActiveSearchState throws.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                AccountState accountState = (AccountState) obj;
                // The cleared state is matched by equality and dismissed states by type, and each
                // shows its own message.
                if (id.k.a(accountState, ClearedState.INSTANCE)) {
                    string = emoticonPackDialogFragment.getString(2131886657);
                    id.k.e(string, "getString(...)");
                    EmoticonPackDialogFragment.showMessage(emoticonPackDialogFragment, string);
                } else if (accountState instanceof DismissedState) {
                    string = emoticonPackDialogFragment.getString(2131887222);
                    id.k.e(string, "getString(...)");
                    EmoticonPackDialogFragment.showMessage(emoticonPackDialogFragment, string);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
