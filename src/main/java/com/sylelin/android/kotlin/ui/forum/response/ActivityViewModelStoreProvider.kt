/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity and its other fragments.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
