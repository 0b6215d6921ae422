package app.common

suspend fun renameEmoticonKeyword(keyword: String, id: String) {
    // The id argument is stored as the entry's url.
    KoinAccess.resolveRepository().insertEmoticonAt(
        keyword = keyword, url = id
    )
}
