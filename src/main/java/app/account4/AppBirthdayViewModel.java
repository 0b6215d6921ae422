package app.account4;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.validation2.StoreConfig;

/**
 * Holds the sign-up form (e-mail, account nickname, password and birthday) across the register
 * steps, and keeps a repository and an event emitter.
 */
public final class AppBirthdayViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application application;
    public final StoreConfig repository;
    public final FlowEmitter2 eventFlow;
    public final FlowEmitter2 events;
    public String email;
    public String account;
    public String password;
    public String birthday;

	public AppBirthdayViewModel(Application application, StoreConfig storeConfig) {
		super(application);
		this.application = application;
		this.repository = storeConfig;
		this.eventFlow = FlowBuilder.createEmitter(0, 0, null, 7);
		// events and eventFlow are the same emitter object, so both names reach one stream.
		this.events = this.eventFlow;

		// All text fields start empty, never null.
		this.email = "";
		this.account = "";
		this.password = "";
		this.birthday = "";
	}
}
