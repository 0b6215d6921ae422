/*
 * Shows one forum article with its responses and a response editor. onCreateView builds the
 * editor, the response adapter, the themed toolbar and header, and binds LiveData sources from
 * both view models plus two flow collectors to the view lifecycle. bindResponse,
 * bindResponseCountHeader and updateResponseNotice refill parts of that view when state changes.
 * Attaching photos is a chain: requestPhotoPermissions asks for missing permissions,
 * onRequestPermissionsResult calls it again, then PhotoSelectorActivity returns to
 * onActivityResult, which passes the URIs to the editor. binding and the editor are lateinit and
 * set in onCreateView, so every other method needs that to have run first.
 */
package app.response2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

import app.analytics.AnalyticsHelper
import app.article.ForumResponseViewModel
import app.binding.ToolbarScrollLayoutBinding
import app.browser.CounterBadge
import app.clicks.ActionClickListener
import app.clicks.FunctionObserver
import app.core.ScrollChangeListener
import app.callbacks.NotificationParams as DialogHelper
import app.dispatch4.Dispatcher
import app.editor.PosterInputView
import app.editor.input2.ThemeColors2
import app.emoticon2.EmoticonPicker
import app.emoticon2.EmoticonPickerListener
import app.forum.article.LikeUsersDialog
import app.forum.articles.ForumArticleKey
import app.forum.articles.ResponseListAdapter
import app.glide.FabScrollController
import app.sylelin.poll.PollClickListener as ViewActionListener
import app.sylelin.cell.SylelinCellViewHolder
import app.report.ErrorReporter
import app.ui.input.ViewLayoutListener
import app.model5.MaskVisibility
import prefs.AppPreferences as ViewUtils
import app.widget.ActionButtonBase as ToggleIconButton
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.n2_2
import com.sylelin.android.data.emoticon.Emos
import com.sylelin.android.data.sylelin.SylelinCellContentController
import com.sylelin.android.data.sylelin.SylelinContent
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity
import forum.ActivityViewModel
import forum.ForumNavigator as Navigator
import com.sylelin.android.util.view.SylelinTextButton
import kotlin.jvm.internal.Ref
import app.response2.ArticleActionClickListener as ArticleActionListener
import app.response2.ArticleActionHandler as ArticleClickListener
import app.response2.ForumRolePopupClickListener as AvatarClickListener
import app.response2.ForumUrlListener as ContentActions
import app.response2.ResponseActionHandler as ResponseAdapterCallbacks
import app.response2.ResponseClickListener as DialogActionHandler
import app.response2.ResponseUiObserver as StateObserver
import app.response2.SpanTouchListener as SylelinContentTouchListener
import app.util.toTimeRoundedString
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the emoticon picker callbacks by handing each one on to emoticonPanel.
 */
class ForumSylelinFragment : Fragment(), EmoticonPickerListener {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarScrollLayoutBinding

    /**
     * Koin scopes sylelinViewModel to this fragment. forumInfoViewModel is shared with the host
     * activity, so forum info and state outlive this fragment.
     */
    val sylelinViewModel: ForumResponseViewModel by viewModel()
    val forumInfoViewModel: ActivityViewModel by activityViewModel()
    /**
     * Built in onCreateView and keyed by the article id plus the forum link.
     */
    lateinit var responseAdapter: ResponseListAdapter
    lateinit var responseEditorLayoutController: PosterInputView
    /**
     * Taken from the editor's emoticonSelector. While it is null, the emoticon callbacks do
     * nothing and getEmoticon returns null.
     */
    var emoticonPanel: EmoticonPicker? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    @JvmField var navigator: Navigator? = null
    @JvmField var forumListController: LikeUsersDialog? = null
    /**
     * Replaced on every bindResponse call, so it holds the controller for the most recently bound
     * article content.
     */
    @JvmField var contentController: SylelinCellContentController? = null

    /**
     * Built once per fragment instance and given a reference to it.
     */
    val responseActions = ArticleClickListener(this)
    val contentActions = ContentActions(this)

    // Permissions that are not granted yet.
    val permissionsToRequest = mutableListOf<String>()
    /**
     * Ties the scroll view to the FAB. Created in onCreateView.
     */
    lateinit var scrollFabHelper: FabScrollController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the host activity if it implements Navigator, otherwise the parent fragment. If
        // neither is a Navigator, the cast throws and attaching fails.
        navigator = if (context is Navigator) {
            context
        } else {
            parentFragment as Navigator
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ToolbarScrollLayoutBinding.inflate(inflater, container, false)
        // The editor gets the header's rootView and the fragment root. Its tag string matches the
        // screen name logged in onResume.
        responseEditorLayoutController = PosterInputView(
            this@ForumSylelinFragment,
            (binding.headerState.root as LinearLayout).rootView,
            binding.root,
            "forum_sylelin"
        )
        // Configures the editor right after construction, before anything else reads from it.
        responseEditorLayoutController.apply {
            mentionHelper = Dispatcher(23, this@ForumSylelinFragment)
            qualifierView.isClickable = false
            hideEmoticons()
            updateHint(0)
        }
        // Must come after the editor is built, because the panel comes from it.
        emoticonPanel = responseEditorLayoutController.emoticonSelector

        val adapterCallbacks = ResponseAdapterCallbacks(this)
        // forumLink and articleId together form the adapter's key.
        val forumId = forumInfoViewModel.forumLink
        responseAdapter = ResponseListAdapter(
            adapterCallbacks,
            ForumArticleKey(sylelinViewModel.articleId, forumId)
        )

        val vBinding = binding

        // Setup Resources
        val color = ThemeColors2.theme.getColor("responses.background")
        // Colors come from named theme keys, so a theme change only needs new values for these
        // keys.
        vBinding.root.setBackgroundColor(color)

        val headerBgColor = ThemeColors2.theme.getColor("header.background")
        vBinding.toolbar.apply {
            setBackgroundColor(headerBgColor)
            ViewUtils.styleToolbar(this)
        }

        // Setup FAB Logic
        scrollFabHelper = FabScrollController(
            vBinding.scrollView,
            vBinding.fab
        )

        // The scroll listener is attached to the same scroll view the FAB controller watches.
        vBinding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))

        // Null when forumInfo has no value yet or its forum is null.
        val title = forumInfoViewModel.forumInfo.value?.forum?.title
        val forumTitle = n2_2.f(title, getString(2131886999))
        vBinding.secondaryText.text = forumTitle
        vBinding.secondaryText.setTextColor(ThemeColors2.theme.getColor("header.foreground"))

        // Responses RecyclerView
        binding.recyclerView.adapter = responseAdapter
        // Nested scrolling is off, so the enclosing scrollView does the scrolling. Its listener
        // and FAB controller were set above.
        binding.recyclerView.isNestedScrollingEnabled = false

        // TopBar
        val forumText: CharSequence = forumInfoViewModel.forumInfo.value?.forum?.title?.let {
            // The title is followed by two spaces and an icon span. With no title the text is
            // empty, but the view still gets its click listener.
            SpannableStringBuilder()
                .append("$it  ")
                .append(ErrorReporter.iconSpan(11, 0, "\uf04f", " "))
        } ?: ""
        binding.primaryText.apply {
            text = forumText
            setTextColor(ThemeColors2.theme.getColor("header.foreground"))
            // Inside apply, the middle argument this is the TextView, not the fragment.
            setOnClickListener(
                ActionClickListener(
                    13, this, this@ForumSylelinFragment
                )
            )
        }

        binding.imageView.let {
            val tintStateList = ColorStateList.valueOf(ThemeColors2.theme.getColor("header.foreground"))
            it.imageTintList = tintStateList
            // The same handler type is reused across the screen with indexes 0, 1, 2, 4 and 5.
            // Each click target gets its own index.
            it.setOnClickListener(DialogActionHandler(this, 0))
        }

        binding.cardView.let {
            val tintStateList = ColorStateList.valueOf(ThemeColors2.theme.getColor("tint"))
            it.setCardBackgroundColor(tintStateList)
            it.setOnClickListener(DialogActionHandler(this, 1))
        }

        val foreGround = ThemeColors2.theme.getColor("header.foreground")
        binding.subtitleText.setTextColor(foreGround)

        // Load-more button
        (binding.emptyState.loadMoreButton as SylelinTextButton).let {
            val backGround = ThemeColors2.theme.getColor("responses.loadMore.background")
            it.applyColor(backGround)
            it.setRoundBackgroundRadius(0.3f)
            it.setOnClickListener(DialogActionHandler(this, 2))
        }

        (binding.headerState.actionButton as SylelinTextButton).visibility = View.INVISIBLE

        (binding.headerState.contentLayout as LinearLayout).let {
            val backgroundColor = ThemeColors2.theme.getColor("responses.background")
            it.setBackgroundColor(backgroundColor)
        }
        // Runs on every layout pass of the tree under root for as long as it is registered.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(1, binding))

        // Observers
        val vm = sylelinViewModel
        val vm2 = forumInfoViewModel
        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is added again on the next onCreateView. Each StateObserver gets its own index from
        // 0 to 8.
        vm.responseListSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 0)))
        vm.prevTokenSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 1)))
        vm.articleSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 2)))
        vm.keywordSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 3)))
        vm.searchKeywordSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 4)))
        vm.directionSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 5)))
        vm.resultSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 6)))
        vm2.stateSource.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 7)))
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts a
        // fresh collect each time it is started again.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { PinnedFlowCollector(this@ForumSylelinFragment).collect() } }
        vm2.initialLoadState.observe(viewLifecycleOwner, FunctionObserver(3, StateObserver(this, 8)))
        // Works like the pinned collector: collection runs only while the view is at least
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { OtherFlowCollector(this@ForumSylelinFragment).collect() } }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from PhotoSelectorActivity or any other resume, so one visit can log
        // several screen views.
        AnalyticsHelper.logScreenView("forum_sylelin", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super, so the editor writes its own state into the same bundle.
        responseEditorLayoutController.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the emoticon panel is closed again when the user comes back from
        // another screen.
        responseEditorLayoutController.hideEmoticons()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment no longer holds it.
        navigator = null
    }

    /**
     * Three outcomes. Granted and email verified: the notice and overlay are both hidden. Not
     * granted: the notice shows the first string with handler 4, and the overlay is shown. Granted
     * but unverified: the notice shows the second string with handler 5, and the overlay is
     * hidden. The overlay's click listener is set in every case.
     */
    fun updateResponseNotice(isGranted: Boolean) {
        val dialogHelper = DialogHelper(this)
        val vBinding = binding
        val emailVerified = User.INSTANCE.isEmailVerified()
        val noticeView = vBinding.noticeLayout
        // Both conditions are needed to hide the notice. A verified user without the grant still
        // sees it.
        if (isGranted && emailVerified) {
            noticeView.visibility = View.GONE
        } else {
            noticeView.visibility = View.VISIBLE
            val noticeText = vBinding.noticeText
            if (!isGranted) {
                noticeText.text = getString(2131886642)
                noticeView.setOnClickListener(DialogActionHandler(this, 4))
            } else {
                noticeText.text = getString(2131887476)
                noticeView.setOnClickListener(DialogActionHandler(this, 5))
            }
        }
        val overlayView = vBinding.articleLayout.overlayView
        // The overlay depends only on isGranted, not on email verification.
        overlayView.visibility = if (isGranted) View.GONE else View.VISIBLE
        overlayView.setOnClickListener(ViewActionListener(this, dialogHelper, overlayView, 2))
    }

    fun requestPhotoPermissions() {
        // The list is a field reused across calls. Clearing it stops a repeat call from requesting
        // the same permissions twice.
        permissionsToRequest.clear()
        val sdkInt = Build.VERSION.SDK_INT
        // Which permissions are checked depends on the SDK level. On API 28 with nothing granted,
        // the list is read storage, write storage and camera. On API 30 it is read storage and
        // camera. On API 33 or higher it is camera and media images.
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            // Android 12 or lower: READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        if (sdkInt <= Build.VERSION_CODES.P) {
            // Android 9 or lower: WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }

        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 or higher: READ_MEDIA_IMAGES
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }

        // Any missing permission stops the picker here. It is opened only on a later call, once
        // nothing is missing.
        if (permissionsToRequest.size > 0) {
            // Request the permissions.
            requestPermissions(
                permissionsToRequest.toTypedArray(), 0
            )
        } else {
            // All permissions are granted, proceed with the photo picker.
            val intent = Intent(context, PhotoSelectorActivity::class.java)
            intent.putExtra(
                "multi_selection", true
            )
            // Request code 1 is the value onActivityResult checks for, and the multi_selection
            // extra asks the picker to allow several photos.
            startActivityForResult(intent, 1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Check if the user granted the permissions
        if (grantResults.isNotEmpty()) {
            // An empty grantResults means the request was interrupted, and nothing happens.
            // Otherwise a single denial is enough to show the toast.
            val allPermissionsGranted = grantResults.none { it == PackageManager.PERMISSION_DENIED }
            if (allPermissionsGranted) {
                // Permissions are granted, so we can proceed with the photo picker.
                requestPhotoPermissions()
            } else {
                Toast.makeText(
                    requireContext(), "Permission denied", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Left empty, so reordering emoticons has no effect on this screen.
     */
    override fun onEmoticonOrderChange(
        oldPos1: Int, oldPos2: Int, destPos: Int
    ) {
    }

    override fun onEmoticonClick(
        v: View, pos: Int, emos: Emos, emoString: Drawable
    ) {
        // A null panel makes the click a no-op.
        emoticonPanel?.onEmoticonClick(v, pos, emos, emoString)
    }

    /**
     * The panel's result is cast without a check. A null panel gives null.
     */
    override fun getEmoticon(pos: Int): List<Emos?>? {
        @Suppress("UNCHECKED_CAST")
        return emoticonPanel?.getEmoticon(pos) as List<Emos?>?
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1 is used. A cancelled picker, missing data or
        // a missing extra leaves the editor unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableArrayListExtra<Uri>(
                "selected_photo"
            )?.let {
                responseEditorLayoutController.addPictures(
                    it
                )
            }
        }
    }

    /**
     * Fills the article block from one ArticleEntity. Each click target gets an
     * ArticleActionListener with its own index from 0 to 6. The like button gets a
     * LikeClickListener that also carries the current like state. Calling it again rebinds every
     * view and replaces contentController.
     */
    fun bindResponse(
        sylelin: ArticleEntity,
        memberRole: ForumRole?,
        onResponseActions: ArticleClickListener,
        onContentActions: ContentActions
    ) {
        val entity = sylelin
        val role = memberRole
        val listener = onResponseActions
        val contentActions = onContentActions
        // A mutable holder that starts as null. It is given only to the avatar menu listener, so
        // whatever that listener keeps there stays for this binding.
        val menuHolder = Ref.ObjectRef<Any?>()
        val responseSearchBarBinding = binding.articleLayout

        val uiStateLayoutView = responseSearchBarBinding.rootLayout
        val rootBackGroundColor = ThemeColors2.theme.getColor("responses.background")
        uiStateLayoutView.setBackgroundColor(rootBackGroundColor)

        // Profile root layout
        (responseSearchBarBinding.contentLayout as ConstraintLayout).setOnClickListener(
            ArticleActionListener(
                listener, entity, 0
            )
        )

        // Profile Icon
        val avatar = entity.avatar ?: ""
        responseSearchBarBinding.iconView.let {
            // A null avatar becomes an empty string, so Glide shows the placeholder image instead.
            Glide.with(it).load(avatar).circleCrop().placeholder(2131230996)
                .into(it)
            it.setOnClickListener(
                ArticleActionListener(
                    listener, entity, 1
                )
            )
        }

        // Profile name textView
        var ownerColor = ThemeColors2.theme.getColor("sylelinContent.foreground")
        entity.displayColor?.let {
            // An empty value or exactly "000000" keeps the theme color. Otherwise "ff8800" becomes
            // "#ff8800". A malformed value makes Color.parseColor throw IllegalArgumentException.
            if (it.isNotEmpty() && it != "000000") {
                ownerColor = Color.parseColor("#$it")
            }
        }

        responseSearchBarBinding.dateView.let {
            it.setOnClickListener(
                ArticleActionListener(
                    listener, entity, 2
                )
            )
            it.setTextColor(ownerColor)
            it.text = entity.displayName
        }

        val member = ErrorReporter.iconSpan(16, 0, "\uf060", "")
        responseSearchBarBinding.countView.let {
            it.text = member
            // The icon is visible only for articles flagged isPorn.
            it.visibility = if (entity.isPorn) View.VISIBLE else View.GONE
        }

        // Posted-time
        val currentTime = entity.posted?.let {
            requireContext().run {
                toTimeRoundedString(this, it.toLong())
            }
        }
        (responseSearchBarBinding.shareView as TextView).let {
            it.text = currentTime
        }


        // Content Of the Sylelin
        val sylelinContent = entity.content
        responseSearchBarBinding.nameView.let {
            val detail = SylelinContent(
                sylelinContent,
                it.context,
                null
            )

            // LinkMovementMethod makes clickable spans in the content respond to taps. The custom
            // touch listener is then set on the same view.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setOnTouchListener(SylelinContentTouchListener(it, this, 0))

            val controller = SylelinCellContentController(
                it,
                contentActions
            )

            // The content object is built from the raw entity content with this view's context.
            // The controller is kept in contentController.
            controller.setContentObject(detail)
            contentController = controller

            val foreGroundColor = ThemeColors2.theme.getColor("sylelinContent.foreground")
            it.setTextColor(foreGroundColor)
        }

        responseSearchBarBinding.actionButton.let {
            it.setRoundBackgroundRadius(0.3f)

            val bg = ThemeColors2.theme.getColor("timeline.sylelin.pornLock.background")
            it.applyColor(bg)

            val textColor = ThemeColors2.theme.getColor("timeline.sylelin.pornLock.foreground")
            it.setTextColor(textColor)

            // If there is no user object, the comparison is false and the mask button stays
            // hidden.
            val porn = User.getUserObject()?.porn == MaskVisibility.SHOWING_WITH_MASK
            it.visibility =
                if (entity.isPorn && porn && entity.showPornMask) View.VISIBLE else View.GONE
            it.setOnClickListener(ArticleActionListener(listener, entity, 3))
        }

        // Mute button
        val muteIcon = ErrorReporter.iconSpan(13, 0, "\uf03d", "")
        val unmuteIcon = ErrorReporter.iconSpan(13, 0, "\uf03c", "")
        val foreGroundColor2 = SylelinCellViewHolder.foregroundColor
        val muteButton = ToggleIconButton(
            uiStateLayoutView,
            2131297464,
            muteIcon,
            unmuteIcon,
            foreGroundColor2
        )
        // A null isMute counts as not muted.
        muteButton.setChecked(entity.isMute == true)
        muteButton.setOnClickListener(ArticleActionListener(listener, entity, 4))

        // Response Button
        val responseButton = CounterBadge(
            uiStateLayoutView,
            (responseSearchBarBinding.responseLayout as RelativeLayout).id,
            (responseSearchBarBinding.responseIconView as TextView).id,
            ErrorReporter.iconSpan(13, 0, "\uf023", ""),
            responseSearchBarBinding.responseCountView.id,
            -12210113
        )
        responseButton.setCount(entity.responseCount)
        responseButton.setChecked(false)
        // A missing permission object or a null respondable flag leaves the button enabled.
        val respondable = entity.permission?.respondable ?: true
        (responseButton.view as TextView).isEnabled = respondable
        responseButton.setOnClickListener(ArticleActionListener(listener, entity, 5))

        // Like button
        val like = CounterBadge(
            uiStateLayoutView,
            responseSearchBarBinding.likeLayout.id,
            (responseSearchBarBinding.likeIconView as TextView).id,
            ErrorReporter.iconSpan(13, 0, "\uf01c", ""),
            (responseSearchBarBinding.likeCountView as TextView).id,
            -1555395
        )
        // The button is checked when the user's reactions contain the LIKE type. The count comes
        // from the reactionCount entry whose emoji matches, so an entry with count 5 shows 5. A
        // null list or no match shows 0.
        val isLike = entity.reactions?.any { it == ReactionsEnum.LIKE.type } == true
        like.setCount(entity.reactionCount?.find { it.emoji == ReactionsEnum.LIKE.type }?.count ?: 0)
        like.setChecked(isLike)
        like.setOnClickListener(
            LikeClickListener(
                listener, entity, isLike, 0
            )
        )

        // Coin button
        val comment = CounterBadge(
            uiStateLayoutView,
            responseSearchBarBinding.coinLayout.id,
            responseSearchBarBinding.coinIconView.id,
            ErrorReporter.iconSpan(13, 0, "\uf03f", ""),
            responseSearchBarBinding.coinCountView.id,
            -17580
        )
        comment.setCount(entity.coinCount)
        comment.setChecked(false)
        // enable the coin button only if the article is giftable
        val giftable = entity.permission?.giftable ?: true
        (comment.view as TextView).isEnabled = giftable
        comment.setOnClickListener(ArticleActionListener(listener, entity, 6))

        // Avatar menu
        val userId = entity.userId
        // Compares the author's id with the signed-in user's id. The result is passed to the
        // avatar menu listener.
        val mine = userId == User.INSTANCE.user?.id
        val imageView = responseSearchBarBinding.avatarView as AppCompatImageView

        imageView.setOnClickListener(
            AvatarClickListener(menuHolder, imageView, mine, entity, role, listener)
        )
    }

    /**
     * Builds the response-count line. A count of 3 gives the icon, the format string filled with
     * 3, two spaces and a chevron icon. A zero or negative count gives the icon and a second fixed
     * string. Both branches get the same click listener with the count and the article id.
     */
    fun bindResponseCountHeader(
        responseCount: Int, sylelinId: Long?
    ) {
        val size = 10
        val commentButtonText = ErrorReporter.iconSpan(
            size,
            0,
            "\uf023",
            " "
        )
        val memberCount = binding.emptyState.responseCountText as TextView

        val label = SpannableStringBuilder()
        // Only a positive count gets the formatted number and the chevron.
        if (responseCount > 0) {
            label.append(commentButtonText)
            val text = memberCount.context.resources.getString(2131886906)
            val sylelinButtonTooltip = String.format(text, responseCount)
            label.append(sylelinButtonTooltip)
            label.append("  ")
            val chevron = ErrorReporter.iconSpan(11, 0, "\uf053", " ")
            label.append(chevron)
            memberCount.text = label
        } else {
            label.append(commentButtonText)
            label.append(memberCount.context.resources.getString(2131886830))
            memberCount.text = label
        }
        // The listener is set in both branches, so tapping still works when there are no
        // responses.
        memberCount.setOnClickListener(MenuClickListener(responseCount, sylelinId, this))
    }

    companion object {
        /** Shows the notice and the article's mask for whether the user may respond (StateCollector). */
        @JvmStatic
        fun bindVerificationState(fragment: ForumSylelinFragment, isGranted: Boolean) =
            fragment.updateResponseNotice(isGranted)
    }
}
