package com.google.android.gms.internal.atv_ads_framework;

import com.sylelin.android.data.user.UserObject;

import api.request.KarmaStatsRequest;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.profile.more.ProfileMoreFragment;

/**
 * End of the karma statistics request of the "more" tab: the trend is kept on the user object and
 * the profile header is bound again to draw its karma chart. A failed request leaves the trend
 * missing, so the next visit asks again; with retryOnFailure set it is asked once more at once.
 */
public final class KarmaStatsCallback implements OnFinishListener {
    public final int kind;
    public final ProfileMoreFragment owner;
    public final UserObject userObject;
    public final boolean retryOnFailure;

    public KarmaStatsCallback(int kind, ProfileMoreFragment owner, UserObject userObject, boolean retryOnFailure) {
        this.kind = kind;
        this.owner = owner;
        this.userObject = userObject;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        if (request.resultCode != SylelinRequest.SUCCESS) {
            if (this.retryOnFailure && this.owner.isAdded()) {
                new KarmaStatsRequest(this.owner.getContext(), new KarmaStatsCallback(this.kind, this.owner, this.userObject, false)).send();
            }
            return;
        }
        this.userObject.karmaTrendData = ((KarmaStatsRequest) request).karmaTrend;
        // The header is there only once the fragment has made its views.
        if (this.owner.isAdded() && this.owner.profileHeader != null) {
            this.owner.profileHeader.bind(this.userObject.plurker);
        }
    }
}
