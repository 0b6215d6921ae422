package Bd;

import kotlinx.coroutines.channels.BufferOverflow;

/** A shared flow that values are emitted into, as the app's code names it; see app.flow.FlowEmitter2. */
public class j0_2<T> extends app.flow.FlowEmitter2<T> {
    public j0_2(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        super(replay, extraBufferCapacity, onBufferOverflow);
    }
}
