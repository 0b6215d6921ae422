// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): the listener of an ad placer.
package adplacer;

import java.util.List;

import ads.model.ResultCode;

/** Told when the placer's ads loaded or failed to, and when one was clicked. */
public interface ScrollAwareFabHolder {
    void onAdsLoaded(List<? extends ResultCode> ads);

    void onAdsLoadedFail(String message);

    void onAdClicked(String redirectUrl);
}
