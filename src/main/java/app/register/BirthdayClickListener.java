/*
 * Handles the three clicks of the birthday registration screen, with kind choosing the action: 0
 * is the toolbar's back arrow, 1 the submit button and any other value the birthday field.
 * RegisterBirthdayFragment creates one instance per kind in onCreateView, and the stored fragment
 * gives each branch its activity, view model or date picker.
 */
package app.register;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.account4.BirthdayViewModel;
import app.account4.SubmitBirthdayCoroutine;
import app.analytics.AnalyticsHelper;
import companion.BirthdayCompanion;
import coroutines.BuildersKt;
import app.flow.ModuleDefinition;
import kotlin.jvm.internal.Intrinsics;
import app.ui.sheets.DatePickerSheet;

public final class BirthdayClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterBirthdayFragment fragment;

    public BirthdayClickListener(RegisterBirthdayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterBirthdayFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Goes through the activity's back dispatcher rather than leaving the screen
                    // directly, so any registered back callbacks still get their turn.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 1:
                {
                    BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                    // The click is logged before the submission starts, so it is counted whatever
                    // the submission's outcome.
                    AnalyticsHelper.logEventWith(new ModuleDefinition(8), "button_click");
                    BirthdayViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // The submit runs in the view model's scope, so it is not cancelled when the
                    // fragment's view goes away; whether the button can be tapped again is decided
                    // by the state collected in BirthdayFlowCollector.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new SubmitBirthdayCoroutine(viewModel, null), 3);
                    return;
                }
            default:
                {
                    BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // datePicker is a lazy value, so repeated taps show the same sheet instance
                    // rather than building a new one each time.
                    DatePickerSheet sheet = (DatePickerSheet) fragment.datePicker.getValue();
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    sheet.getClass();
                    sheet.show(parentFragmentManager, sheet.getTag());
                    return;
                }
        }
    }
}
