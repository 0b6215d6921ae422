/*
 * Reacts to profile actions for a ProfileHeader, both as a request finish listener and as a
 * PlurkerListener, with the kind from construction choosing the branch. In onFinish, kind 0 clears
 * isFollowingReplurk on the shown plurker and reloads, but skips both when header.plurker is null;
 * other kinds only reload. Both paths in onFinish need resultCode 0. In onPlurkerFinish, kind 1
 * marks the plurker unblocked and any other kind marks it blocked, and each then reloads.
 */
package app.profile.more;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerListener;
import com.sylelin.android.data.plurker.PlurkerResult;

public final class PlurkerActionListener implements OnFinishListener, PlurkerListener {
    /**
     * ActionInvoker builds this with 0 for SetFollowingReplurkRequest, 1 for Plurker.unblock, 2
     * for Plurker.block and 3 for FriendRequestReply. Kinds 2 and 3 reach the default branches.
     */
    public final int kind;
    public final ProfileHeader header;

    public PlurkerActionListener(ProfileHeader profileHeader, int i) {
        this.kind = i;
        this.header = profileHeader;
    }

    private final void ignoreFirstResult(PlurkerResult plurkerResult) {
    }

    private final void ignoreSecondResult(PlurkerResult plurkerResult) {
    }

    private final void ignoreThirdResult(PlurkerResult plurkerResult) {
    }

    private final void ignoreFourthResult(PlurkerResult plurkerResult) {
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        switch (this.kind) {
            case 0:
                if (sylelinRequest.resultCode == 0) {
                    ProfileHeader header = this.header;
                    Plurker plurker = header.plurker;
                    if (plurker != null) {
                        plurker.profile.isFollowingReplurk = false;
                        header.reloadListener.reload();
                    }
                }
                return;
            default:
                if (sylelinRequest.resultCode == 0) {
                    this.header.reloadListener.reload();
                }
                return;
        }
    }

    @Override
    public void onPlurkerCancel(PlurkerResult plurkerResult) {
        int i = this.kind;
    }

    @Override
    public void onPlurkerFail(PlurkerResult plurkerResult) {
        int i = this.kind;
    }

    @Override
    public void onPlurkerFinish(PlurkerResult plurkerResult) {
        switch (this.kind) {
            case 1:
                {
                    ProfileHeader header = this.header;
                    // onFinish kind 0 checks header.plurker for null, but this path has no such
                    // check, so header.plurker must be non-null when the result arrives.
                    header.plurker.profile.isBlocked = false;
                    header.reloadListener.reload();
                    return;
                }
            default:
                {
                    ProfileHeader header = this.header;
                    header.plurker.profile.isBlocked = true;
                    header.reloadListener.reload();
                    return;
                }
        }
    }
}
