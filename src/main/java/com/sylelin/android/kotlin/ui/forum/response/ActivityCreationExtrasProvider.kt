/*
 * Supplies CreationExtras for a view model lookup: the caller's producer result when given and
 * non-null, otherwise the host activity's default extras.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
