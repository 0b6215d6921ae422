/*
 * Shows menu options in a RecyclerView as clickable option rows and plain title rows.
 * getItemViewType maps each item class to type 0 or 1, onCreateViewHolder inflates the holder for
 * that type, and onBindViewHolder branches on the holder class and casts the item back to the
 * class that type came from.
 */
package menu.list

import com.sylelin.android.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.clicks.ActionClickListener
import app.clicks.CallbackDispatcher
import app.core.DelegatingHandler as FragmentHost
import app.menu.MenuOptionItem
import app.menu.MenuOptionTitleListItem
import app.menu.MenuOptionsListItem
import table.item.TableCellHolder
import table.item.TableRowHolder
import kotlin.NoWhenBranchMatchedException

class MenuOptionsAdapter constructor(
    @JvmField val clickListener: CallbackDispatcher
) : ListAdapter<MenuOptionItem, RecyclerView.ViewHolder>(ItemDiffCallback.INSTANCE as DiffUtil.ItemCallback<MenuOptionItem>) {

    /**
     * Types 0 and 1 must match the branches in onCreateViewHolder; any other item class throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MenuOptionsListItem -> 0
            is MenuOptionTitleListItem -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TableRowHolder -> {
                // The cast holds as long as type 0 rows are only created for MenuOptionsListItem.
                val item = getItem(position) as MenuOptionsListItem
                with(holder.item) {

                    // The listener is reset on every bind, so a recycled row acts on its current
                    // item.
                    root.setOnClickListener(ActionClickListener(15, holder, item))

                    text.text = item.title
                    text.setTextColor(holder.foregroundResId)
                    image.setImageResource(R.drawable.ic_navigate_next_24)
                    image.imageTintList = holder.tintList

                }
            }
            is TableCellHolder -> {
                val item = getItem(position) as MenuOptionTitleListItem
                // The title layout's root is taken as the TextView itself, matching the cast in
                // onCreateViewHolder.
                with(holder.cell.target as TextView) {
                    text = item.title
                    setTextColor(holder.foregroundResId)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding: ImageTextBinding =
                    ImageTextBinding.inflate(inflater, parent, false)
                // Option rows get a CallbackDispatcher built with this adapter; title rows get
                // none.
                TableRowHolder(binding, CallbackDispatcher(26, this))
            }
            1 -> {
                val binding: TextView =
                    inflater.inflate(R.layout.item_menu_option_title, parent, false) as TextView
                TableCellHolder(FragmentHost(15, binding))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
