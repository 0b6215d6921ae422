/*
 * Shows the hot keywords section from a list of SearchListUiState rows. getItemViewType turns a
 * header into type 1 and an item into type 2. onCreateViewHolder builds the holder for that type,
 * and onBindViewHolder casts the row back to its data. DiffUtil compares rows with one shared
 * TimelineDiffCallback.
 */
package app.search.keyword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding
import app.forum.action.FragmentRef
import app.forum.action.SearchNavCallback
import app.search.SearchListHeader
import app.search.SearchListItem
import app.search.SearchListUiState
import app.timeline3.TimelineDiffCallback
import com.google.android.flexbox.FlexboxLayout
import com.sylelin.android.R
import ui.menu.MenuViewHolder

/**
 * The hot keywords section of the search page: a header (type 1) whose hint line, when tapped,
 * goes on through listener, and one row of keyword labels (type 2).
 */
class KeywordAdapter(
    private val listener: SearchNavCallback,
    private val fragmentRef: FragmentRef,
) : ListAdapter<SearchListUiState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * SearchListUiState is sealed, so this when needs no else branch. These numbers must match the
     * cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SearchListHeader -> 1
        is SearchListItem<*> -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses by holder class, not view type, so a holder of any other class is left unbound.
        when (holder) {
            is MenuViewHolder -> {
                val header = getItem(position) as SearchListHeader
                holder.bind(header.title, header.subtitle)
            }
            is KeywordRowHolder -> {
                val item = getItem(position) as SearchListItem<*>
                // Every SearchListItem given to this adapter must carry a KeywordListItem, or this
                // cast throws ClassCastException.
                holder.bind(item.data as KeywordListItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType returns only 1 or 2, so the else branch is reached only if those numbers
        // drift apart.
        return when (viewType) {
            1 -> MenuViewHolder(TitleSubtitleBinding.inflate(inflater, parent), listener)
            2 -> {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val chips = inflater.inflate(R.layout.search_keyword_row, parent, false) as FlexboxLayout
                KeywordRowHolder(chips, fragmentRef)
            }
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    companion object {
        /**
         * The cast is unchecked, so the callback's comparisons must accept SearchListUiState rows.
         */
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = TimelineDiffCallback(2) as DiffUtil.ItemCallback<SearchListUiState>
    }
}
