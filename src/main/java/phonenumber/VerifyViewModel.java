/*
 * Holds the repositories and the events field for the verification screen. The verify flow
 * collector posts its events into events, and publicEvents is that same object, exposed for
 * observers.
 */
package phonenumber;

import app.user.refresh.ApiRepository;

import androidx.lifecycle.M_2;
import androidx.lifecycle.ViewModel;

public final class VerifyViewModel
extends ViewModel {
    public final PhoneNumberRepository repository;
    public final ApiRepository settings;
    public final M_2 events;
    public final M_2 publicEvents;

    public VerifyViewModel(PhoneNumberRepository phoneNumberRepository, ApiRepository apiRepository) {
        this.repository = phoneNumberRepository;
        this.settings = apiRepository;
        this.events = new M_2();
        this.publicEvents = this.events;
    }
}
