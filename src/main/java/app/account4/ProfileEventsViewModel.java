/*
 * Sets up an event shared flow, exposed as both eventFlow and events, and a SourceFlow built over
 * the user session's event flow.
 */
package app.account4;

import androidx.lifecycle.ViewModel;
import app.data.IoSource;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.flow.FlowBuilder;
import app.user.refresh.ApiRepository;
import app.user.refresh.UserSession;
import app.premium.data.SourceFlow;

public final class ProfileEventsViewModel extends ViewModel {
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow events;
    public final IoSource source;
    public final SourceFlow rateLimiter;

    public ProfileEventsViewModel(ApiRepository apiRepository, IoSource eventSource) {
        this.source = eventSource;
        MutableSharedFlow sharedFlow = FlowBuilder.mutableSharedFlow(0, 0, null, 7);
        this.eventFlow = sharedFlow;
        this.events = sharedFlow;
        // apiRepository must actually be a UserSession; any other implementation fails this cast
        // with ClassCastException.
        UserSession userSession = (UserSession) apiRepository;
        this.rateLimiter = new SourceFlow(8, userSession.eventFlow);
    }
}
