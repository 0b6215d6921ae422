/*
 * Shows abuse report management state in a RecyclerView as a list of header rows and report rows.
 * Each row's state subtype picks its view type, which picks the layout and view holder, and
 * binding casts the item back to that subtype at the same position. Header holders get
 * headerListener and item holders get itemListener. ListAdapter diffs each submitted list on a
 * background thread using DIFF_CALLBACK.
 */
package com.sylelin.android.kotlin.ui.forum.abuse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.AbuseReportManagementItemBinding as AbuseReportItemBinding
import app.binding.TextPairBinding
import com.sylelin.android.kotlin.ui.forum.abuse.ui_state.AbuseReportManagementUiState

class AbuseReportManagementAdapter(
	private val headerListener: AbuseReportManagementHeaderListener,
	private val itemListener: AbuseReportManagementItemListener
) : ListAdapter<AbuseReportManagementUiState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else, so it must cover every subtype of the state; a new subtype needs a
     * branch here and in the diff callback.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AbuseReportManagementUiState.Header -> VIEW_TYPE_HEAD
            is AbuseReportManagementUiState.Item -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Each cast holds only because the holder was created for the view type of the item at this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AbuseReportManagementHeaderViewHolder -> {
                holder.bind((getItem(position) as AbuseReportManagementUiState.Header).filterTitle)
            }
            is AbuseReportManagementItemViewHolder -> {
                holder.bind((getItem(position) as AbuseReportManagementUiState.Item).data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants throws.
        return when (viewType) {
            VIEW_TYPE_HEAD -> {
                val binding = TextPairBinding.inflate(inflater, parent, false)
                AbuseReportManagementHeaderViewHolder(binding, headerListener)
            }
            VIEW_TYPE_ITEM -> {
                val binding = AbuseReportItemBinding.inflate(inflater, parent, false)
                AbuseReportManagementItemViewHolder(binding, itemListener)
            }
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

	companion object {
		private const val VIEW_TYPE_HEAD = 1

		private const val VIEW_TYPE_ITEM = 2

		/**
		 * Headers match by filterTitle alone. Items use full equality for both checks, so an item
		 * whose data changes counts as a different item and is removed and inserted rather than
		 * updated in place.
		 */
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AbuseReportManagementUiState>() {
			override fun areItemsTheSame(
				oldItem: AbuseReportManagementUiState,
				newItem: AbuseReportManagementUiState
			): Boolean {
				return when (oldItem) {
					is AbuseReportManagementUiState.Header -> {
						return (newItem is AbuseReportManagementUiState.Header) && (oldItem.filterTitle == newItem.filterTitle)
					}
					is AbuseReportManagementUiState.Item -> {
						return (newItem is AbuseReportManagementUiState.Item) && (oldItem == newItem)
					}
				}
			}

			override fun areContentsTheSame(
				oldItem: AbuseReportManagementUiState,
				newItem: AbuseReportManagementUiState
			): Boolean {
				return when (oldItem) {
					is AbuseReportManagementUiState.Header -> {
						return (newItem is AbuseReportManagementUiState.Header) && (oldItem.filterTitle == newItem.filterTitle)
					}
					is AbuseReportManagementUiState.Item -> {
						return (newItem is AbuseReportManagementUiState.Item) && (oldItem == newItem)
					}
				}
			}
		}
	}

}
