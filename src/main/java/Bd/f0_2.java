package Bd;

import kotlinx.coroutines.flow.StateFlow;

/** A read-only view of a state flow, as the app's code names it; see app.flow.FlowHolder. */
public class f0_2<T> extends app.flow.FlowHolder<T> {
    public f0_2(StateFlow<T> flow) {
        super(flow);
    }
}
