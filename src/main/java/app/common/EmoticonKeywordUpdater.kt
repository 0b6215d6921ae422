package app.common

/**
 * Updates the emoticon keyword in the repository.
 *
 */
suspend fun updateEmoticonKeyword(keyword: String, immediate: Int) {
    // The int argument is passed through as the group id.
    KoinAccess.resolveRepository()
        .appendEmoticon(
            keyword = keyword,
            groupId = immediate
        )
}
