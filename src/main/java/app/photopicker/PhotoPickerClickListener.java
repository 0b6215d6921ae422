/*
 * Click handler for PhotoPickerFragment's controls, and index chooses the action: 0 pops the back
 * stack, 1 toggles selection of the photo on the current page, and any other index ends the
 * activity, returning the selection if there is one. Actions other than 0 read the state LiveData
 * of the fragment's PhotoPickerViewModel and treat a missing state as having no model.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.binding.ItemUserBinding;
import app.util3.CollectionUtils;
import app.util3.EmptyList;
import lazy.LazyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickerClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoPickerFragment owner;

    public PhotoPickerClickListener(PhotoPickerFragment photoPickerFragment, int i) {
        this.index = i;
        this.owner = photoPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        AlbumInfo albumInfo;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Only the top back stack entry is popped; the activity keeps running.
                this.owner.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                PhotoPickerFragment photoPickerFragment = this.owner;
                Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
                Object viewModel = photoPickerFragment.viewModel;
                // The view model is reached through the fragment's LazyHolder on every click, not
                // cached here.
                PhotoSelectorState photoSelectorState = (PhotoSelectorState) ((PhotoPickerViewModel) ((LazyHolder) viewModel).getValue()).state.getValue();
                PhotoSelectorUiModel model = photoSelectorState != null ? photoSelectorState.getModel() : null;
                if (model != null) {
                    ItemUserBinding itemUserBinding = photoPickerFragment.binding;
                    if (itemUserBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The page index is used as an index into the resolved album's photos, the
                    // same mapping that updateSelectionIcon uses.
                    int currentItem = ((ViewPager2) itemUserBinding.contentView).getCurrentItem();
                    // Falls back to defaultAlbum when selectedAlbumId has no entry in albums.
                    AlbumInfo albumInfo2 = (AlbumInfo) model.albums.get(model.selectedAlbumId);
                    if (albumInfo2 != null) {
                        albumInfo = albumInfo2;
                    } else {
                        albumInfo = model.defaultAlbum;
                    }
                    PhotoInfo photoInfo = (PhotoInfo) CollectionUtils.getOrNull(currentItem, albumInfo.photos);
                    // When getOrNull yields null, nothing is toggled.
                    if (photoInfo != null) {
                        ((PhotoPickerViewModel) ((LazyHolder) viewModel).getValue()).toggleSelection(photoInfo);
                        return;
                    }
                    return;
                }
                return;
            default:
                PhotoPickerFragment photoPickerFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(photoPickerFragment2, "this$0");
                Activity requireActivity = photoPickerFragment2.requireActivity();
                PhotoSelectorState photoSelectorState2 = (PhotoSelectorState) ((PhotoPickerViewModel) ((LazyHolder) photoPickerFragment2.viewModel).getValue()).state.getValue();
                PhotoSelectorUiModel model2 = photoSelectorState2 != null ? photoSelectorState2.getModel() : null;
                // A missing model counts as an empty selection. Only a non-empty selection sets
                // RESULT_OK (-1) with the list under selected_photo; otherwise the activity
                // finishes without any result being set.
                if (!(model2 != null ? model2.selectedPhotos : EmptyList.INSTANCE).isEmpty()) {
                    Intent intent = new Intent();
                    // The selection is copied into a new ArrayList, the type
                    // putParcelableArrayListExtra requires.
                    intent.putParcelableArrayListExtra("selected_photo", new ArrayList<>(model2 != null ? model2.selectedPhotos : EmptyList.INSTANCE));
                    requireActivity.setResult(-1, intent);
                }
                requireActivity.finish();
                return;
        }
    }
}
