package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.sylelin.android.R;

/**
 * The views of the forum photo browser (layout activity_new_photo_browser) that NewPhotoBrowser
 * uses: the Compose photo pager and the top bar with close, page counter and options.
 */
public final class ActivityNewPhotoBrowserBinding {
    public final FrameLayout root;
    public final View toolbar;
    public final TextView closeButton;
    public final TextView pageCounter;
    public final ImageView optionsButton;
    public final ComposeView composeView;

    public ActivityNewPhotoBrowserBinding(FrameLayout root, View toolbar, TextView closeButton,
            TextView pageCounter, ImageView optionsButton, ComposeView composeView) {
        this.root = root;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.pageCounter = pageCounter;
        this.optionsButton = optionsButton;
        this.composeView = composeView;
    }

    /** Inflates activity_new_photo_browser, not attached to a parent. */
    public static ActivityNewPhotoBrowserBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_new_photo_browser, null, false);
        return new ActivityNewPhotoBrowserBinding(root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.close_button), root.findViewById(R.id.page_counter),
                root.findViewById(R.id.options_button), root.findViewById(R.id.compose_view));
    }
}
