package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's resolveViewModel, under the name the app's lazy view-model producers call it by. */
object ViewModelResolver {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        modelClass: KClass<T>,
        store: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(modelClass, store, key, extras, qualifier, scope, parameters)
}
