/*
 * Shows search results in a RecyclerView as header rows and topic cards, and lets ListAdapter diff
 * submitted lists with a shared callback. getItemViewType maps each state to type 1 or 2.
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder branches on the
 * holder's class, so a header is bound in a MenuViewHolder and an item in a TopicViewHolder. Topic
 * cards take their color, click action, image and title from a TopicListItem.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding
import app.clicks.ActionClickListener
import app.forum.action.SearchNavCallback
import app.search.SearchListHeader
import app.search.SearchListItem
import app.search.SearchListUiState
import app.timeline3.TimelineDiffCallback
import app.ui2.Dispatcher
import app.views.ViewFinder as Utils
import com.bumptech.glide.Glide
import ui.menu.MenuViewHolder

/**
 * 搜尋列表的 Adapter：
 * - Header：顯示標題列
 * - Item：顯示主題卡片（背景色、圖片、標題）
 */
class SearchListAdapter(private val listener: SearchNavCallback) :
    ListAdapter<SearchListUiState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * This when has no else branch, so it compiles only because SearchListUiState is sealed with
     * these two subclasses; the numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SearchListHeader -> 1
        is SearchListItem<*> -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuViewHolder -> {
                // The cast holds because RecyclerView reuses holders per view type, and type 1
                // positions only ever get a MenuViewHolder.
                val item = getItem(position) as SearchListHeader
                holder.bind(item.title, item.subtitle)
            }

            is TopicViewHolder -> {
                val item = getItem(position) as SearchListItem<*>
                // Any Item whose data is not a TopicListItem throws ClassCastException
                // here.
                val data = item.data as TopicListItem
                val binding = holder.binding
                (binding.parent as CardView).let {
                    it.setCardBackgroundColor(data.backgroundColor)
                    // A new listener is set on every bind with code 11, this holder and the
                    // current data, so a recycled card never keeps the previous item's data.
                    it.setOnClickListener(ActionClickListener(11, holder, data))
                }
                (binding.ready as ImageView).let {
                    Glide
                        .with(it.context)
                        .load(data.imageUrl)
                        .into(it)
                }
                (binding.cache as TextView).text = data.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> {
                val binding = TitleSubtitleBinding.inflate(inflater, parent)
                return MenuViewHolder(binding, null)
            }

            2 -> {
                // 手動綁定主題卡片版面，缺少子 View 時拋出例外
                val view = inflater.inflate(2131493217, parent, false)
                val cardView = view as CardView
                // missingId follows the child being looked up, so the exception names the first
                // one not found: the image view, or the text view once the image was found.
                var missingId = 2131296887
                val imageView = Utils.findChildViewById(view, 2131296887) as ImageView?
                if (imageView != null) {
                    missingId = 2131297506
                    val textView = Utils.findChildViewById(view, 2131297506) as TextView?
                    if (textView != null) {
                        val binding = Dispatcher(cardView, cardView, imageView, textView)
                        return TopicViewHolder(binding, listener)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    companion object {
        /**
         * The compiler does not check that TimelineDiffCallback(4) can handle SearchListUiState; a
         * mismatch surfaces only when DiffUtil compares items.
         */
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = TimelineDiffCallback(4) as DiffUtil.ItemCallback<SearchListUiState>
    }
}
