/*
 * Supplies CreationExtras in order: the producer's non-null result, then the lazy owner's default
 * extras if it offers a default factory, else CreationExtras.Empty.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider constructor(private val extrasProducer: Function0<CreationExtras?>?, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    
    override operator fun invoke(): CreationExtras {
        // Reading owner.value here resolves the lazy owner on first use.
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
