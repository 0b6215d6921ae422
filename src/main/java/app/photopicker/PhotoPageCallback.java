package app.photopicker;

import androidx.viewpager2.widget.ViewPager2;

/** Keeps the picker's selection icon in step with the photo page shown. */
public final class PhotoPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PhotoPickerFragment fragment;

    public PhotoPageCallback(PhotoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateSelectionIcon();
    }
}
