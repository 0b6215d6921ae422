package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.R;

/**
 * The views of the photo browser (layout activity_photo_browser), which PhotoBrowserActivity and
 * its collectors and listeners read.
 */
public final class PhotoBrowserBinding {
    public final RelativeLayout root;
    public final ViewPager viewPager;
    /** The top bar, hidden in full-screen mode. */
    public final RelativeLayout fullPhotoToolBar;
    public final TextView closeButton;
    /** "n / m" over the photos. */
    public final TextView pageIndicator;
    public final ImageButton optionsButton;
    /** The foot holding the posts' info panels, hidden with the top bar. */
    public final FrameLayout pageFootContainer;
    public final FrameLayout adContainer;

    private PhotoBrowserBinding(RelativeLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.photo_pager);
        this.fullPhotoToolBar = root.findViewById(R.id.full_photo_toolbar);
        this.closeButton = root.findViewById(R.id.imageButton_back);
        this.pageIndicator = root.findViewById(R.id.page_indicator);
        this.optionsButton = root.findViewById(R.id.textView_menuButton);
        this.pageFootContainer = root.findViewById(R.id.page_foot_container);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    public static PhotoBrowserBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_photo_browser, null, false);
        return new PhotoBrowserBinding((RelativeLayout) root);
    }
}
