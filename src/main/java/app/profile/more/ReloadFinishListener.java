/*
 * Finish listener that asks a ProfileHeader's reloadListener to reload when a request ends with
 * resultCode 0, and does nothing otherwise. Every branch takes the same action; ActionInvoker and
 * ProfileClickListener pass kinds 0 to 3.
 */
package app.profile.more;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

public final class ReloadFinishListener implements OnFinishListener {
    public final int kind;
    public final ProfileHeader header;

    public ReloadFinishListener(ProfileHeader profileHeader, int i) {
        this.kind = i;
        this.header = profileHeader;
    }

    @Override
    public final void onFinish(SylelinRequest sylelinRequest) {
        switch (this.kind) {
            case 0:
                if (sylelinRequest.resultCode == 0) {
                    header.reloadListener.reload();
                }
                return;
            case 1:
                if (sylelinRequest.resultCode == 0) {
                    header.reloadListener.reload();
                }
                return;
            default:
                if (sylelinRequest.resultCode == 0) {
                    header.reloadListener.reload();
                }
                return;
        }
    }
}
