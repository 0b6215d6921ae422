/*
 * Holds a focus requester and two Compose Boolean states, both starting false, which
 * StateUpdateLambda writes from focus changes.
 */
package app.timeline.touch;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;

public final class ZoomStates {
    public final FocusRequester cache = new FocusRequester();
    public final MutableState flag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState lockedFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
