/*
 * Focus-change callback that writes whether the target is focused into one of the Compose states
 * of a ZoomStates: id 0 updates lockedFlag and any other id updates flag. Because the writes go
 * through MutableState, readers of that state are notified when the value changes.
 */
package app.timeline.touch;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StateUpdateLambda extends Lambda implements Function1 {
    public final int $r8$classId;
    public final ZoomStates this$0;

    public StateUpdateLambda(ZoomStates zoomStates, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = zoomStates;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        ZoomStates zoomStates = this.this$0;
        switch (i) {
            case 0:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNull(focusState, "it");
                // Both states use structural equality, so writing the same Boolean again does not
                // count as a change.
                zoomStates.lockedFlag.setValue(Boolean.valueOf(focusState.isFocused()));
                return Unit.INSTANCE;
            default:
                FocusState focusState2 = (FocusState) obj;
                Intrinsics.checkNotNull(focusState2, "it");
                zoomStates.flag.setValue(Boolean.valueOf(focusState2.isFocused()));
                return Unit.INSTANCE;
        }
    }
}
