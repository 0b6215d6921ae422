/*
 * Holds the birthday screen's state flow, a one-shot event emitter and the birthday text that
 * SubmitBirthdayCoroutine later reads and publishes as a Checked state. stateFlow and state are
 * the same object, as are eventChannel and events, so an update made through either name reaches
 * the same collectors.
 */
package app.account4;

import androidx.lifecycle.ViewModel;

import app.flow.CollectableFlow;
import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;

public final class BirthdayViewModel extends ViewModel {
    public final FlowEmitter2 eventChannel;
    public final FlowEmitter2 events;
    public final CollectableFlow stateFlow;
    public String birthday;
    public final CollectableFlow state;

    public BirthdayViewModel() {
        // The state starts as LOADING, not INITIAL.
        BirthdayStatus status = BirthdayStatus.LOADING;
        CollectableFlow newState = FlowBuilder.createState(status);
        this.stateFlow = newState;
        this.state = newState;
        // The emitter gets the same creation arguments as AppBirthdayViewModel's event emitter.
        FlowEmitter2 newEvents = FlowBuilder.createEmitter(0, 0, null, 7);
        this.eventChannel = newEvents;
        this.events = newEvents;
        this.birthday = "";
    }
}
