/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached when invoked.
 */
package com.sylelin.android.kotlin.ui.forum.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityOwnerProducer(
    private val activityViewModelOwner: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = activityViewModelOwner.requireActivity()
}
