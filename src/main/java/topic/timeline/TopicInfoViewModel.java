/*
 * View model that reads topic_name and url from its SavedStateHandle once, at construction, and
 * exposes a shared event stream. _eventFlow is the writable side, and eventFlow is a read-only
 * view of the same flow.
 */
package topic.timeline;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.j0_2;

public final class TopicInfoViewModel extends j0_2 {
    public final kotlinx.coroutines.flow.MutableSharedFlow _eventFlow;
    public final String topicName;
    public final SharedFlow eventFlow;
    public final String url;

    public TopicInfoViewModel(SavedStateHandle savedStateHandle) {
        super();
        id.k.f(savedStateHandle, "state");
        String savedTopicName = (String) savedStateHandle.get("topic_name");
        // A missing topic_name becomes the empty string, while url stays null when it is absent.
        this.topicName = savedTopicName != null ? savedTopicName : "";
        this.url = (String) savedStateHandle.get("url");
        kotlinx.coroutines.flow.MutableSharedFlow createSharedFlow = Bd.q_2.b(0, 0, null, 7);
        this._eventFlow = createSharedFlow;
        this.eventFlow = FlowKt.asSharedFlow(createSharedFlow);
    }

}
