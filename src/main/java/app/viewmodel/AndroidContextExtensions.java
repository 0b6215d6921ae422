package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Koin's view model lookup (GetViewModelKt.resolveViewModel) under the name the screens call. */
public final class AndroidContextExtensions {
    private AndroidContextExtensions() {
    }

    /**
     * The view model of that class in the store, made by its Koin definition in scope when the
     * store has none yet.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T resolveViewModel(KClass<T> modelClass, ViewModelStore store,
            String key, CreationExtras extras, Qualifier qualifier, Scope scope,
            Function0 parameters) {
        return (T) GetViewModelKt.resolveViewModel(modelClass, store, key, extras, qualifier, scope, parameters);
    }
}
