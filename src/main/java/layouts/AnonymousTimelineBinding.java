package layouts;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sylelin.android.R;

/**
 * The views of the anonymous timeline screen (layout activity_anonymous_timeline): its root and the
 * container that the timeline fragment is put in.
 */
public final class AnonymousTimelineBinding {
    public final RelativeLayout root;
    public final FrameLayout fragmentContainer;

    private AnonymousTimelineBinding(RelativeLayout root) {
        this.root = root;
        this.fragmentContainer = root.findViewById(R.id.bookmark_fragment_frame);
    }

    public static AnonymousTimelineBinding inflate(LayoutInflater inflater) {
        return new AnonymousTimelineBinding((RelativeLayout) inflater.inflate(R.layout.activity_anonymous_timeline, null, false));
    }
}
