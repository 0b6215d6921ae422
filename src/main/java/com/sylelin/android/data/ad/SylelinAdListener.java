package com.sylelin.android.data.ad;

import java.util.List;

/**
 * AdTask calls only onSylelinFinish, after a CMD_GET_ADS run.
 */
public interface SylelinAdListener {
    void onSylelinFinish(List<SylelinNativeAd> feed);
    void onSylelinCancel();
    void onSylelinFail(String result);
}
