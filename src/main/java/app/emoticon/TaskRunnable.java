/*
 * Runs deferred work for several screens, with kind choosing which types target and argument are
 * cast to and what is done with them. Kind 0 opens the emoticon pack page and passes a URL to its
 * view model. Kind 6 refreshes the bone store screens after a billing result. Kinds 8, 9 and 15
 * push an entity's reactions into a ReactionAdapter. Kind 10 refreshes a poll after a request, and
 * kind 25 hands the report sheet's text field to a helper. A kind with no case returns without
 * doing anything.
 */
package app.emoticon;

import app.account2.KeywordSearchViewModel;
import app.account2.VerifiedUserChecker;
import app.bones.BoneHelpFragment;
import app.bones.BoneWalletFragment;
import app.sylelin.cell.PlurkerItemViewHolder;
import app.sylelin.poll.PollViewHolder;
import app.model5.SylelinRequest;
import app.reactions3.ReactionAdapter;
import app.profile.model.SylelinEntity;
import app.dispatch5.SylelinViewHolder;
import app.editor.ResponseBinder;
import androidx.lifecycle.ViewModelKt;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import app.sheet.ReportSylelinView;
import androidx.viewpager2.widget.ViewPager2;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import java.util.List;

import lazy.LazyValue;

// Runs one of several deferred actions, selected by kind, on the given target and argument.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each kind casts target and argument to its own types, so a
     * mismatched pair fails with ClassCastException. Kinds 0, 6, 8, 9, 10, 15 and 25 are the ones the app
     * constructs; the library kinds merged in here are in TaskRunnableInternals.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        boolean trueValue = true;
        switch (this.kind) {
            case 0:
                {
                    int tab = EmoticonManagerActivity.DEFAULT_TAB;
                    EmoticonManagerActivity activity = (EmoticonManagerActivity) this.target;
                    id.k.f(activity, "this$0");
                    String url = (String) this.argument;
                    id.k.f(url, "$url");
                    A2.ActivityEmoticonManagerBinding binding = activity.binding;
                    // The binding must be set before this runs. Otherwise the branch ends with
                    // throw null, which raises a NullPointerException if id.k.l returns.
                    if (binding == null) {
                        id.k.l("viewBinding");
                        throw null;
                    }
                    ((ViewPager2) binding.viewPager).setCurrentItem(2, false);
                    // The pager first jumps to page 2 without smooth scrolling.
                    // FragmentStateAdapter tags each page fragment with f followed by its item id,
                    // so f2 is page 2 when item ids equal positions. If that fragment does not
                    // exist yet or is another type, homeFragment stays null and the URL is
                    // dropped.
                    androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f2");
                    EmoticonPackHomeFragment homeFragment;
                    if (fragment instanceof EmoticonPackHomeFragment) {
                        homeFragment = (EmoticonPackHomeFragment) fragment;
                    } else {
                        homeFragment = null;
                    }
                    if (homeFragment != null) {
                        KeywordSearchViewModel viewModel = homeFragment.getViewModel();
                        viewModel.getClass();
                        // The URL goes into a VerifiedUserChecker built on the home fragment's
                        // view model, which is passed with that model's viewModelScope to
                        // yd.z_2.w.
                        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new VerifiedUserChecker(viewModel, null, url), 3);
                    }
                    return;
                }
            case 6:
                {
                    BoneManagerActivity activity = (BoneManagerActivity) this.target;
                    id.k.f(activity, "this$0");
                    com.android.billingclient.api.BillingResult result = (com.android.billingclient.api.BillingResult) this.argument;
                    id.k.f(result, "$billingResult");
                    // Passes true only when the response code is 0.
                    activity.hideLoadingAndShowError(result.getResponseCode() == 0);
                    LazyValue walletLazy = activity.walletFragmentLazy;
                    // Only a resumed wallet or help fragment has its buy button updated; one that
                    // is not resumed is left as it is.
                    if (((BoneWalletFragment) walletLazy.getValue()).isResumed()) {
                        ((BoneWalletFragment) walletLazy.getValue()).updateBuyButton();
                    }
                    LazyValue helpLazy = activity.helpFragmentLazy;
                    if (((BoneHelpFragment) helpLazy.getValue()).isResumed()) {
                        BoneHelpFragment helpFragment = (BoneHelpFragment) helpLazy.getValue();
                        BoneManagerActivity owner = (BoneManagerActivity) helpFragment.getActivity();
                        // The help page's buy button is enabled only when hasPlayStore and
                        // billingSetupDone are both true and billingInProgress is false. For
                        // example, true, true and true gives false.
                        boolean enabled = !owner.hasPlayStore || !owner.billingSetupDone || owner.billingInProgress ? false : trueValue;
                        helpFragment.buyButton.setEnabled(enabled);
                    }
                    return;
                }
            case 8:
                {
                    // Kinds 8, 9 and 15 differ only in where the ReactionAdapter comes from: here
                    // it is the holder's itemMenu, and in the others it is a value read from the
                    // holder or binder. Each one submits the entity's id together with its
                    // reactions list.
                    ReactionAdapter adapter = ((PlurkerItemViewHolder) this.target).itemMenu;
                    SylelinEntity sylelin = (SylelinEntity) this.argument;
                    List reactions = sylelin.reactions;
                    adapter.submitListWithId(sylelin.id, reactions);
                    return;
                }
            case 9:
                {
                    SylelinViewHolder holder = (SylelinViewHolder) this.target;
                    id.k.f(holder, "this$0");
                    SylelinEntity sylelin = (SylelinEntity) this.argument;
                    ((ReactionAdapter) holder.expandedState.getValue()).submitListWithId(sylelin.id, sylelin.reactions);
                    return;
                }
            case 10:
                {
                    PollViewHolder holder = (PollViewHolder) this.target;
                    holder.getClass();
                    SylelinRequest request = (SylelinRequest) this.argument;
                    // A request whose failed field is 0 ends selection. Otherwise selecting
                    // follows the holder's editing flag, so failed 1 with editing true keeps
                    // selecting on.
                    if (request.failed == 0) {
                        holder.setSelecting(false);
                    } else {
                        holder.setSelecting(holder.editing);
                    }
                    // The poll is rebound from the holder's own question, response and ownsPoll
                    // fields, and only after that is the root view enabled again.
                    holder.bind(holder.question, holder.response, holder.ownsPoll);
                    holder.root.setEnabled(true);
                    return;
                }
            case 25:
                {
                    // The report sheet's details scene exits (SheetContentFactory): its text field
                    // takes the focus and the soft keyboard.
                    Context context = (Context) this.target;
                    id.k.f(context, "$context");
                    ReportSylelinView reportView = (ReportSylelinView) this.argument;
                    id.k.f(reportView, "this$0");
                    // The EditText is found by its resource id inside the view group returned by
                    // headerView.getValue(), then passed with the context to y_2.O.
                    com.google.android.gms.internal.play_billing.y_2.O(context,
                            (EditText) ((ViewGroup) reportView.headerView.getValue()).findViewById(2131296658));
                    return;
                }
            case 15:
                {
                    ResponseBinder binder = (ResponseBinder) this.target;
                    id.k.f(binder, "this$0");
                    SylelinEntity sylelin = (SylelinEntity) this.argument;
                    id.k.f(sylelin, "$sylelin");
                    ((ReactionAdapter) binder.deferredSpan.getValue()).submitListWithId(sylelin.id, sylelin.reactions);
                    return;
                }
        }
    }
}
