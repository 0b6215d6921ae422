/*
 * Returns the wrapped fragment itself, making it the view-model store owner.
 */
package com.sylelin.android.kotlin.ui.forum.home

import androidx.fragment.app.Fragment

internal class HomeViewModelOwnerProducer(
    private val viewModelOwner: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = viewModelOwner
}
