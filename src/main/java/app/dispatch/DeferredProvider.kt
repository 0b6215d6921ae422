/*
 * Builds views and forwards events on demand. A DeferredProvider holds an index and two untyped
 * arguments, and only when invoked does it cast them to the types that index expects and run that
 * case. View-building cases return the new root and fill fields on the passed sheet or cell
 * object, while event cases return Unit. A wrong argument type for the index fails with
 * ClassCastException at invoke time, not at construction.
 */
package app.dispatch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.Scene
import app.clicks.CallbackDispatcher
import app.clicks.PhoneNumberFragment as CountryCodeSelector
import adapters.DropdownAdapter
import app.drawable.CircleBackgroundDrawable
import app.editor.ResponseBinder
import app.editor.input2.ThemeColors2
import app.editor.input2.TouchScrollMovement
import emoticon.EmoticonImageUiState as EmoticonItem
import app.article.EventHandler
import app.forum.article.ForumTableView
import app.ui.list3.SylelinContentAdapter
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity
import app.forum.article.SylelinContentCell
import app.friends.MultiTextWatcher
import app.sylelin.cell.PlurkerItemViewHolder as SylelinCellHost
import app.sylelin.cell.SylelinCellViewHolder
import app.dispatch5.SylelinViewHolder
import app.profile.model.SylelinEntity
import app.register.EditorActionListener
import app.sheet.ItemListView
import app.sheet.SylelinDetailView
import app.sheet.ReplurkSheet
import app.sheet.TagSelectorView
import v9.SylelinInfoListItemViewUiState as UiState
import app.report.ErrorReporter
import com.sylelin.android.R
import com.sylelin.android.kotlin.settings.verify_phone_number.view.custom.CustomAutoCompleteTextView
import com.sylelin.android.util.view.SylelinTextButton
import pl.droidsonroids.gif.GifImageView

// Runs one of several deferred actions picked by caseIndex; the argument types depend on the index.
class DeferredProvider(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {

    /**
     * The when ends in else, so any index not listed below, such as 0, 1, 4 or 10, runs the
     * nickname event rather than failing.
     */
    override fun invoke(): Any? = when (caseIndex) {

        // Highlights in the dropdown the row that the country-code adapter marks as selected;
        // invoke returns whatever setListSelection returns, which is Unit.
        2 -> (arg1 as CustomAutoCompleteTextView).setListSelection(
            ((arg2 as CountryCodeSelector).adapter.value as DropdownAdapter).selectedPosition
        )

        3 -> {
            (arg1 as CallbackDispatcher).invoke(arg2 as EmoticonItem)
            // Returns Unit explicitly so the result does not depend on what the dispatcher's
            // invoke returns.
            Unit
        }

        8 -> {
            val holder = arg1 as SylelinCellViewHolder
            // The mute goes to the owning cell's actions, so holder.owner must be a
            // SylelinCellHost here or the cast throws.
            val cell = holder.owner as SylelinCellHost
            val entity = arg2 as SylelinEntity
            cell.actions.onItemMuted(entity)
            Unit
        }

        9 -> {
            val view = arg1 as SylelinViewHolder
            val entity = arg2 as SylelinEntity
            // Same mute as case 8, but this holder carries its own actions instead of reaching
            // them through an owner.
            view.actions.onItemMuted(entity)
            Unit
        }

        11 -> {
            val binder = arg1 as ResponseBinder
            val entity = arg2 as SylelinEntity
            // With no pagingSource set, the mute is silently dropped.
            binder.pagingSource?.onItemMuted(entity)
            Unit
        }

        12 -> {
            val ctx = arg1 as Context
            val view = arg2 as TagSelectorView
            // Inflated with a null parent, so the XML root's layout params are not applied, and
            // unlike cases 14 and 15 none are set here.
            val layout = LayoutInflater.from(ctx).inflate(R.layout.search_user_tag_layout, null) as ViewGroup
            // Each child found is stored on the TagSelectorView so it can be reached later; only
            // the two tag lists are also added to view.views.
            view.titleTextView = layout.findViewById<TextView>(R.id.search_tag_title).apply {
                setTextColor(ThemeColors2.theme.color("table.item.foreground"))
            }
            view.tagListView = layout.findViewById<TextView>(R.id.search_tag_list).apply {
                movementMethod = TouchScrollMovement()
            }.also(view.views::add)
            view.selectedTagListView = layout.findViewById<TextView>(R.id.search_tag_selected_list).apply {
                movementMethod = TouchScrollMovement()
                // The selected-tag list starts hidden, as does the loading GIF below.
                visibility = View.GONE
            }.also(view.views::add)
            layout.findViewById<TextView>(R.id.search_tag_search_icon).apply {
                text = ErrorReporter.buildIconText(12, 0, "\uf001", "")
                setTextColor(ThemeColors2.theme.color("bookmarks.selector.selected.search.input.icon.foreground"))
            }
            view.inputView = layout.findViewById<EditText>(R.id.search_tag_input).apply {
                // The round background gets two colors: the item background, and that same color
                // blended 0.1f with -16777216.
                val gradient = CircleBackgroundDrawable(ctx).apply {
                    setColors(
                        ThemeColors2.theme.color("table.item.background"),
                        ThemeColors2.blendColors(-16777216, 0.1f, ThemeColors2.theme.color("table.item.background"))
                    )
                }
                background = gradient
                // Text and hint share one color, read once from the theme.
                ThemeColors2.theme.color("table.foreground").let { color ->
                    setTextColor(color)
                    setHintTextColor(color)
                }
                // Both listeners receive the TagSelectorView itself, so typing and editor actions
                // act on the same object that holds these views.
                addTextChangedListener(MultiTextWatcher(12, view))
                setOnEditorActionListener(EditorActionListener(3, view))
            }
            layout.findViewById<SylelinTextButton>(R.id.search_tag_add).apply {
                setRoundBackgroundColor(ContextCompat.getColor(ctx, R.color.sylelin_red))
                setTextColor(-1)
                // The add button reuses the view's shared memberListener rather than a listener of
                // its own.
                setOnClickListener(view.memberListener)
            }
            view.loadingGif = layout.findViewById<GifImageView>(R.id.search_tag_loading).apply {
                visibility = View.GONE
            }
            // Returns the inflated root; the TagSelectorView fields set above point into it.
            layout
        }

        13 -> {
            val ctx = arg1 as Context
            val view = arg2 as ItemListView
            FrameLayout(ctx).apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, as
                // in cases 14 to 17.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                val listView = view.listView
                // listView must not already have a parent, or addView throws
                // IllegalStateException, so invoking this case twice with the same ItemListView
                // fails that way.
                addView(listView)
                view.views.add(listView)
            }
        }

        14 -> {
            val ctx = arg1 as Context
            val view = arg2 as ReplurkSheet
            val layout = LayoutInflater.from(ctx).inflate(R.layout.replurk_sheet_layout, null) as ViewGroup
            layout.layoutParams = ViewGroup.LayoutParams(-1, -2)
            view.itemReplurk = layout.findViewById(R.id.replurk_sheet_replurk)
            // Both rows share contentListener, so that listener has to tell the two apart by the
            // clicked view.
            val listener = view.contentListener
            view.itemReplurk.setOnClickListener(listener)
            view.itemShareToSylelin = layout.findViewById(R.id.replurk_sheet_quote)
            view.itemShareToSylelin.setOnClickListener(listener)
            layout
        }

        15 -> {
            val ctx = arg1 as Context
            val view = arg2 as SylelinDetailView
            val layout = LayoutInflater.from(ctx).inflate(R.layout.sylelin_sheet_layout, null) as ViewGroup
            layout.layoutParams = ViewGroup.LayoutParams(-1, -2)
            // Only the four containers are captured, and nothing is added to them here.
            view.sylelinContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_sylelin)
            view.responseContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_responses)
            view.emptyContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_empty)
            view.errorContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_error)
            layout
        }

        16 -> {
            val ctx = arg1 as Context
            val component = arg2 as SylelinContentCell
            // The frame is returned with no children; content appears in it only when one of the
            // scenes is entered.
            FrameLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                // Both scenes use this frame as their root, so entering one swaps its layout in
                // place of the other; binding and contentBinding must be non-null, because a null
                // cast to ViewGroup throws.
                component.sceneA = Scene(this, component.binding?.value as ConstraintLayout? as ViewGroup)
                component.sceneB = Scene(this, component.contentBinding?.root as ConstraintLayout? as ViewGroup)
            }
        }

        17 -> {
            val ctx = arg1 as Context
            val view = arg2 as ForumTableView
            // Fills the adapter with one title per member, casting each member to RuleEntity so
            // any other type throws, then builds two scenes on this frame as in case 16 but from
            // binding and dialogBinding.
            FrameLayout(ctx).apply {
                layoutParams =
                    ViewGroup.LayoutParams(-1, -2)
                (view.adapter.value as SylelinContentAdapter).submitList(
                    view.members.map { (it as RuleEntity).title }
                )
                view.sceneA = Scene(this, view.binding?.root as View)
                view.sceneB = Scene(this, view.dialogBinding?.root as View)
            }
        }

        else -> {
            (arg1 as EventHandler).invoke((arg2 as UiState).nickName)
            // Passes only the nickname from the UI state to the handler, not the state itself.
            Unit
        }
    }
}
