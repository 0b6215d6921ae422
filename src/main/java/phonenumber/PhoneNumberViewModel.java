/*
 * Holds state for the phone number screen. This includes a live data of view events, a live data
 * of the selected country-code position starting at 0, and the list of country-code keys that the
 * collector fills.
 */
package phonenumber;

import app.user.refresh.ApiRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class PhoneNumberViewModel
extends ViewModel {
    public final PhoneNumberRepository repository;
    public final ApiRepository settings;
    public final MutableLiveData events;
    public final MutableLiveData publicEvents;
    public final MutableLiveData selectedPosition;
    public final MutableLiveData publicSelectedPosition;
    public final ArrayList items;

    public PhoneNumberViewModel(PhoneNumberRepository phoneNumberRepository, ApiRepository apiRepository) {
        this.repository = phoneNumberRepository;
        this.settings = apiRepository;
        this.events = new MutableLiveData();
        // Each public field refers to the same object as its mutable twin, so a value set through
        // one is seen through the other.
        this.publicEvents = this.events;
        this.selectedPosition = new MutableLiveData(Integer.valueOf(0));
        this.publicSelectedPosition = this.selectedPosition;
        this.items = new ArrayList();
    }
}
