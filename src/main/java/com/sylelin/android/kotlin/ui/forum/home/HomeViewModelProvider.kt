/*
 * Resolves ForumHomeViewModel through resolveViewModel from the ViewModelStore of whatever
 * ownerProducer returns. If that owner is the fragment itself, as HomeViewModelOwnerProducer
 * gives, the view model lives in the fragment's own store.
 */
package com.sylelin.android.kotlin.ui.forum.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.play_billing.y_2
import extras.CreationExtras2
import qualifier.Qualifier
import viewmodel.resolveViewModel

internal class HomeViewModelProvider(
    private val viewModelOwner: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras2?)?,
    private val parameters: (() -> Any)?
) : () -> ForumHomeViewModel {
    override fun invoke(): ForumHomeViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Unlike ActivityViewModelProvider, the owner is never asked for extras. Without
        // extrasProducer, the fragment's defaults are used.
        return resolveViewModel(
            clazz = ForumHomeViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = (extrasProducer?.invoke()
                ?: viewModelOwner.defaultViewModelCreationExtras),
            qualifier = qualifier,
            scope = y_2.v(viewModelOwner),
            parameters = parameters
        )
    }
}
