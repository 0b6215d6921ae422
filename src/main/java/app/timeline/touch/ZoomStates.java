package app.timeline.touch;

import app.common2.MutableStateValue;
import app.focus.FocusRequester;

/**
 * Both flags start false and are later set from focus changes.
 */
public final class ZoomStates {
    public final FocusRequester cache = new FocusRequester();
    public final MutableStateValue flag = androidx.compose.runtime.d_2.h(Boolean.FALSE);
    public final MutableStateValue lockedFlag = androidx.compose.runtime.d_2.h(Boolean.FALSE);
}
