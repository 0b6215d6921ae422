/*
 * Refreshes the fragment's notification button whenever a NotificationLevel is emitted. The level
 * itself is ignored, so the fragment must read the current state on its own.
 */
package com.sylelin.android.kotlin.ui.forum.home

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshNotificationOnLevel(
    private val fragment: ForumHomeFragment
) : FlowCollector<NotificationLevel> {
    override suspend fun emit(value: NotificationLevel) {
        fragment.refreshNotificationButtonView()
    }
}
