package layouts;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sylelin.android.R;

/**
 * The views of a topic's timeline screen (layout activity_topic_timeline): its root and the
 * container that the topic's timeline fragment is put in.
 */
public final class TopicTimelineBinding {
    public final RelativeLayout root;
    public final FrameLayout fragmentContainer;

    private TopicTimelineBinding(RelativeLayout root) {
        this.root = root;
        this.fragmentContainer = root.findViewById(R.id.fragmentContainerView);
    }

    public static TopicTimelineBinding inflate(LayoutInflater inflater) {
        return new TopicTimelineBinding((RelativeLayout) inflater.inflate(R.layout.activity_topic_timeline, null, false));
    }
}
