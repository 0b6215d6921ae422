/*
 * Shows a mixed list of search bar, header and member rows in a RecyclerView. ListAdapter diffs
 * each submitted list with DIFF_CALLBACK. getItemViewType maps each state subtype to a view type.
 * onCreateViewHolder inflates the matching binding and attaches that type's listener.
 * onBindViewHolder casts the item back to its subtype and binds it; the search bar row is never
 * bound with data.
 */
package com.sylelin.android.kotlin.ui.forum.member_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextBinding
import app.binding.MemberListItemBinding
import app.binding.SearchBarBinding
import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState

/**
 * Only itemListener is required; the search bar and header listeners default to null and are
 * passed on unchanged to their holders.
 */
class MemberListAdapter(
    private val searchBarListener: MemberListSearchBarListener? = null,
    private val headerListener: MemberListHeaderListener? = null,
    private val itemListener: MemberListItemListener,
) : ListAdapter<MemberListUiState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private const val VIEW_TYPE_SEARCH_BAR = 1
        private const val VIEW_TYPE_HEAD = 2
        private const val VIEW_TYPE_ITEM = 3
        /**
         * Headers and items match only when fully equal, so any field change is treated as a
         * remove plus an insert rather than an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MemberListUiState>() {
            override fun areItemsTheSame(
                oldItem: MemberListUiState,
                newItem: MemberListUiState,
            ): Boolean {
                return when {
                    oldItem is MemberListUiState.SearchBar && newItem is MemberListUiState.SearchBar -> true
                    oldItem is MemberListUiState.Header && newItem is MemberListUiState.Header ->
                        oldItem == newItem
                    oldItem is MemberListUiState.Item && newItem is MemberListUiState.Item ->
                        oldItem == newItem
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: MemberListUiState,
                newItem: MemberListUiState,
            ): Boolean {
                return when {
                    // The search bar always counts as unchanged, so a new list never rebinds it
                    // and the holder keeps its own state.
                    oldItem is MemberListUiState.SearchBar && newItem is MemberListUiState.SearchBar -> true
                    oldItem is MemberListUiState.Header && newItem is MemberListUiState.Header ->
                        oldItem == newItem
                    oldItem is MemberListUiState.Item && newItem is MemberListUiState.Item ->
                        oldItem == newItem
                    else -> false
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is exhaustive over the three subtypes, so adding a subtype forces a new branch
        // here.
        return when (getItem(position)) {
            is MemberListUiState.SearchBar -> VIEW_TYPE_SEARCH_BAR
            is MemberListUiState.Header -> VIEW_TYPE_HEAD
            is MemberListUiState.Item -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SEARCH_BAR -> {
                val itemViewBinding =
                    SearchBarBinding.inflate(inflater, parent, false)
                MemberListSearchBarViewHolder(itemViewBinding, searchBarListener)
            }
            VIEW_TYPE_HEAD -> {
                val itemViewBinding =
                    LinearTextBinding.inflate(inflater, parent, false)
                MemberListHeaderViewHolder(itemViewBinding, headerListener)
            }
            VIEW_TYPE_ITEM -> {
                val itemViewBinding =
                    MemberListItemBinding.inflate(inflater, parent, false)
                MemberListItemViewHolder(itemViewBinding, itemListener)
            }
            else -> {
                // This throws IllegalStateException, and only if getItemViewType returns a value
                // not handled above.
                error("Unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Search bar holders match no branch and are skipped.
        when (holder) {
            is MemberListHeaderViewHolder -> {
                // The cast holds because this holder was created for the view type that
                // getItemViewType derived from the item at this position.
                val model = getItem(position) as MemberListUiState.Header
                holder.bind(model)
            }
            is MemberListItemViewHolder -> {
                val model = getItem(position) as MemberListUiState.Item
                holder.bind(model)
            }
        }
    }
}
