/*
 * Forwards a tap on a dropdown row to the fragment's view model by writing the tapped row's
 * position into its selectedPosition.
 */
package app.clicks;

import android.view.View;
import android.widget.AdapterView;

import di.FragmentCompanion;

import kotlin.Lazy;

import phonenumber.PhoneNumberViewModel;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final PhoneNumberFragment fragment;

    public DropdownItemClickListener(PhoneNumberFragment phoneNumberFragment) {
        this.fragment = phoneNumberFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        FragmentCompanion fragmentCompanion = PhoneNumberFragment.companion;
        PhoneNumberFragment phoneNumberFragment = this.fragment;
        // Reading the Lazy creates the view model on first use, so a tap still reaches a live
        // instance.
        PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) ((Lazy) phoneNumberFragment.viewModel).getValue();
        // The adapter index i is stored; the row id j is not used.
        phoneNumberViewModel.selectedPosition.setValue(Integer.valueOf(i));
    }
}
