/*
 * Drives the RecyclerView lists of a dozen unrelated screens from one adapter. The constructor's
 * type code picks a branch in each of getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder, and every branch casts data to that screen's owner object or item list.
 * RecyclerView asks for the count first, then a view type per position, then a new holder for that
 * view type, and then binds the holder at that position. So the branches sharing a type code must
 * agree on the cast, on the list they read, and on the holder class. Codes 5, 6 and 8 use the row
 * position as the view type, so each fixed settings row gets its own holder. Codes that
 * getItemCount does not list fall through to its else branch and are read as a
 * NotificationSetting.
 */
package app.adapter

import account.AccountSettingHolder
import account.AccountSettingHolderOne
import account.AccountSettingHolderThree
import account.AccountSettingHolderTwo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui2.Dispatcher
import loader.BitmapLoader
import app.clicks.CallbackDispatcher
import clique.ui.CliqueMemberViewHolder
import app.editor.input2.ThemeColors2
import androidx.core.content.ContextCompat
import app.content.ContentItem
import app.drawable.CircleBitmapDrawable
import app.drawable.SelectionIndicatorDrawable
import app.emoticon2.EmoticonGridFragment
import app.emoticon2.EmoticonViewHolder
import app.friends.FriendSelectorViewHolder
import app.friends.SelectedFriend
import app.store.PlaceholderViewHolder
import com.squareup.picasso.Picasso as ImageLoader
import com.squareup.picasso.RequestCreator as ImageRequestCreator
import app.ui.items.ClipCopyListener
import app.ui.items.ItemData
import app.ui.items.ItemType
import app.ui.items.ItemViewHolder
import app.ui.items.LinkViewHolder
import app.ui.items.SwitchItemViewHolder
import app.ui.items.ThemeItemHolder
import app.util3.AppUtils
import app.forum.article.OnBoardingItem
import onboarding.OnBoardingViewHolder
import app.photopicker.PhotoInfo
import app.photopicker.ViewportViewHolder
import app.forum.action.BaseListFragment
import app.forum.action.PlurkerViewHolder
import prefs.AppPreferences
import app.blocklist.AnonymousFilterHolder
import app.blocklist.PlaceholderHolder
import app.blocklist.PrivacySwitchHolder
import app.blocklist.SettingRowHolder
import app.blocklist.TagsHolder
import app.blocklist.ToggleListener
import app.sheet.ItemListView
import app.sheet.ToolbarItemHolder
import tasks.UrlLoadTask
import app.emoticon.CenteredImageView

import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.internal.measurement.n2_2
import com.sylelin.android.R
import com.sylelin.android.data.emoticon.Emos
import com.sylelin.android.data.friends.Friend
import com.sylelin.android.data.plurker.Plurker
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.ui.setting.AnnouncementPage
import com.sylelin.android.kotlin.ui.setting.NotificationSetting
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity
import com.sylelin.android.ui.setting.PrivacySetting
import com.sylelin.android.ui.setting.TimelineSetting
import com.sylelin.android.ui.setting.account.AccountSetting
import com.sylelin.android.util.view.SylelinTextButton

import java.text.SimpleDateFormat

/** Adapter shared by several screens; [type] selects the screen and [data] holds its owner or items. */
class MultiTypeAdapter @JvmOverloads constructor(val type: Int, @JvmField var data: Any? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the row count for the screen chosen by type. List-backed screens report their
     * current list size, while types 5, 6 and 8 return fixed counts because their rows are a fixed
     * set built per position. Each branch casts data without checking, so passing the wrong owner
     * object throws ClassCastException here first.
     */
    override fun getItemCount(): Int {
        return when (type) {
            // One row per entry in the picker's orders list; onBindViewHolder uses each entry as
            // the key into labels.
            0 -> (data as QualifierPicker).orders.size
            // A null emoticon list gives zero rows instead of throwing.
            1 -> (data as EmoticonGridFragment).emoticons?.size ?: 0
            2 -> {
                val frag = (data as MultiFriendSelectorActivity)
                // The count must follow the same searchMode flag that onBindViewHolder reads; if
                // the two disagreed, bind would index into a list of a different length than the
                // one counted.
                if (frag.searchMode)
                    frag.filteredItems.size
                else
                    frag.allItems.size
            }
            3 -> (data as CliqueInfoManageActivity).members.size

            4 -> (data as BaseListFragment).items.size

            // Privacy screen has five fixed rows, positions 0 to 4, and each position becomes its
            // own view type: 0 is a switch, 1 a caption, and 2 to 4 are picker tables.
            5 -> 5

            // Timeline screen has four fixed rows, positions 0 to 3, matching the view types 0 to
            // 3 built in onCreateViewHolder.
            6 -> 4

            7 -> (data as List<PhotoInfo>).size

            // Account screen has three fixed rows, matching the three holder kinds built for view
            // types 0, 1 and anything else.
            8 -> 3

            9 -> {
                val activity = (data as ItemListView)
                // With no selected item the list is empty. Otherwise maxY picks the list shown: 1
                // reads image, 2 reads pointA, and any other value reads pointC. For example, maxY
                // = 2 with a four-string pointA gives four rows; a null list gives zero.
                val item = activity.selectedItem
                if (item == null)
                    0
                else {
                    val array =
                        when (item.maxY) {
                            1 -> item.image
                            2 -> item.pointA
                            else -> item.pointC
                        } as ArrayList<*>?

                    array?.size ?: 0
                }
            }
            10 -> (data as List<OnBoardingItem>).size

            11 -> (data as AnnouncementPage).items.size

            else -> (data as NotificationSetting).items.size
        }
    }

    /**
     * Supplies the viewType that onCreateViewHolder switches on. Type 1 always reports 1 and type
     * 2 always reports 0. Types 5, 6 and 8 report the position itself, type 12 reports the row's
     * ItemType ordinal, and every other screen uses the adapter default.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            // Emoticon grid uses a single view type; the type-1 create branch does not look at
            // viewType.
            1 -> 1

            // Always 0, which is the viewType that onCreateViewHolder maps to the clique-row
            // layout and FriendSelectorViewHolder.
            2 -> 0

            // The position doubles as the view type. For example, privacy row 3 yields view type
            // 3, which onCreateViewHolder maps to the friend-list picker's table.
            5 -> position
            6 -> position
            8 -> position
            // Rows map to layouts by enum ordinal, so reordering ItemType's constants changes
            // which layout each row gets. In the create branch, ordinals 0 to 2 get the toggle
            // layout, 4 gets the code-built title row, and any other ordinal gets the theme
            // header.
            12 -> ((data as NotificationSetting).items.get(position) as ItemData).itemType.ordinal
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Fills the holder created for this screen with the row at position. Each branch casts holder
     * and data to the classes its onCreateViewHolder branch produced; a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                (holder as QualifierViewHolder).let {
                    val qualify = data as QualifierPicker

                    // orders holds the keys. When labels has no string for a key, the label falls
                    // back to ":".
                    val labelStr =
                        qualify.labels.get(qualify.orders.get(position)) as String? ?: ":"

                    val code = qualify.orders.get(position)

                    // The holder stores the code, and the label's background colour comes from
                    // ThemeColors2.getThemeColor for that same code, so each row is coloured by
                    // its own code.
                    it.qualifier = code
                    it.blueLabel.let {
                        it.text = labelStr
                        it.setBackgroundColor(ThemeColors2.getThemeColor(code))
                    }
                }

            }
            1 -> {
                // Only EmoticonViewHolder rows are bound; any other holder is left unchanged.
                if (holder is EmoticonViewHolder) {
                    val viewHolder = holder
                    val container = holder.fragment
                    val emos = (data as EmoticonGridFragment).emoticons.get(position) as Emos?

                    if (viewHolder.emoticon != null) {
                        // A recycled holder that already showed an emoticon drops its drawable
                        // before the new emoticon is assigned. This keeps the previous row's image
                        // from staying in the holder while the new URL loads.
                        viewHolder.drawable = null
                    }
                    viewHolder.emoticon = emos

                    val imageView = viewHolder.imageView

                    // The image load is queued with post on the image view rather than run inline.
                    // A null entry skips the load entirely.
                    emos?.let {
                        val url = it.url
                        val callback = CallbackDispatcher(6, viewHolder)
                        val runnable = UrlLoadTask(imageView, url, callback, 1)
                        imageView.post(runnable)
                    }
                    // Rows at or after the fragment's dragOrigin are greyed with its grayFilter,
                    // and a negative dragOrigin turns greying off. For example, dragOrigin = 4
                    // greys adapter positions 4, 5 and 6 and clears the filter on 0 to 3. The
                    // filter is set or cleared on every bind because holders are recycled.
                    val ro = holder.adapterPosition

                    if (container.dragOrigin >= 0 && (ro >= container.dragOrigin)) {
                        imageView.setColorFilter(container.grayFilter)
                    } else {
                        imageView.setColorFilter(null)
                    }
                }
            }
            // Holders of other classes, such as the placeholder built for non-zero view types, are
            // skipped.
            2 -> if (holder is FriendSelectorViewHolder) {
                // This local shadows the adapter's data field. The list chosen below from
                // searchMode must be the same list getItemCount counted.
                val data = data as MultiFriendSelectorActivity

                val stub: SelectedFriend

                if (data.searchMode) {
                    stub = data.filteredItems[position] as SelectedFriend
                } else {
                    stub = data.allItems[position] as SelectedFriend
                }
                holder.item = stub

                // stub.type selects the row kind. A value of 1 is a single friend with an avatar
                // URL and nickname; any other value is drawn as a clique with its icon and member
                // strip.
                val type = stub.type


                val friend = stub.friend
                holder.avatar.let {
                    val clique = stub.clique
                    if (type == 1) {
                        it.load(friend.avatarUrl, true)
                    } else {
                        val iconDrawable = clique.clique.iconDrawable
                        // Clears pendingUrl and sets the clique's icon drawable directly instead
                        // of loading it by URL.
                        it.pendingUrl = ""
                        it.imageView.setImageDrawable(iconDrawable)
                    }
                }
                val name = stub.getDisplayName()

                holder.nameText.text = name


                // Checked state comes from the activity's selectedById, keyed by stub.key.
                // indexOfKey returns a negative number for absent keys, so any index of 0 or more
                // means selected. The state is set on every bind because a recycled checkbox keeps
                // its old state.
                val checked = holder.activity.selectedById.indexOfKey(stub.key) >= 0

                holder.checkBox.setChecked(checked)

                val nickname: String? = null
                val userIds: ArrayList<Friend>? = null

                val list = holder.cliqueMemberList

                val nicknameText = holder.nicknameText

                // Friend rows show the nickname and hide the member strip, and clique rows do the
                // reverse. Both visibilities are set each time because one holder can be reused
                // across the two row kinds.
                if (type == 1) {
                    nicknameText.text = if (type == 1) friend.nickName else nickname
                    nicknameText.visibility = View.VISIBLE

                    list.visibility = View.GONE
                } else {
                    list.visibility = View.VISIBLE

                    list.setMemberIdArray(if (type == 0) stub.clique.members as ArrayList<Friend> else userIds)
                    nicknameText.visibility = View.GONE
                }
            }
            // The second argument is false only for the last member; every earlier row gets true.
            3 -> {
                (holder as CliqueMemberViewHolder).bindFriend(
                    (data as CliqueInfoManageActivity).members.get(position) as Friend,
                    position != (data as CliqueInfoManageActivity).members.size - 1
                )
            }

            4 -> {
                val viewHolder = (holder as PlurkerViewHolder)

                val plurker = (data as BaseListFragment).items.get(position) as Plurker

                // True for every row but the last. The last row's separator is made INVISIBLE
                // rather than GONE, so that row keeps the separator's space in its layout.
                val isShowIndicator: Boolean = position != ((data as BaseListFragment).items.size - 1)


                viewHolder.plurker = plurker

                val imageUrl = plurker.bigImageUrl

                viewHolder.avatarView.load(imageUrl, true)

                viewHolder.nameView.text = plurker.displayName

                val nickname = n2_2.w("@", plurker.nickName)

                viewHolder.nicknameView.text = nickname


                // The about text is parsed as HTML, so markup in it is shown as styled spans
                // rather than as literal tags.
                val about: Spanned = Html.fromHtml(plurker.about)
                viewHolder.aboutView.text = about

                val visibility = if (isShowIndicator) View.VISIBLE else View.INVISIBLE
                viewHolder.separatorView.setVisibility(visibility)
            }

            5 -> {

                // Row 0 is the only row filled from user data: its switch is checked when the
                // profile's privacy equals "only_friends". Row 1 is static text and is not touched
                // here. Rows 2 to 4 only ask their picker to refresh its selection, because those
                // rows display the pickers' own table views.
                if (position == 0) {
                    (holder as PrivacySwitchHolder).let {
                        it.title.setText(R.string.profile_privacy_only_friend)
                        // The double-bang throws NullPointerException if the setting has no loaded
                        // user.
                        val isChecked =
                            (it.owner.data as PrivacySetting).user.user!!.profile.privacy.equals("only_friends")
                        it.toggle.setChecked(isChecked)
                        it.divider.visibility = View.GONE
                    }
                } else {
                    val setting = data as PrivacySetting
                    if (position == 2) {
                        setting.sylelinPrivacyPicker.updateSelection()
                    } else if (position == 3) {
                        setting.friendListPicker.updateSelection()
                    } else if (position == 4) {
                        setting.giftAcceptionPicker.updateSelection()
                    }
                }

            }

            // SettingRowHolder binds itself from the position, which is also its view type on this
            // screen.
            6 -> {
                (holder as SettingRowHolder).bind(position)
            }


            7 -> {

                // Each photo is loaded through Picasso as RGB_565, which uses two bytes per pixel
                // instead of four. It is resized to the holder's screen size, rotated by the
                // photo's orientation in degrees, and fitted with centerInside so the whole photo
                // stays visible without cropping. The calls before into only configure the same
                // request creator; into starts the load.
                if (holder is ViewportViewHolder) {
                    val viewportViewHolder = holder

                    val photoInfo: PhotoInfo = (data as List<PhotoInfo>)[position]

                    val binding = viewportViewHolder.binding

                    val loader = ImageLoader.get()
                    val requestCreator: ImageRequestCreator = loader.load(photoInfo.uri)
                    val config = Bitmap.Config.RGB_565
                    requestCreator.config(config)
                    requestCreator.resize(
                        viewportViewHolder.screenWidth,
                        viewportViewHolder.screenHeight
                    )
                    requestCreator.rotate(photoInfo.orientation.toFloat())
                    requestCreator.centerInside()
                    requestCreator.into(binding.v as ImageView)
                }

            }

            8 -> {

                (holder as AccountSettingHolder).bind(position)

            }

            // Uses the same maxY mapping as getItemCount and pairs each list with its own
            // selection index. 1 pairs image with minX, 2 pairs pointA with maxX, and other values
            // pair pointC with minY. For example, maxY = 1 and minX = 2 marks only row 2 as
            // selected.
            9 -> {
                (holder as ToolbarItemHolder).let {
                    val activity = data as ItemListView
                    val item = activity.selectedItem

                    // When no item is selected getItemCount returns 0, and this guard leaves the
                    // holder untouched.
                    if (item != null) {
                        val array =
                            when (item.maxY) {
                                1 -> item.image
                                2 -> item.pointA
                                else -> item.pointC
                            } as ArrayList<String>

                        val string = array.get(position)

                        val selectedPosition = when (item.maxY) {
                            1 -> item.minX
                            2 -> item.maxX
                            else -> item.minY
                        }

                        val selected = position == selectedPosition

                        it.labelView.text = string


                        // The icon's background must be a SelectionIndicatorDrawable or the cast
                        // throws. Setting selected alone does not redraw it, so invalidateSelf
                        // follows.
                        val background = it.iconView.background
                        val drawable = background as SelectionIndicatorDrawable
                        drawable.selected = selected
                        drawable.invalidateSelf()
                    }
                }

            }

            10 -> {
                (holder as OnBoardingViewHolder).let {
                    // Text and image come from the OnBoardingItem at this position. The binding's
                    // views are cast to the widget types the onboarding layout supplies, and the
                    // drawable is resolved through Resources.getDrawable without a theme.
                    val onBoardingItem = (data as List<OnBoardingItem>)[position]
                    val binding = it.binding
                    (binding.ready as TextView).setText(onBoardingItem.content)
                    (binding.cache as TextView).setText(onBoardingItem.title)
                    val avatarView = binding.pending as ImageView
                    avatarView.setImageDrawable(
                        avatarView.context.resources.getDrawable(
                            onBoardingItem.drawableId
                        )
                    )
                }
            }


            11 -> {
                val viewHolder = (holder as LinkViewHolder)
                val announcement =
                    (data as AnnouncementPage).items.get(position) as ContentItem

                // Every announcement row but the last shows its divider. itemCount re-reads the
                // AnnouncementPage list size, so with three items rows 0 and 1 show the divider
                // and row 2 hides it.
                val divider = if (position < itemCount - 1) View.VISIBLE else View.GONE

                viewHolder.url = announcement.url

                // Background and title colours are reapplied from the current theme on every bind,
                // not only when the holder is created.
                viewHolder.itemView.setBackgroundColor(ThemeColors2.theme.colorFor("table.item.background"))

                // An empty image string means no remote icon. In that case the bundled default
                // avatar is wrapped in a CircleBitmapDrawable and set directly, with pendingUrl
                // cleared; otherwise the icon view loads the URL. The default drawable must be a
                // BitmapDrawable or the cast throws.
                if (announcement.image.length == 0) {
                    val bitmap =
                        (viewHolder.itemView.context.getDrawable(R.drawable.avatar_default) as BitmapDrawable).bitmap
                    val placeholder = CircleBitmapDrawable(bitmap, -1)
                    viewHolder.iconView.let {
                        it.pendingUrl = ""
                        it.imageView.setImageDrawable(placeholder)
                    }
                } else {
                    viewHolder.iconView.load(announcement.image, true)
                }

                viewHolder.titleView.let {
                    val title = announcement.title
                    it.text = title
                    it.setTextColor(ThemeColors2.theme.colorFor("table.item.foreground"))
                }

                // A null publishTime leaves the subtitle null, which shows empty. Otherwise it is
                // formatted as year-month-day and hour:minute in the device's default locale and
                // time zone, with a new formatter built on each bind.
                val pubTime =
                    announcement.publishTime?.let {
                        SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)
                    }

                viewHolder.subtitleView.text = pubTime

                viewHolder.divider.setVisibility(divider)

            }

            else -> {

                (holder as ItemViewHolder).let {
                    // ItemViewHolder.bind receives this row and the next row's ItemType.
                    // elementAtOrNull gives null on the last row instead of throwing.
                    val data = data as NotificationSetting

                    val item = data.items.get(position) as ItemData

                    val next = data.items.elementAtOrNull(position + 1) as ItemData?

                    it.bind(item, next?.itemType)
                }

            }
        }
    }

    /**
     * Builds the holder for the screen's type and the viewType from getItemViewType. Some branches
     * inflate XML layouts, some assemble views in code, and some wrap views owned by data, such as
     * picker tables. Where a holder needs specific child views, each required id is looked up in
     * turn, and a NullPointerException naming the first missing id is thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val picker = data as QualifierPicker

                val view = TextView(picker.context).let {
                    // The 38 dp row height is converted to pixels with the picker's display
                    // metrics and truncated to an int; at density 2.0 that is 76 px.
                    val dp = 38.0f
                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dp,
                        picker.resources.getDisplayMetrics()
                    ).toInt()

                    it.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))

                    it.setTextColor(ContextCompat.getColor(picker.context, android.R.color.white))
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    it.gravity = Gravity.CENTER
                    it
                }
                return QualifierViewHolder(picker, view)

            }

            1 -> {
                val context = parent.context
                // The FrameLayout wrapper carries the grid's vertical spacing as top and bottom
                // padding. The image sits horizontally centred inside it at the fragment's
                // sizeSpec, so the cell size comes from the fragment rather than from a layout
                // file.
                val layout = FrameLayout(context)
                layout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                val fragment = data as EmoticonGridFragment
                val padding = fragment.gridSpacing

                layout.setPadding(0, padding, 0, padding)

                val centeredImageView = CenteredImageView(parent.context)
                val sizeSpec = fragment.sizeSpec
                val params =
                    FrameLayout.LayoutParams(sizeSpec.width, sizeSpec.height)

                params.gravity = Gravity.CENTER_HORIZONTAL

                centeredImageView.setLayoutParams(params)

                centeredImageView.setBackgroundColor(Color.TRANSPARENT)

                centeredImageView.setClickable(true)
                layout.addView(centeredImageView)



                return EmoticonViewHolder(fragment, layout)

            }
            2 -> {
                // viewType 0 inflates the clique row. Any other viewType gets an empty View inside
                // a PlaceholderViewHolder, which onBindViewHolder skips through its holder-class
                // check.
                if (viewType == 0) {
                    val item = n2_2.d(parent, R.layout.item_clique_row, parent, false)

                    return FriendSelectorViewHolder(data as MultiFriendSelectorActivity, item)
                }
                val view = View(parent.context).let {
                    PlaceholderViewHolder(it)
                }

                return view
            }

            3 -> {
                // Inflated with a null root, so layout_ attributes on the layout's root element
                // are not applied to the view.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.clique_member_item, null)
                return CliqueMemberViewHolder(data as CliqueInfoManageActivity, view, false)

            }
            4 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_plurker_row, parent, false)
                return PlurkerViewHolder(view)
            }

            5 -> {
                val context = parent.context

                // View types 0 to 4 equal the row positions. 0 is the only-friends switch row, 1
                // is a gift-acceptance caption inside a table row, and 2 to 4 wrap the three
                // pickers' tables. Any other view type yields null, and the trailing double-bang
                // throws.
                return when (viewType) {
                    0 -> {
                        val view = AppUtils.createTableRowWithSwitch(context)
                        PrivacySwitchHolder(this, view)
                    }

                    1 -> {

                        val view =
                            AppUtils.createTableRow(context)

                        val textView = TextView(context).let {
                            it.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            // The top padding is 4 dp computed from the setting's density; at
                            // density 3.0 that is 12 px.
                            it.setPadding(
                                0,
                                ((data as PrivacySetting).density * 4.0f).toInt(),
                                0,
                                0
                            )
                            it.setTextColor(ThemeColors2.theme.colorFor("body.foreground"))
                            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                            it.setText(R.string.profile_privacy_gift_accept)
                            it
                        }

                        view.addView(textView)
                        view.setBackgroundColor(ThemeColors2.theme.colorFor("body.background"))

                        // The table row's built-in separator is hidden for this caption row.
                        val divider = view.findViewById<View>(R.id.separator)

                        divider.visibility = View.GONE
                        PlaceholderViewHolder(view)

                    }

                    2 -> {
                        // The picker owns this view and the holder only wraps it; binding later
                        // calls updateSelection on the same picker.
                        val view = (data as PrivacySetting).sylelinPrivacyPicker.getTable()
                        PlaceholderViewHolder(view)
                    }

                    3 -> {
                        val view = (data as PrivacySetting).friendListPicker.getTable()
                        PlaceholderViewHolder(view)
                    }

                    4 -> {
                        val view = (data as PrivacySetting).giftAcceptionPicker.getTable()
                        PlaceholderViewHolder(view)
                    }

                    else -> null
                }!!
            }

            6 -> {
                val context = parent.context

                // density converts the dp values below into pixels. For example, the add button's
                // 10 dp side padding becomes 30 px at density 3.0.
                val density = context.resources.displayMetrics.density

                val padding = context.resources.getDimensionPixelSize(R.dimen.general_table_padding)

                // View types 0 to 3 match the four fixed timeline rows: the anonymous-filter
                // switch, the tag entry, the picker table and the reactions preference. Any other
                // value reaches the inner when, yields null, and makes the trailing double-bang
                // throw.
                return when (viewType) {

                    0 -> {

                        val view = AppUtils.createTableRowWithSwitch(context)

                        AnonymousFilterHolder(this, view)
                    }

                    1 -> {

                        val view =
                            AppUtils.createTableRow(context)
                        // The tag row stacks three views vertically: a caption, a second text view
                        // left without text here, and a single-line input whose keyboard action is
                        // Go. The stack and an Add button are both added to the same table row.
                        val container = LinearLayout(context).let {
                            it.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            it.setOrientation(LinearLayout.VERTICAL)
                            it
                        }


                        val text = TextView(context).let {
                            it.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            it.setTextColor(ThemeColors2.theme.colorFor("table.item.foreground"))
                            it.setPadding(0, padding, 0, padding)
                            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
                            it.gravity = Gravity.CENTER_VERTICAL
                            it.setText(R.string.setting_responses_existing_photo_tags)
                            it
                        }


                        val textView = TextView(context).let {
                            it.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            it.gravity = Gravity.CENTER_VERTICAL
                            it.setTextColor(ThemeColors2.theme.colorFor("table.item.action.foreground"))
                            it
                        }

                        val inputField = EditText(context).let {
                            it.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )

                            it.setBackgroundColor(ThemeColors2.theme.colorFor("table.item.background"))

                            it.setHint(R.string.setting_responses_tag_hint)
                            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                            it.setHintTextColor(ThemeColors2.theme.colorFor("table.item.action.foreground"))
                            it.setTextColor(ThemeColors2.theme.colorFor("table.item.foreground"))
                            it.setImeOptions(EditorInfo.IME_ACTION_GO)
                            it.setSingleLine(true)
                            it
                        }

                        container.addView(text)
                        container.addView(textView)
                        container.addView(inputField)

                        view.addView(container)

                        val paddingSmall = (10.0f * density).toInt()

                        val b = SylelinTextButton(context).let {
                            val params = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                (30.0f * density).toInt()
                            )

                            // RelativeLayout treats -1 as TRUE, so this pins the button to the
                            // row's right edge. The button is 30 dp tall with a 5 dp top margin.
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                            params.topMargin = (density * 5.0f).toInt()
                            it.layoutParams = params
                            it.applyColor(ThemeColors2.theme.colorFor("tint"))
                            it.setGravity(Gravity.CENTER)
                            it.setPadding(paddingSmall, 0, paddingSmall, 0)
                            it.setTextColor(Color.WHITE)
                            it.setText(R.string.action_add)
                            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                            it
                        }

                        view.addView(b)
                        TagsHolder(this, view)
                    }

                    2 -> {

                        // The row's view is the TimelineSetting picker's own table, wrapped
                        // without being built here.
                        val view = (data as TimelineSetting).pornPicker.getTable()
                        PlaceholderHolder(view, 0)

                    }

                    else -> when (viewType) {
                        // The reactions row requires a switch, a title and a summary, looked up in
                        // that order. Each failed lookup leaves missingId on the id that failed,
                        // so the thrown message names the first view not found. The root must be a
                        // ConstraintLayout.
                        3 -> {

                            val view = LayoutInflater.from(context)
                                .inflate(R.layout.preference_reactions, parent, false)

                            val layout = view
                            // id reported in the exception when a required child view is missing
                            var missingId = R.id.preference_reactions
                            val switch =
                                AppPreferences.findOptionalView(
                                    layout,
                                    R.id.preference_reactions
                                ) as SwitchCompat?

                            if (switch != null) {
                                missingId = R.id.title
                                val title =
                                    AppPreferences.findOptionalView(layout, R.id.title) as TextView?
                                if (title != null) {
                                    missingId = R.id.summary
                                    val summary = AppPreferences.findOptionalView(
                                        layout,
                                        R.id.summary
                                    ) as TextView?
                                    if (summary != null) {
                                        val rootView = layout as ConstraintLayout

                                        ThemeColors2.tintSwitch(switch)
                                        rootView.setBackgroundColor(ThemeColors2.theme.colorFor("table.item.background"))
                                        summary.setTextColor(ThemeColors2.theme.colorFor("table.item.foreground"))
                                        title.setTextColor(ThemeColors2.theme.colorFor("table.item.action.foreground"))

                                        // The checked state comes from
                                        // User.INSTANCE.showReactions(). It is set before the
                                        // ToggleListener is attached, so setting the initial value
                                        // does not fire the listener.
                                        switch.setChecked(User.INSTANCE.showReactions())
                                        switch.setOnCheckedChangeListener(
                                            ToggleListener(0, this, context)
                                        )
                                        return PlaceholderHolder(rootView, 1)
                                    }
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ${layout.getResources()
                                    .getResourceName(missingId)}"
                            )
                        }

                        else -> null
                    }

                }!!
            }

            // The viewport layout must contain the required image view and have a ConstraintLayout
            // root; if the image view is missing, a NullPointerException naming its id is thrown.
            7 -> {
                val layout =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewport_item, parent, false)
                val rootView = layout
                val view = AppPreferences.findOptionalView(layout, R.id.v) as ImageView?

                if (view == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${layout.getResources()
                            .getResourceName(R.id.v)}"
                    )
                } else {
                    val constraintLayout = rootView as ConstraintLayout
                    val viewportBinding = e1_2(16, constraintLayout, view)

                    return ViewportViewHolder(viewportBinding)
                }
            }

            8 -> {
                val activity = data as AccountSetting

                // viewType is the row position. 0 builds one edit-text row; 1 builds an edit-text
                // row stacked above a two-text row; any other value builds two two-text rows.
                // Branch 1 and the else branch return from inside their blocks, so this assignment
                // and the final return are only reached with branch 0's holder.
                val accountSettingHolder: AccountSettingHolder =
                    if (viewType == 0) {

                        val view = AppUtils.createTableRowWithEditText(activity)

                        AccountSettingHolderOne(this, view)
                    } else if (viewType == 1) {

                        LinearLayout(activity).let {
                            it.setOrientation(LinearLayout.VERTICAL)
                            it.setLayoutParams(
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )

                            val view0 = AppUtils.createTableRowWithEditText(activity)
                            val view1 = AppUtils.createTableRowWithTwoTexts(activity)

                            val editText =
                                (view0.findViewById<TextView>(R.id.title))

                            val text1 =
                                view1.findViewById<TextView>(R.id.title)

                            val text2 =
                                view1.findViewById<TextView>(R.id.action)

                            val view3 = view1.findViewById<View>(R.id.separator)


                            // Fills the titles before wrapping the rows: the first row gets the
                            // account-protection heading, and the second gets the auto-protect
                            // question with the none value. The second row's separator is hidden.
                            editText.setText(activity.getString(R.string.account_protection_title))

                            text1.setText(activity.getString(R.string.linked_acct_protect_auto_question))

                            text2.setText(activity.getString(R.string.settings_none))

                            view3.visibility = View.GONE

                            it.addView(view0)
                            it.addView(view1)

                            return AccountSettingHolderTwo(this, it)
                        }

                    } else {
                        val container = LinearLayout(activity)
                        container.orientation = LinearLayout.VERTICAL
                        container.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        val view1 = AppUtils.createTableRowWithTwoTexts(activity)
                        val view2 = AppUtils.createTableRowWithTwoTexts(activity)

                        val text1 = view1.findViewById<TextView>(R.id.title)
                        val text2 = view2.findViewById<TextView>(R.id.title)
                        val text3 = view2.findViewById<TextView>(R.id.action)
                        val divider2 = view2.findViewById<View>(R.id.separator)

                        // The first row gets the create-new title, and the second gets the manage
                        // title and subtitle. Only the second row's separator is hidden.
                        text1.text = activity.getString(R.string.linked_acct_create_new_tile)
                        text2.text = activity.getString(R.string.linked_acct_manage_tile)
                        text3.text =
                            activity.getString(R.string.linked_acct_manage_subtitle)

                        divider2.visibility = View.GONE
                        container.addView(view1)
                        container.addView(view2)

                        return AccountSettingHolderThree(this, container)

                    }

                return accountSettingHolder
            }

            9 -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image_toolbar_sticker, parent, false)

                // The inflated root must be a ViewGroup or the cast throws; the holder receives
                // the ItemListView that binding also reads.
                val rootView = itemView as ViewGroup

                val activity = data as ItemListView


                return ToolbarItemHolder(activity, rootView)


            }

            10 -> {

                val root = n2_2.d(parent, R.layout.onboarding_item, parent, false)

                val rootView = root
                // id reported in the exception when a required child view is missing
                var missingId = R.id.oval_1
                // Requires the oval_1, pager_action and textname views, checked in that order. The
                // first one absent is the id named in the exception, and the root must be a
                // LinearLayout.
                val oval1 = AppPreferences.findOptionalView(root, R.id.oval_1) as ImageView?

                if (oval1 != null) {
                    missingId = R.id.pager_action
                    val pagerAction = AppPreferences.findOptionalView(root, R.id.pager_action) as TextView?

                    if (pagerAction != null) {
                        missingId = R.id.textname
                        val textname = AppPreferences.findOptionalView(root, R.id.textname) as TextView?

                        if (textname != null) {
                            val linearLayout = rootView as LinearLayout
                            val onboardItemBinding =
                                Dispatcher(linearLayout, oval1, pagerAction, textname)

                            return OnBoardingViewHolder(onboardItemBinding)
                        }
                    }
                }

                throw NullPointerException(
                    "Missing required view with ID: ${root.getResources()
                        .getResourceName(missingId)}"
                )
            }

            11 -> {

                // Inflated against parent with attachToRoot false, so the root's layout attributes
                // apply while RecyclerView does the attaching.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.link_item, parent, false)

                return LinkViewHolder(view)
            }

            else -> {

                // viewType is the ItemType ordinal from getItemViewType. Ordinals 0, 1 and 2 share
                // the system-toggle layout, ordinal 4 is a title row built in code, and every
                // other ordinal, including 3, gets the theme-colour header layout.
                val context = parent.context

                val type = ItemType.ITEM

                return when (viewType) {

                    0, 1, 2 -> {

                        val view =
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_info_system_toggle, parent, false)

                        SwitchItemViewHolder(view)
                    }

                    4 -> {
                        val root = FrameLayout(context)

                        root.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                        val title = TextView(context)

                        title.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                        // The title text is read once, when the holder is created, not on each
                        // bind. The same string is handed to ClipCopyListener, so the listener
                        // holds the value captured at creation time.
                        val currentTitle = BitmapLoader.defaultTitle()
                        title.setText(currentTitle)

                        title.setTextColor(ThemeColors2.theme.colorFor("table.item.foreground"))

                        title.setPadding(20, 20, 20, 20)

                        title.setOnLongClickListener(
                            ClipCopyListener(
                                data as NotificationSetting, parent, currentTitle
                            )
                        )

                        root.addView(title)

                        root.setBackgroundColor(ThemeColors2.theme.colorFor("table.item.background"))

                        ThemeItemHolder(root)


                    }



                    else -> {

                        val itemView =
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.item_info_header_theme_color,
                                parent,
                                false
                            )

                        ThemeItemHolder(itemView)

                    }

                }


            }
        }
    }


}
