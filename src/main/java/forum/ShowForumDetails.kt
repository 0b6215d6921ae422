/*
 * Builds a LinkContent from the current forum's name, title and background image, stamped with the
 * current time, and collects the shortcut repository's fetch flow for it.
 */
package forum

import app.flow.LinkContent
import kotlinx.coroutines.flow.collect

internal class ShowForumDetails(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        // When forum info or any field is missing, that field becomes an empty string.
        val title = viewModel.forumInfo.value?.forum?.title.orEmpty()
        val name = viewModel.forumInfo.value?.forum?.name.orEmpty()
        val backgroundImage = viewModel.forumInfo.value?.forum?.backgroundImage.orEmpty()
        val linkContent = LinkContent(name, System.currentTimeMillis(), title, backgroundImage, false)
        viewModel.shortcutRepository.fetchShortcut(linkContent).collect()
    }
}
