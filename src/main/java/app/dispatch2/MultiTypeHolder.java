/*
 * Routes callbacks for several unrelated screens through one object, with the integer kind fixed
 * at construction and the target stored in value. onFinish branches on kind and casts value to the
 * type that branch expects: a login screen, a redeem click listener, or a move-to-group action.
 * onQueryTextSubmit always treats value as an emoticon pack home fragment and starts coroutines on
 * its view model. Some constructors take kind as an argument, while others set it to 23 or 19
 * themselves.
 */
package app.dispatch2;

import app.account2.KeywordSearchViewModel;
import app.account2.LoadStatus;
import search.SearchBlock;
import app.adapter.DialogUtils;
import app.bones.RedeemClickListener;
import app.coroutines.CoroutineLauncher;
import app.emoticon.EmoticonPackHomeFragment;
import app.glide.ClickHandler;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.ui.handlers.LoginState;
import app.ui.input.MoveToGroupAction;

import search.SaveQueryBlock;
import sylelin.request.RedeemOrUserSearchRequest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView.OnQueryTextListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.start.Login;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;

/**
 * Holds one target object; {@code kind} selects which of the implemented roles applies to it.
 */
public class MultiTypeHolder implements OnQueryTextListener, OnFinishListener {
    /**
     * Never changes after construction, so a holder's role is fixed for its lifetime.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects, because each branch casts it with
     * no type check.
     */
    public Object value;

    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.value = target;
    }

    @Override
    public void onFinish(SylelinRequest result) {
        switch (kind) {
            case 13:
                {
                    // A failed value of 0 means success in every branch of onFinish.
                    int status = result.failed;
                    Login login = (Login) value;
                    if (status == 0) {
                        // Only the success dialog gets a click handler, which wraps this holder
                        // under handler kind 6.
                        DialogUtils.showDialogWithClick(login, null, login.getString(2131886374), login.getString(2131886909), true, new ClickHandler(6, this));
                    } else {
                        DialogUtils.showDialogWithClick(login, null, login.getString(2131886657), login.getString(2131886909), true, null);
                    }
                    // Runs after either dialog, so the login state returns to DEFAULT whether or
                    // not the request succeeded.
                    login.viewModel.state.j(LoginState.DEFAULT);
                    return;
                }
            case 24:
                {
                    RedeemClickListener handler = (RedeemClickListener) value;
                    // Argument 8 is View.GONE, so the loading view is hidden before either outcome
                    // is shown.
                    handler.redeemActivity.loadingView.setVisibility(8);
                    int status = result.failed;
                    SylelinCoinRedeem activity = handler.redeemActivity;
                    if (status == 0) {
                        RedeemOrUserSearchRequest redeemResult = activity.redeemState;
                        // The offset from the redeem result is stored in pendingStep and also used
                        // for the first label, so both labels show the same number.
                        int coins = activity.pendingStep = redeemResult.offset;
                        activity.redeemCode = redeemResult.query;
                        activity.redeemLabel.setText(activity.getString(2131887092, Integer.valueOf(coins)));
                        activity.coinsLabel.setText(activity.getString(2131887093, Integer.valueOf(activity.pendingStep)));
                        activity.showPage(1);
                    } else {
                        TextView errorText = activity.codeLabel;
                        String errorCode = (String) activity.redeemState.result;
                        int messageId;
                        // invalid-code and code-not-ready share one message, and any unlisted code
                        // falls back to the same message id as the login failure dialog.
                        switch (errorCode) {
                            case "invalid-code":
                            case "code-not-ready":
                                messageId = 2131887091;
                                break;
                            case "unknow-item":
                                messageId = 2131887095;
                                break;
                            case "code-expired":
                                messageId = 2131887089;
                                break;
                            case "already-redeemed":
                                messageId = 2131887087;
                                break;
                            default:
                                messageId = 2131886657;
                                break;
                        }
                        errorText.setText(activity.getString(messageId));
                        // Argument 0 is View.VISIBLE, which shows the error label before the
                        // screen returns to page 0.
                        activity.codeLabel.setVisibility(0);
                        activity.showPage(0);
                    }
                    // Cleared on both paths, so a later callback cannot reuse a finished request's
                    // result.
                    activity.redeemState = null;
                    return;
                }
            default:
                {
                    // Reached for every kind other than 13 and 24.
                    boolean success = result.failed == 0;
                    ((MoveToGroupAction) value).onMoveFinished(success);
                    return;
                }
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true marks each text change as handled, with no action taken.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null query returns false, so the view handles the submit itself.
        if (query != null) {
            KeywordSearchViewModel viewModel = ((EmoticonPackHomeFragment) value).getViewModel();
            viewModel.getClass();
            // The query is saved first, and the keyword and RESULT state are set before the search
            // coroutine starts. Both coroutines run in the view model's scope, so they are
            // cancelled when that view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveQueryBlock(viewModel, null, query), 3);
            viewModel.keyword = query;
            viewModel.state = LoadStatus.RESULT;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SearchBlock(viewModel, null, query), 3);
            return true;
        }
        return false;
    }


    /**
     * The layout argument is not stored, and only the view becomes the target.
     */
    public MultiTypeHolder(RelativeLayout layout, View view, int kind) {
        this.kind = kind;
        value = view;
    }

    public MultiTypeHolder(ConstraintLayout layout, Object binding) {
        kind = 23;
        this.value = layout;
    }

    /**
     * Only the layout is kept as the target, under the fixed kind 19.
     */
    public MultiTypeHolder(LinearLayout layout, RecyclerView list, TextView emptyText) {
        kind = 19;
        this.value = layout;
    }

}
