package Bd;

import kotlinx.coroutines.flow.Flow;

/** flow.catch(handler) or flow.onStart(action), as the app's code names it; see app.flow.FlowTransform. */
public class v_2<T> extends app.flow.FlowTransform<T> {
    public v_2(Flow<T> flow, Object handler) {
        super(flow, handler);
    }

    public v_2(Object action, Flow<T> flow) {
        super(action, flow);
    }
}
