/*
 * Refreshes the fragment's notification button on every Boolean emission, ignoring the emitted
 * value.
 */
package com.sylelin.android.kotlin.ui.forum.home

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshNotificationOnBoolean(
    private val fragment: ForumHomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.refreshNotificationButtonView()
    }
}
