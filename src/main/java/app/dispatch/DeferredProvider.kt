package app.dispatch

import android.content.Context
import android.graphics.ImageDecoder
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
import app.clicks.CountryCodeSelector
import app.drawable.CircleBackgroundDrawable
import app.editor.ResponseBinder
import app.editor.input2.ThemeColors2
import app.editor.input2.TouchScrollMovement
import app.emoticon.data.EmoticonPagingSource
import app.emoticon.picker.EmoticonItem
import app.article.EventHandler
import app.forum.article.ForumTableView
import app.forum.article.SylelinContentCell
import app.friends.MultiTextWatcher
import app.sylelin.cell.SylelinCellHost
import app.sylelin.cell.SylelinCellViewHolder
import app.dispatch5.SylelinViewHolder
import app.profile.model.SylelinEntity
import app.register.EditorActionListener
import app.sheet.ItemListView
import app.sheet.SylelinDetailView
import app.sheet.ReplurkSheet
import app.sheet.TagSelectorView
import app.ui.state.UiState
import app.util.StringHelper
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity
import com.sylelin.android.kotlin.settings.verify_phone_number.view.custom.CustomAutoCompleteTextView
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment
import com.sylelin.android.util.view.SylelinTextButton
import pl.droidsonroids.gif.GifImageView
import java.nio.Buffer
import java.nio.ByteBuffer

// Runs one of several deferred actions picked by caseIndex; the argument types depend on the index.
class DeferredProvider(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {

    /**
     * Each branch casts arg1 and arg2 to the types it expects, so a mismatched pair throws
     * ClassCastException. Any index without a branch, negatives included, falls to the
     * EventHandler case.
     */
    override fun invoke(): Any? = when (caseIndex) {

        0 -> {
            val holder = arg1 as DispatcherHolder
            val key = arg2 as String
            val value = EmoticonPagingSource(holder.config, key)
            value
        }

        1 -> {
            val holder = arg1 as DispatcherHolder
            val key = arg2 as List<*>
            val value = EmoticonPagingSource(holder.config, key)
            value
        }

        2 -> (arg1 as CustomAutoCompleteTextView).setListSelection(
            (arg2 as CountryCodeSelector).adapter.value.selectedPosition
        )

        // The trailing Unit makes this branch return Unit whatever the callback returns.
        3 -> {
            (arg1 as CallbackDispatcher).invoke(arg2 as EmoticonItem)
            Unit
        }

        4 -> com.bumptech.glide.f_2.C(Pair(arg1 as M2.f_2, arg2 as id.e_2))

        5 -> {
            val dispatcher = arg1 as Md.w_2
            // The size of dispatcher.a is passed in, and then every entry's name is added with
            // false, in list order.
            val value: Md.X_2 = Md.v_2(arg2 as String, dispatcher.a.size).apply {
                dispatcher.a.forEach { entry ->
                    m(entry.name, false)
                }
            }
            value
        }

        6 -> {
            val isSampled = arg2 as id.q_2
            val decoder = arg1 as N2.f_2
            T2.g_2.C(decoder.b, decoder.d).use { source ->
                val decoderSource = y5.b_2.y0(source, decoder.c, true) ?: run {
                    val bufferedSource = source.N()
                    bufferedSource.use { buf ->
                        buf.m(Long.MAX_VALUE)
                        buf.a().u.toInt().let { size ->
                            ByteBuffer.allocateDirect(size).also { buffer ->
                                while (!buf.a().i()) {
                                    // This keeps reading until buf.a().i() reports true; each read
                                    // appends at the buffer's current position.
                                    buf.a().read(buffer)
                                }
                                (buffer as Buffer).flip()
                            }
                        }
                    }.let(ImageDecoder::createSource)
                }
                // The enclosing use closes the source once decoding returns or throws.
                ImageDecoder.decodeDrawable(
                    decoderSource,
                    K2.w_2(decoder, isSampled, 1)
                )
            }
        }

        7 -> {
            val map = LinkedHashMap<String, Int>()
            val json = arg2 as Nd.c_2
            val descriptor = arg1 as Kd.g_2
            // Names are lowercased only when json.a.m is set and the descriptor kind is Kd.k.f.
            val ignoreCase = json.a.m && descriptor.c() == Kd.k.f
            Od.l_2.r(descriptor, json)
            for (index in 0 until descriptor.e()) {
                // singleOrNull yields null when an element has no Nd.v_2 or has more than one, and
                // then none of its alternative names are registered.
                descriptor.j(index).filterIsInstance<Nd.v_2>().singleOrNull()
                    ?.names
                    ?.forEach { name ->
                        Od.l_2.g(map, descriptor, if (ignoreCase) name.lowercase() else name, index)
                    }
                (if (ignoreCase) descriptor.f(index).lowercase() else null)?.let { lowercase ->
                    Od.l_2.g(map, descriptor, lowercase, index)
                }
            }
            // When no name was registered, the filled map is dropped and an empty map is returned.
            map.ifEmpty { emptyMap() }
        }

        8 -> {
            val holder = arg1 as SylelinCellViewHolder
            val cell = holder.owner as SylelinCellHost
            val entity = arg2 as SylelinEntity
            cell.actions.onItemMuted(entity)
            Unit
        }

        9 -> {
            val view = arg1 as SylelinViewHolder
            val entity = arg2 as SylelinEntity
            view.actions.onItemMuted(entity)
            Unit
        }

        10 -> AbuseReportManagementFragment.banMemberConfirmed(
            arg1 as AbuseReportManagementFragment,
            arg2 as AbuseReportEntity
        )

        11 -> {
            val binder = arg1 as ResponseBinder
            val entity = arg2 as SylelinEntity
            // With no responseListener set, the mute is silently dropped.
            binder.responseListener?.onItemMuted(entity)
            Unit
        }

        12 -> {
            val ctx = arg1 as Context
            val view = arg2 as TagSelectorView
            // With a null root the inflated layout has no parent, and the caller attaches it.
            val layout = LayoutInflater.from(ctx).inflate(R.layout.search_user_tag_layout, null) as ViewGroup
            view.titleTextView = layout.findViewById<TextView>(R.id.search_tag_title).apply {
                setTextColor(ThemeColors2.theme.color("table.item.foreground"))
            }
            view.tagListView = layout.findViewById<TextView>(R.id.search_tag_list).apply {
                movementMethod = TouchScrollMovement()
            }.also(view.views::add)
            // The selected-tag list starts hidden but is still tracked in view.views like the tag
            // list.
            view.selectedTagListView = layout.findViewById<TextView>(R.id.search_tag_selected_list).apply {
                movementMethod = TouchScrollMovement()
                visibility = View.GONE
            }.also(view.views::add)
            layout.findViewById<TextView>(R.id.search_tag_search_icon).apply {
                text = StringHelper.build(12, 0, "\uf001", "")
                setTextColor(ThemeColors2.theme.color("bookmarks.selector.selected.search.input.icon.foreground"))
            }
            view.inputView = layout.findViewById<EditText>(R.id.search_tag_input).apply {
                val gradient = CircleBackgroundDrawable(ctx).apply {
                    setColors(
                        ThemeColors2.theme.color("table.item.background"),
                        ThemeColors2.blendColors(-16777216, 0.1f, ThemeColors2.theme.color("table.item.background"))
                    )
                }
                background = gradient
                // Text and hint share one color, so the hint differs from typed text only by
                // content.
                ThemeColors2.theme.color("table.foreground").let { color ->
                    setTextColor(color)
                    setHintTextColor(color)
                }
                addTextChangedListener(MultiTextWatcher(12, view))
                setOnEditorActionListener(EditorActionListener(3, view))
            }
            layout.findViewById<SylelinTextButton>(R.id.search_tag_add).apply {
                setRoundBackgroundColor(ContextCompat.getColor(ctx, R.color.sylelin_red))
                setTextColor(-1)
                setOnClickListener(view.memberListener)
            }
            // The loading indicator starts hidden.
            view.loadingGif = layout.findViewById<GifImageView>(R.id.search_tag_loading).apply {
                visibility = View.GONE
            }
            layout
        }

        13 -> {
            val ctx = arg1 as Context
            val view = arg2 as ItemListView
            FrameLayout(ctx).apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                val listView = view.listView
                // addView throws IllegalStateException if listView already has a parent. This
                // branch works only while the list is detached.
                addView(listView)
                view.views.add(listView)
            }
        }

        14 -> {
            val ctx = arg1 as Context
            val view = arg2 as ReplurkSheet
            // Inflating with a null root discards the XML layout params, so they are set again on
            // the next line.
            val layout = LayoutInflater.from(ctx).inflate(R.layout.replurk_sheet_layout, null) as ViewGroup
            layout.layoutParams = ViewGroup.LayoutParams(-1, -2)
            view.itemReplurk = layout.findViewById(R.id.replurk_sheet_replurk)
            val listener = view.contentListener
            // Both sheet items share one listener, which has to tell them apart by the clicked
            // view.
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
            view.sylelinContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_sylelin)
            view.responseContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_responses)
            view.emptyContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_empty)
            view.errorContainer = layout.findViewById<ViewGroup>(R.id.sylelin_sheet_error)
            layout
        }

        16 -> {
            val ctx = arg1 as Context
            val component = arg2 as SylelinContentCell
            FrameLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                // If binding or contentBinding is null, the cast to non-null ViewGroup throws
                // rather than building a Scene.
                component.sceneA = Scene(this, component.binding?.value as ConstraintLayout? as ViewGroup)
                component.sceneB = Scene(this, component.contentBinding?.root as ConstraintLayout? as ViewGroup)
            }
        }

        17 -> {
            val ctx = arg1 as Context
            val view = arg2 as ForumTableView
            FrameLayout(ctx).apply {
                layoutParams =
                    ViewGroup.LayoutParams(-1, -2)
                // The list is submitted before the scenes are built, and it holds one title per
                // member in member order.
                view.adapter.value.submitList(
                    view.members.map { it.title }
                )
                // A null binding or dialogBinding makes the cast to View throw.
                view.sceneA = Scene(this, view.binding?.root as View)
                view.sceneB = Scene(this, view.dialogBinding?.root as View)
            }
        }

        else -> {
            (arg1 as EventHandler).invoke((arg2 as UiState).nickName)
            Unit
        }
    }
}
