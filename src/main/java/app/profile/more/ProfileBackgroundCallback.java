/*
 * Serves a ProfileMoreFragment in three roles: it listens to the avatar loader, turns a loaded
 * avatar into a processed bitmap, and rebinds the profile header. When the avatar loads and there
 * is no user object or no background URL, onImageLoaded hands the bitmap to BitmapProcessor with
 * itself as receiver. onBitmapReceived then shows the result at alpha 127 out of 255 in
 * avatarView, but only while the fragment is added. reload rebinds profileHeader to the current
 * user's plurker.
 */
package app.profile.more;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.consent.BitmapProcessor;
import app.editor.input2.BitmapReceiver;
import app.editor.input2.ImageLoadListener;

public final class ProfileBackgroundCallback implements BitmapReceiver, Reloadable, ImageLoadListener {
    public final ProfileMoreFragment owner;

    public ProfileBackgroundCallback(ProfileMoreFragment profileMoreFragment) {
        this.owner = profileMoreFragment;
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        ProfileMoreFragment profileMoreFragment = this.owner;
        if (profileMoreFragment.isAdded()) {
            profileMoreFragment.backgroundDrawable = new BitmapDrawable(profileMoreFragment.getResources(), bitmap);
            profileMoreFragment.backgroundDrawable.setAlpha(127);
            profileMoreFragment.avatarView.setImageDrawable(profileMoreFragment.backgroundDrawable);
        }
    }

    /**
     * The avatar has loaded: without a background image of their own, the user's avatar is
     * processed into the page background.
     */
    @Override
    public void onImageLoaded(Bitmap bitmap) {
        ProfileMoreFragment profileMoreFragment = this.owner;
        if (profileMoreFragment.userObject == null || profileMoreFragment.userObject.plurker.getBackgroundUrl() == null) {
            new BitmapProcessor(bitmap, this).execute();
        }
    }

    @Override
    public final void reload() {
        ProfileMoreFragment profileMoreFragment = this.owner;
        profileMoreFragment.profileHeader.bind(profileMoreFragment.userObject.plurker);
    }
}
