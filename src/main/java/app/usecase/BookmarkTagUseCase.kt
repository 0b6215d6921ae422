package app.usecase

import app.context2.ContextHolder
import app.context2.ItemSource
import app.context2.LoadSettingsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's bookmark tags, read from the server (GetTagsRequest) through the bookmark source the
 * container holds; BookmarkListViewModel keeps it as its tagSource.
 */
class BookmarkTagUseCase(private val source: ItemSource) {

    /** One value, the list of tags; a failed request ends the flow with its exception. */
    fun tagsFlow(): Flow<Any?> = flow {
        // The one ItemSource of the app is the ContextHolder the bookmark requests need.
        LoadSettingsFlow(source as ContextHolder)
    }
}
