package Bd;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** A sharing start policy (kotlinx SharingStarted) as the app's code names it. */
public final class t0_2 implements SharingStarted {
    private final SharingStarted policy;

    public t0_2(SharingStarted policy) {
        this.policy = policy;
    }

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return policy.command(subscriptionCount);
    }

    @Override
    public String toString() {
        return policy.toString();
    }
}
