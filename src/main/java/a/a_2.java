package a;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Koin helpers under their minified name: view models resolved through Koin, and the Android context of a scope. */
public final class a_2 {
    private a_2() {
    }

    /** The view model of that class in store, created by Koin from scope on first use (Koin's resolveViewModel). */
    public static <T extends ViewModel> T A(KClass<T> modelClass, ViewModelStore store, String key, CreationExtras extras,
                                            Qualifier qualifier, Scope scope, Function0<? extends ParametersHolder> parameters) {
        return GetViewModelKt.resolveViewModel(modelClass, store, key, extras, qualifier, scope, parameters);
    }

    /** The same, for a scope as the app's code holds it (Je.a_2). */
    public static <T extends ViewModel> T A(KClass<T> modelClass, ViewModelStore store, String key, CreationExtras extras,
                                            Qualifier qualifier, Je.a_2 scope, Function0<? extends ParametersHolder> parameters) {
        return GetViewModelKt.resolveViewModel(modelClass, store, key, extras, qualifier, scope.scope, parameters);
    }

    /** The Android context that the application gave Koin (androidContext()). */
    public static Context k(Je.a_2 scope) {
        return ModuleExtKt.androidContext(scope.scope);
    }
}
