package Cd;

import kotlinx.coroutines.flow.Flow;

/** A flow made by transformLatest, as the app's code names it. */
public final class m_2 extends app.flow.FlowBuilder {
    public m_2(Flow flow) {
        super(flow);
    }
}
