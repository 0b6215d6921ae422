/*
 * One click handler class serves several PhotoSelectorFragment buttons, and index chooses the
 * action: 0 finishes selection with false, 1 moves the view model into the albums-showing state,
 * and any other index finishes with true. The fragment reference is checked for null before each
 * action.
 */
package app.photopicker;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoSelectorFragment fragment;

    public ActionClickListener(PhotoSelectorFragment photoSelectorFragment, int i) {
        this.index = i;
        this.fragment = photoSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PhotoSelectorFragment photoSelectorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(photoSelectorFragment, "this$0");
                photoSelectorFragment.finishSelection(false);
                return;
            case 1:
                PhotoSelectorFragment photoSelectorFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(photoSelectorFragment2, "this$0");
                MutableLiveData mutableState = photoSelectorFragment2.getViewModel().mutableState;
                // Intrinsics.checkNotNull throws if the state LiveData holds no value, so this
                // branch needs the view model to have published a state first.
                Object value = mutableState.getValue();
                Intrinsics.checkNotNull(value);
                PhotoSelectorUiModel model = ((PhotoSelectorState) value).getModel();
                // The new state is built from the current model through copy$default and wrapped
                // in AlbumsShowing, replacing whatever state the LiveData held.
                mutableState.setValue(new AlbumsShowing(PhotoSelectorUiModel.copy$default(model, null, null, null, 31)));
                return;
            default:
                PhotoSelectorFragment photoSelectorFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(photoSelectorFragment3, "this$0");
                photoSelectorFragment3.finishSelection(true);
                return;
        }
    }
}
