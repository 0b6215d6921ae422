/*
 * Click handler for one photo grid cell, and index chooses the action: 0 opens a
 * PhotoPickerFragment at the cell's position, and any other index toggles the cell's photo in the
 * selector's view model. Both actions reach PhotoSelectorFragment through the target of the
 * holder's PhotoGridCallback. Both require PhotoViewHolder.photoInfo to have been set during
 * binding and throw otherwise.
 */
package app.photopicker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import kotlin.jvm.internal.Intrinsics;
import app.shortcut.PhotoGridCallback;

public final class PhotoClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoViewHolder holder;

    public PhotoClickListener(PhotoViewHolder photoViewHolder, int i) {
        this.index = i;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PhotoViewHolder photoViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(photoViewHolder, "this$0");
                // position is the header-adjusted item index that PhotoAdapter stored; it goes to
                // the picker under key_index.
                int i = photoViewHolder.position;
                PhotoInfo photoInfo2 = photoViewHolder.photoInfo;
                // Requires a bound holder: with no photoInfo this throws instead of opening the
                // picker.
                if (photoInfo2 != null) {
                    PhotoGridCallback photoGridCallback = photoViewHolder.listener;
                    PhotoSelectorFragment photoSelectorFragment = (PhotoSelectorFragment) photoGridCallback.target;
                    PhotoPickerFragment photoPickerFragment = new PhotoPickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_index", i);
                    photoPickerFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = photoSelectorFragment.requireActivity().getSupportFragmentManager();
                    // getClass() dereferences the manager, so a null manager fails here with a
                    // NullPointerException.
                    supportFragmentManager.getClass();
                    // The picker and a fixed constant are passed to an a_2 built on the activity's
                    // support FragmentManager, followed by g(false).
                    a_2 transaction = new a_2(supportFragmentManager);
                    transaction.c(null);
                    transaction.e(2131296512, photoPickerFragment, null);
                    transaction.h = 4097;
                    transaction.g(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("photoInfo");
                throw null;
            default:
                PhotoViewHolder photoViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(photoViewHolder2, "this$0");
                PhotoInfo photoInfo3 = photoViewHolder2.photoInfo;
                if (photoInfo3 != null) {
                    ((PhotoSelectorFragment) photoViewHolder2.listener.target).getViewModel().toggleSelection(photoInfo3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("photoInfo");
                throw null;
        }
    }
}
