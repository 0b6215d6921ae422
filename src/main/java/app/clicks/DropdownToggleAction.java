/*
 * A no-argument callback for PhoneNumberFragment whose behavior is chosen by kind. Kind 0 closes
 * the dropdown popup if it is open; any other kind builds a fresh, empty DropdownAdapter. The
 * fragment uses kind 1 as the factory for its lazy adapter and hands kind 0 to e_2.x in
 * onViewCreated.
 */
package app.clicks;

import android.content.Context;

import di.FragmentCompanion;

import adapters.DropdownAdapter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class DropdownToggleAction implements Function0 {
    public final int kind;
    public final PhoneNumberFragment fragment;

    public DropdownToggleAction(PhoneNumberFragment phoneNumberFragment, int i) {
        this.kind = i;
        this.fragment = phoneNumberFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PhoneNumberFragment phoneNumberFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentCompanion fragmentCompanion = PhoneNumberFragment.companion;
                boolean z = false;
                if (phoneNumberFragment.getBinding().dropdownView.isPopupShowing()) {
                    phoneNumberFragment.getBinding().dropdownView.dismissDropDown();
                    z = true;
                }
                // Returns true only when a showing popup was dismissed, and false when nothing was
                // open.
                return Boolean.valueOf(z);
            default:
                FragmentCompanion fragmentCompanion2 = PhoneNumberFragment.companion;
                // requireContext throws if the fragment is not attached, so this kind must run
                // only while it is.
                Context context = phoneNumberFragment.requireContext();
                return new DropdownAdapter(context, new ArrayList());
        }
    }
}
