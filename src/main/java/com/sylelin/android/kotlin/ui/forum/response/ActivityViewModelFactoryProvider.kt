/*
 * Supplies the host activity's default view model factory, read afresh on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
