package app.timeline3;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gives the owner whose view model store holds one of a TimelineFragment's view models: kind 0 the
 * timeline view model, 1 the reaction view model, 2 the shared state. The fragment owns all three.
 */
public final class OwnerHolder implements Function0<ViewModelStoreOwner> {
    public final ViewModelStoreOwner owner;
    public final int kind;

    public OwnerHolder(ViewModelStoreOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return this.owner;
    }
}
