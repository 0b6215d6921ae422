/*
 * Resolves ActivityViewModel through resolveViewModel, using the ViewModelStore of whatever owner
 * ownerProducer returns at call time. That store can therefore belong to a component other than
 * the fragment the provider was built with.
 */
package com.sylelin.android.kotlin.ui.forum.home

import androidx.activity.ComponentActivity as ExtrasOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.play_billing.y_2
import extras.CreationExtras2
import forum.ActivityViewModel
import qualifier.Qualifier
import viewmodel.resolveViewModel

internal class ActivityViewModelProvider(
    private val activityViewModelOwner: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras2?)?,
    private val parameters: (() -> Any)?
) : () -> ActivityViewModel {
    override fun invoke(): ActivityViewModel {
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        // Creation extras are chosen in this order: extrasProducer, then the owner's defaults when
        // it is a ComponentActivity, then the fragment's defaults. Qualifier and parameters pass
        // through unchanged, and scope is taken from y_2.v of the fragment.
        return resolveViewModel(
            clazz = ActivityViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = (extrasProducer?.invoke()
                ?: (owner as? ExtrasOwner)?.defaultViewModelCreationExtras
                ?: activityViewModelOwner.defaultViewModelCreationExtras),
            qualifier = qualifier,
            scope = y_2.v(activityViewModelOwner),
            parameters = parameters
        )
    }
}
