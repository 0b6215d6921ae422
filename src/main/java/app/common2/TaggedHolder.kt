package app.common2

import android.widget.TextView
import com.sylelin.android.data.bookmark.Bookmark
import com.sylelin.android.data.bookmark.Tag
import com.sylelin.android.data.sylelin.SylelinListener
import com.sylelin.android.data.sylelin.SylelinResult
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import com.sylelin.android.ui.timeline.PasteViewer
import retrofit2.Converter as BodyConverter
import kotlinx.serialization.DeserializationStrategy as Deserializer
import okhttp3.ResponseBody as HttpBody
import kotlinx.serialization.StringFormat as JsonCodec
import java.util.ArrayList
import app.profile.model.UserAccount
import com.sylelin.android.data.plurker.PlurkerListener
import com.sylelin.android.data.plurker.PlurkerResult
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity
import loader.BitmapLoader
import app.forum.article.JoinButtonListener
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import response.ArticleViewHolder

// Small multi-purpose holder; `kind` selects which of the behaviours below applies.
class TaggedHolder : SylelinListener, PlurkerListener, BodyConverter<Any, Any?>, JoinButtonListener {
    /**
     * Each constructor sets its own kind: 2 bookmark activity, 20 list copy; the others take it
     * from the caller (13 a billing result with its purchases, 25 a paste, 27 a response body
     * converter).
     */
    @JvmField
    var kind: Int = 0
    /**
     * What first and second hold depends on kind, so a method used with the wrong kind fails with
     * ClassCastException.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes second before first. The Boolean only separates this overload from the three-argument
     * one and is not stored.
     */
    constructor(kind: Int, second: Any?, first: Any?, marker: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(list: ArrayList<*>, values: IntArray) {
        this.kind = 20
        // The list is copied, so later changes to the caller's list are not seen. The values array
        // is kept by reference.
        val copy = ArrayList<Any?>()
        second = copy
        copy.addAll(list)
        first = values
    }

    constructor(activity: BookmarkTimelineActivity) {
        this.kind = 2
        second = activity
        first = null
    }

    override fun convert(value: Any): Any? {
        val body = value as HttpBody
        val loader = first as Deserializer<*>
        // The whole body is read into one string before decoding.
        val text = body.string()
        return (second as JsonCodec).decodeFromString(loader, text)
    }

    override fun onSylelinFinish(result: SylelinResult?) {
        (second as PasteViewer).pasteText.text = result!!.pasteContent
        (first as TextView).setText(result!!.pasteContent)
    }

    // Kind 28: the join button of the popup over a forum article (first the article's holder,
    // second the article) joins the article's forum.
    override fun onJoinButtonClick() {
        val forumId = (second as ArticleEntity).forumId ?: return
        (first as ArticleViewHolder).clickListener.joinForum(forumId)
    }

    override fun onSylelinFail(result: SylelinResult?) {
    }

    override fun onSylelinCancel(result: SylelinResult?) {
    }

    // Kind 4: the plurker timeline's menu blocked the plurker (first the account shown, second the
    // screen). The account the screen shows now, with the profile it loaded, is marked blocked and
    // shown again, so the header follows.
    override fun onPlurkerFinish(result: PlurkerResult) {
        val plurker = Plurker.from((second as PlurkerTimelineActivity).viewModel.plurkerInfoFlow.value as UserAccount)
        plurker.profile?.isBlocked = true
        (second as PlurkerTimelineActivity).viewModel.plurkerInfo.o(BitmapLoader.fromPlurker(plurker))
    }

    // A block that fails or is cancelled leaves the account as it was.
    override fun onPlurkerFail(result: PlurkerResult) {
    }

    override fun onPlurkerCancel(result: PlurkerResult) {
    }

    // Deletes the tag held in `first`, or renames it to newName
    fun onTagEdited(newName: String?, deleted: Boolean) {
        val empty = emptyList<Tag>()
        val activity = second as BookmarkTimelineActivity
        if (deleted) {
            val viewModel = activity.viewModel
            val tagName = first as String
            for (bookmark in viewModel.bookmarkCache.values) {
                (bookmark as Bookmark).deleteTag(tagName)
            }
            val tags = viewModel.selectedTagsState
            val list = (tags.value as List<Tag>?) ?: empty
            val remaining = ArrayList<Tag>()
            for (tag in list) {
                // Tags match case-insensitively. If newName is null and nothing was deleted,
                // nothing changes.
                if (!tag.displayName.equals(tagName, ignoreCase = true)) {
                    remaining.add(tag)
                }
            }
            tags.value = remaining
            viewModel.rebuildLoadedItems()
        } else if (newName != null) {
            val viewModel = activity.viewModel
            val tagName = first as String
            val tag = Tag(newName)
            for (bookmark in viewModel.bookmarkCache.values) {
                (bookmark as Bookmark).updateTagName(tagName, tag)
            }
            val tags = viewModel.selectedTagsState
            val list = ((tags.value as List<Tag>?) ?: empty).toMutableList()
            list.forEachIndexed { index, existing ->
                if (existing.displayName.equals(tagName, ignoreCase = true)) {
                    list[index] = tag
                }
            }
            tags.value = list
            viewModel.rebuildLoadedItems()
        }
    }

}
