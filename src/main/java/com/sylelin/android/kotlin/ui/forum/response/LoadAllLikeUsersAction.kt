/*
 * No-argument callback that calls getAllLikeUser on the fragment's view model each time it runs.
 */
package com.sylelin.android.kotlin.ui.forum.response

internal class LoadAllLikeUsersAction(private val fragment: ResponseFragment) : () -> Unit {
    
    override fun invoke() {
        fragment.viewModel.getAllLikeUser()
    }
}
