/*
 * Handles the end of a profile request for a ProfileHeader, with the kind given at construction
 * choosing the branch. Every kind acts only when the request's resultCode is 0 and then asks the
 * header's reloadListener to reload. Kind 1 first marks the shown plurker's profile as following
 * replurks, and it skips the reload as well when header.plurker is null.
 */
package app.profile.more;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.data.plurker.Plurker;

public final class ActionFinishListener implements OnFinishListener {
    /**
     * Selects the branch in onFinish. ActionInvoker creates this with 1, 3 and 4, and 4 has no
     * case of its own, so it takes the default branch.
     */
    public final int kind;
    public final ProfileHeader header;

    public ActionFinishListener(ProfileHeader profileHeader, int i) {
        this.kind = i;
        this.header = profileHeader;
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        switch (this.kind) {
            case 0:
                if (sylelinRequest.resultCode == 0) {
                    this.header.reloadListener.reload();
                }
                return;
            case 1:
                if (sylelinRequest.resultCode == 0) {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    if (plurker != null) {
                        plurker.profile.isFollowingReplurk = true;
                        header.reloadListener.reload();
                    }
                }
                return;
            case 3:
                if (sylelinRequest.resultCode == 0) {
                    this.header.reloadListener.reload();
                }
                return;
            default:
                if (sylelinRequest.resultCode == 0) {
                    this.header.reloadListener.reload();
                }
                return;
        }
    }
}
