/*
 * View model that keeps the forum and timeline repositories it is given. It reads a ResponseEntity
 * stored under "response" in the saved state, and holds one live-data object that is exposed under
 * two fields.
 */
package app.article;

import androidx.lifecycle.M_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.j0_2;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;

public final class ForumTimelineViewModel extends j0_2 {
    public final ForumRepository forumRepository;
    public final TimelineRepository timelineRepository;
    public final ResponseEntity response;
    public final M_2 mutableResponse;
    public final M_2 responseLiveData;

    public ForumTimelineViewModel(ForumRepository forumRepository, TimelineRepository timelineRepository, SavedStateHandle savedStateHandle) {
        super();
        this.forumRepository = forumRepository;
        this.timelineRepository = timelineRepository;
        // SavedStateHandle.get returns null for a missing key, so response may be null. A stored
        // value of another type makes the cast throw.
        ResponseEntity response = (ResponseEntity) savedStateHandle.get("response");
        this.response = response;
        // The same instance is assigned to both fields below, so a value set through
        // mutableResponse is the one seen through responseLiveData.
        M_2 liveData = new M_2();
        this.mutableResponse = liveData;
        this.responseLiveData = liveData;
    }
}
