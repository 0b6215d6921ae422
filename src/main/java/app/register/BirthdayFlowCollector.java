/*
 * Reacts to values from the birthday screen's flows. Kind 0 turns the birthday view model's state
 * into the submit button's enabled flag and, once a birthday has been checked, hands it to the
 * shared view model and starts sign-up. Any other kind shows an error dialog for each
 * ShowErrorMessage it receives. Both branches return Unit at once without suspending, and each
 * instance is bound to one RegisterBirthdayFragment whose binding and view models it uses.
 */
package app.register;

import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;

import app.account4.AppBirthdayViewModel;
import app.account4.BirthdayState;
import app.account4.BirthdayStatus;
import app.account4.Checked;
import app.account4.ShowErrorMessage;
import app.account4.SignUpCoroutine;
import lazy.LazyHolder;
import kotlin.Unit;
import companion.BirthdayCompanion;
import kotlin.coroutines.Continuation;
import coroutines.BuildersKt;
import app.adapter.DialogUtils;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayFlowCollector implements FlowCollector {
    public final int kind;
    public final RegisterBirthdayFragment fragment;

    public BirthdayFlowCollector(RegisterBirthdayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        RegisterBirthdayFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    BirthdayState status = (BirthdayState) o;
                    BirthdayStatus ready = BirthdayStatus.READY;
                    // READY is the only state that enables submit; INITIAL and LOADING both
                    // disable it, so the button cannot be tapped again while a request is in
                    // progress.
                    if (Intrinsics.areEqual(status, ready)) {
                        BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                        fragment.getViewBinding().submitButton.setEnabled(true);
                    } else if (Intrinsics.areEqual(status, BirthdayStatus.INITIAL)) {
                        BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                        fragment.getViewBinding().submitButton.setEnabled(false);
                    } else if (Intrinsics.areEqual(status, BirthdayStatus.LOADING)) {
                        BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                        fragment.getViewBinding().submitButton.setEnabled(false);
                    } else {
                        if (!(status instanceof Checked)) {
                            // Any state outside the four cases, null included, ends here, because
                            // the Checked test is the last one and fails on null.
                            throw new NoWhenBranchMatchedException();
                        }
                        BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                        AppBirthdayViewModel sharedViewModel =
                                (AppBirthdayViewModel) ((LazyHolder) fragment.sharedViewModel).getValue();
                        String birthday = ((Checked) status).birthday;
                        sharedViewModel.getClass();
                        Intrinsics.checkNotNullParameter(birthday, "birthday");
                        // This is the same field onCreateView reads to fill the birthday text, so
                        // the view shows the birthday most recently handed over here.
                        sharedViewModel.birthday = birthday;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, null,
                                new SignUpCoroutine(sharedViewModel, null), 3);
                        CollectableFlow state = fragment.getViewModel().state;
                        state.getClass();
                        // READY is passed to the birthday view model's state after the hand-off;
                        // when READY reaches this collector, the first branch enables submit
                        // again.
                        state.updateState(null, ready);
                    }
                    return unit;
                }
            default:
                {
                    ShowErrorMessage errorState = (ShowErrorMessage) o;
                    // The cast above lets null through, so this test fails only for a null
                    // emission, which throws instead of opening a dialog.
                    if (!(errorState instanceof ShowErrorMessage)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The error text is shown in a simple dialog on the hosting activity, with its
                    // button label taken from the fragment's string resources.
                    DialogUtils.showSimpleDialog(fragment.requireActivity(), null, errorState.errorMessage,
                            fragment.getString(2131886318));
                    return unit;
                }
        }
    }
}
