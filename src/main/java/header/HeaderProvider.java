package header;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Gives the view a timeline shows in its header container; the timeline adds the returned view to
 * that container itself.
 */
public abstract class HeaderProvider {
    public abstract View createView(FrameLayout parent);
}
