package app.dispatch

import androidx.paging.PagingSource
import app.emoticon4.EmoPackPagingSource
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity as EmoticonPack

/**
 * Builds the paging source of the whole emoticon pack list (kind 0, the only one: the hot packs,
 * page after page) over the store's emoticon source.
 */
class DefaultPagingSourceFactory(
    val kind: Int,
    private val store: DispatcherHolder
) : () -> PagingSource<String, EmoticonPack> {

    override fun invoke(): PagingSource<String, EmoticonPack> = EmoPackPagingSource(store.config)
}
