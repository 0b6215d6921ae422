/*
 * Turns values from the phone-number view model's LiveData into view changes on
 * PhoneNumberFragment, with kind choosing the job. Kind 0 takes a ViewState: it toggles the
 * loading view, fills the dropdown adapter and fields on a successful fetch, and shows toasts or
 * finishes the activity on failures. Any other kind takes an Integer position and moves the
 * adapter's selection. Both kinds return Unit.
 */
package app.clicks;

import app.binding.ModifyPhoneNumberBinding;

import app.adapter.DialogUtils;

import kotlin.Unit;

import Tc.m_2;

import di.FragmentCompanion;

import adapters.DropdownAdapter;

import phonenumber.FetchPhoneNumberInfoFailed;
import phonenumber.FetchPhoneNumberInfoSuccess;
import phonenumber.UpdatePhoneNumberFailed;
import phonenumber.ViewState;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class PhoneNumberStateObserver implements Function1 {
    public final int kind;
    public final PhoneNumberFragment fragment;

    public PhoneNumberStateObserver(PhoneNumberFragment phoneNumberFragment, int i) {
        this.kind = i;
        this.fragment = phoneNumberFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PhoneNumberFragment phoneNumberFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ViewState viewState = (ViewState) obj;
                FragmentCompanion fragmentCompanion = PhoneNumberFragment.companion;
                SylelinLoadingView sylelinLoadingView = phoneNumberFragment.getBinding().loadingView;
                // Hides the loading view (GONE) for every state first, so only the EMPTY branch
                // below shows it again.
                sylelinLoadingView.setVisibility(8);
                if (viewState.equals(FetchPhoneNumberInfoFailed.EMPTY)) {
                    SylelinLoadingView sylelinLoadingView2 = phoneNumberFragment.getBinding().loadingView;
                    sylelinLoadingView2.setVisibility(0);
                } else if (viewState instanceof FetchPhoneNumberInfoSuccess) {
                    DropdownAdapter dropdownAdapter = (DropdownAdapter) phoneNumberFragment.adapter.getValue();
                    FetchPhoneNumberInfoSuccess fetchPhoneNumberInfoSuccess = (FetchPhoneNumberInfoSuccess) viewState;
                    ArrayList arrayList = fetchPhoneNumberInfoSuccess.items;
                    int i = fetchPhoneNumberInfoSuccess.defaultPosition;
                    dropdownAdapter.selectedPosition = i;
                    dropdownAdapter.clear();
                    dropdownAdapter.addAll(m_2.s0(arrayList));
                    ModifyPhoneNumberBinding binding = phoneNumberFragment.getBinding();
                    binding.phoneNumberInput.setText(fetchPhoneNumberInfoSuccess.phoneNumber);
                    // The field text is the item at defaultPosition; when m_2.e0 gives null, the
                    // field gets an empty string instead.
                    String str = (String) m_2.e0(i, arrayList);
                    if (str == null) {
                        str = "";
                    }
                    // Passing false sets the text without running the AutoCompleteTextView filter,
                    // so this update does not open the popup.
                    binding.dropdownView.setText(str, false);
                } else if (viewState.equals(FetchPhoneNumberInfoFailed.FETCH_FAILED)) {
                    // On a fetch failure it shows a message and closes the whole activity, not
                    // just this fragment.
                    DialogUtils.showToastRes(phoneNumberFragment.getContext(), 2131887326, 1);
                    phoneNumberFragment.requireActivity().finish();
                } else if (viewState.equals(FetchPhoneNumberInfoFailed.RETRY)) {
                    // RETRY also finishes the activity, but without showing a message.
                    phoneNumberFragment.requireActivity().finish();
                } else {
                    if (!(viewState instanceof UpdatePhoneNumberFailed)) {
                        // A ViewState of any type not handled above ends in
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Branches on the error enum's ordinal, so reordering that enum changes which
                    // message each error shows.
                    switch (((UpdatePhoneNumberFailed) viewState).error.ordinal()) {
                        case 0:
                            DialogUtils.showToastRes(phoneNumberFragment.getContext(), 2131886409, 1);
                            // Only ordinal 0 ends the screen; ordinals 1 to 3 show a message and
                            // leave the user on the form, and ordinal 3 reuses the FETCH_FAILED
                            // message resource.
                            phoneNumberFragment.requireActivity().finish();
                            break;
                        case 1:
                            DialogUtils.showToastRes(phoneNumberFragment.getContext(), 2131886399, 1);
                            break;
                        case 2:
                            DialogUtils.showToastRes(phoneNumberFragment.getContext(), 2131886411, 1);
                            break;
                        case 3:
                            DialogUtils.showToastRes(phoneNumberFragment.getContext(), 2131887326, 1);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            default:
                Integer num = (Integer) obj;
                FragmentCompanion fragmentCompanion2 = PhoneNumberFragment.companion;
                DropdownAdapter dropdownAdapter2 = (DropdownAdapter) phoneNumberFragment.adapter.getValue();
                // A null Integer throws here on intValue. notifyDataSetChanged makes the dropdown
                // redraw its rows with the new selection.
                dropdownAdapter2.selectedPosition = num.intValue();
                dropdownAdapter2.notifyDataSetChanged();
                return unit;
        }
    }
}
