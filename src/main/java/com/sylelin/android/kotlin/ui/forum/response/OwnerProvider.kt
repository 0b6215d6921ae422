/*
 * Wraps an owner-producing lambda as a Function0, calling the producer anew on every invoke with
 * no caching.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider constructor(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
