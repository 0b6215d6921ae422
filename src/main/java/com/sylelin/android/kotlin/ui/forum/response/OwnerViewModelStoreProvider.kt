/*
 * Supplies the ViewModelStore of a lazily resolved owner; the first invoke forces the Lazy, and
 * later calls reuse the same owner.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    
    override operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
