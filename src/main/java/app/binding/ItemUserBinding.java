package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * The views of the photo picker that its listeners read back. For a grid cell (PhotoAdapter):
 * rootView is the cell, iconView the selection mark and contentView the photo. For the photo pager
 * (PhotoPickerFragment): rootView is the title, iconView the selection mark and contentView the
 * ViewPager2. Fields are typed Object as the readers cast each view to what it is.
 */
public final class ItemUserBinding {
    public Object rootView;
    public Object iconView;
    public Object contentView;

    public ItemUserBinding() {
    }

    public ItemUserBinding(View rootView, ImageView iconView, ImageView contentView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentView = contentView;
    }
}
