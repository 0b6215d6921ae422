/*
 * Receives a PlurkerTask outcome: finish on success, fail otherwise, cancel when cancelled.
 */
package com.sylelin.android.data.plurker;

public interface PlurkerListener {

    public void onPlurkerFinish(PlurkerResult result);

    public void onPlurkerFail(PlurkerResult result);

    public void onPlurkerCancel(PlurkerResult result);
}
