/*
 * Shows a list of headers and shortcut rows in a RecyclerView. getItemViewType maps each
 * SearchListUiState to type 1 (header) or 2 (item), and onCreateViewHolder builds the matching
 * holder from that type. onBindViewHolder then picks the bind call by the holder's class.
 * DIFF_CALLBACK compares successive submitted lists.
 */
package app.shortcutlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding
import app.databinding.ItemAutoSubscribeBinding
import app.forum.action.FragmentHolder
import app.search.SearchListHeader
import app.search.SearchListItem
import app.search.SearchListUiState
import app.timeline3.TimelineDiffCallback
import ui.menu.MenuViewHolder

internal class ShortcutListAdapter(
    private val listener: FragmentHolder,
) : ListAdapter<SearchListUiState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when must cover every subtype of SearchListUiState, and its
        // numbers must match the cases in onCreateViewHolder.
        return when (getItem(position)) {
            is SearchListHeader -> 1
            is SearchListItem<*> -> 2
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is MenuViewHolder -> {
                // The cast relies on type 1 having produced a MenuViewHolder only for headers, so
                // a mismatch throws ClassCastException.
                with(getItem(position) as SearchListHeader) {
                    holder.bind(title, subtitle)
                }
            }
            is ShortcutViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                with(getItem(position) as SearchListItem<ShortcutListItemUiState>) {
                    holder.bindViewHolder(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = TitleSubtitleBinding.inflate(layoutInflater, parent)
                MenuViewHolder(binding, null)
            }
            2 -> {
                val binding = ItemAutoSubscribeBinding.inflate(layoutInflater, parent, false)
                ShortcutViewHolder(binding, listener)
            }
            else -> {
                // This is reached only for view types other than the two that getItemViewType
                // returns.
                throw IllegalStateException("Unknown view type $viewType")
            }
        }
    }

    internal companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = TimelineDiffCallback(3) as DiffUtil.ItemCallback<SearchListUiState>
    }
}
