/*
 * Receives a finished image load for a ProfileMoreFragment and shows the image as a drawable in
 * its avatarView. It then clears the fragment's requestToken, which onResume set when it queued
 * this load.
 */
package app.profile.more;

import app.image2.ImageItem;
import app.image2.ResponseListener;

public final class AvatarLoadCallback implements ResponseListener {
    public final ProfileMoreFragment owner;

    public AvatarLoadCallback(ProfileMoreFragment profileMoreFragment) {
        this.owner = profileMoreFragment;
    }

    @Override
    public final void onResponse(ImageItem imageItem, String str) {
        ProfileMoreFragment profileMoreFragment = this.owner;
        profileMoreFragment.avatarView.setImageDrawable(imageItem.createDrawable(profileMoreFragment.getContext()));
        profileMoreFragment.requestToken = null;
    }
}
