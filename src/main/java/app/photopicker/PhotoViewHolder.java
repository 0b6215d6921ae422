/*
 * Holder for one photo grid cell: clicking the whole cell opens the picker at this photo via
 * PhotoClickListener index 0, and clicking the icon view toggles selection via index 1.
 */
package app.photopicker;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemUserBinding;
import app.shortcut.PhotoGridCallback;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ItemUserBinding binding;
    public final PhotoGridCallback listener;
    /**
     * PhotoAdapter.onBindViewHolder fills position and photoInfo; until then photoInfo is null and
     * either click throws.
     */
    public int position;
    public PhotoInfo photoInfo;

    public PhotoViewHolder(ItemUserBinding itemUserBinding, PhotoGridCallback photoGridCallback) {
        super((ConstraintLayout) itemUserBinding.rootView);
        this.binding = itemUserBinding;
        this.listener = photoGridCallback;
        PhotoClickListener photoClickListener = new PhotoClickListener(this, 0);
        ConstraintLayout constraintLayout = (ConstraintLayout) itemUserBinding.rootView;
        constraintLayout.setOnClickListener(photoClickListener);
        PhotoClickListener photoClickListener2 = new PhotoClickListener(this, 1);
        ((ImageView) itemUserBinding.iconView).setOnClickListener(photoClickListener2);
    }
}
