package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle helpers under their minified name: viewModelScope, lifecycleScope and a provider of view models. */
public final class e0_2 {
    private final ViewModelProvider provider;

    private e0_2(ViewModelProvider provider) {
        this.provider = provider;
    }

    /** viewModel.viewModelScope */
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** owner.lifecycleScope */
    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** ViewModelProvider(owner), with the owner's default factory. */
    public static e0_2 k(ViewModelStoreOwner owner) {
        return new e0_2(new ViewModelProvider(owner));
    }

    /** provider.get(modelClass): the owner's view model of that class, created on first use. */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
