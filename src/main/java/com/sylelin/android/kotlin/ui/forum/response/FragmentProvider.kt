/*
 * Returns the same fragment it was built with on every call, for APIs that take a fragment
 * producer.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.fragment.app.Fragment

class FragmentProvider constructor(private val fragment: Fragment) : Function0<Fragment> {
    
    override operator fun invoke(): Fragment {
        return fragment
    }
}
