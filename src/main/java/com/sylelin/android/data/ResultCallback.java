/*
 * Receives a finished task's FlingState, which holds its success flag and data.
 */
package com.sylelin.android.data;

import pagefetch.FlingState;

public interface ResultCallback {
    void onResult(FlingState result);
}
