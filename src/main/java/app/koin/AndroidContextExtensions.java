package app.koin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin's view model lookup as the fragments' lazy view model lambdas call it
 * (app.timeline5.ViewModelFactoryLambda): the view model of modelClass in store, made by the Koin
 * scope when the store has none yet (a.a_2.A, Koin's resolveViewModel).
 */
public final class AndroidContextExtensions {
    private AndroidContextExtensions() {
    }

    public static <T extends ViewModel> T getViewModel(KClass<T> modelClass, ViewModelStore store, String key,
                                                       CreationExtras extras, Qualifier qualifier, Scope scope,
                                                       Function0<? extends ParametersHolder> parameters) {
        return a.a_2.A(modelClass, store, key, extras, qualifier, scope, parameters);
    }
}
