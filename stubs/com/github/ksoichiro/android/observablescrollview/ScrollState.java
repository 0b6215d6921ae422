/*
 * Stand-in for android-observablescrollview's ScrollState (the published library is built against
 * the old support RecyclerView, which this androidx app can't use): the direction of the last scroll.
 */
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}
