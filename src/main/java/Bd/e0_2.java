package Bd;

import kotlinx.coroutines.flow.SharedFlow;

/** A read-only view of a shared flow, as the app's code names it; see app.flow.StateFlowHolder. */
public class e0_2<T> extends app.flow.StateFlowHolder<T> {
    public e0_2(SharedFlow<T> flow) {
        super(flow);
    }
}
