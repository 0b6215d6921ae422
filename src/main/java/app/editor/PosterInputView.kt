/*
 * Builds the poster's text input bar on top of EditorInputHost, theming its views and switching it
 * between a collapsed single row and an expanded panel. Both constructors call bindViews and then
 * loadUserInfo, because loadUserInfo reads userInfoLayout and qualifierView, which bindViews
 * assigns. The host's callbacks drive the layout. Leaving or entering the Hide input mode expands
 * or collapses the bar through setExpanded, which is guarded by the shared inputExpanded flag.
 * Editor height changes update the counter and the done button. pictureQuality and
 * inputController.uris together set the label and visibility of the picture option, and saveState
 * and restoreState carry both the quality and the qualifier across recreation.
 */
package app.editor

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import base.BaseActivity
import app.adapter.QualifierPicker
import app.dispatch3.AppDispatcher
import app.editor.input2.EditorInputHost
import app.editor.input2.ImMode
import app.editor.input2.ImageLoader
import app.editor.input2.ThemeColors2
import loader.BitmapLoader
import app.report.ErrorReporter
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout
import com.sylelin.android.preferences.AccountTokenStore
import com.sylelin.android.util.customDrawable.SylelinRoundDrawable
import com.sylelin.android.util.view.SylelinTextButton
import org.json.JSONObject
import androidx.core.content.ContextCompat

class PosterInputView : EditorInputHost {
	/**
	 * Icon size for the attach and emoticon icon texts. It must be declared before
	 * openEmoticonIcon and closeEmoticonIcon, because their initializers read it.
	 */
	private val iconSize = 20
	/**
	 * setInputEnabled clears this flag. While it is false, any move into or out of Hide mode that
	 * does not expand the bar collapses it.
	 */
	@JvmField var inputEnabled: Boolean = true
	/** Set by the screen that hosts the poster; the attach and done buttons hand it onShow and onDismiss. */
	@JvmField var mentionHelper: EditorActionListener? = null
	/** When set, attaching pictures skips the email-verified check. */
	@JvmField var emailCheckDisabled: Boolean = false
	/**
	 * The view handed to either constructor, assigned in bindViews. As a lateinit property, it
	 * throws if anything reads it before bindViews runs.
	 */
	private lateinit var rootLayout: ViewGroup
	/** The poster's own root (rootLayout is the host's CustomRootLayout); screens show and hide the poster by it. */
	@JvmField var rootLayout2: ViewGroup? = null
	private lateinit var userInfoLayout: ViewGroup
	private lateinit var inputLayout: ViewGroup
	private lateinit var iconsLayout: ViewGroup
	private lateinit var doneLayout: ViewGroup
	lateinit var qualifierView: SylelinTextButton
	private lateinit var actionToEmoticonView: TextView
	private lateinit var pictureOptionView: SylelinTextButton
	/**
	 * Set in loadUserInfo. Only premium users load a stored picture quality and get the picture
	 * option back in restoreState.
	 */
	private var isPremiumUser: Boolean = false
	/**
	 * Text size in sp while expanded, computed as BitmapLoader.getScale() + 1. A scale of 14 gives
	 * 15sp.
	 */
	private var baseTextSize = 0f

	/**
	 * Looks up the bottom separator in the activity window's decor view.
	 */
	constructor(activity: BaseActivity, rootLayout: View, screenName: String) : super(activity, screenName) {
		bindViews(rootLayout as ViewGroup, activity.window.decorView)
		loadUserInfo()
	}

	/**
	 * Looks up the bottom separator inside fragmentRootView instead of a window.
	 */
	constructor(fragment: Fragment, inputLayout: View, fragmentRootView: CustomRootLayout, screenName: String) :
		super(fragmentRootView, fragment, screenName) {
			bindViews(inputLayout as ViewGroup, fragmentRootView)
			loadUserInfo()
	}

	private lateinit var textCounterView: TextView
	private lateinit var doneActionView: SylelinTextButton

	/**
	 * When isVisible is true the done button is styled as Clear in the subtle color, otherwise as
	 * Post in the accent color. Fragment hosts need at least 300 before the counter shows,
	 * activity hosts 120.
	 */
	override fun onEditorHeightChanged(editorHeight: Int) {
		doneActionView.applyColor(if (isVisible) ThemeColors2.subtleColor else ThemeColors2.accentColor)
		doneActionView.text = context.getString(if (isVisible) R.string.clear else R.string.post)
		val minimumPostHeight = if (hostIsFragment) 300 else 120
		// Branch order matters. If panelHeight were 500 in an activity, 200 and 500 both show
		// "x/500" in the normal color with done enabled. 600 shows it in the accent color with
		// done disabled. 100 hides the counter and leaves done enabled.
		if (editorHeight <= panelHeight && minimumPostHeight <= editorHeight) {
			textCounterView.text = editorHeight.toString() + "/" + panelHeight
			textCounterView.setTextColor(ThemeColors2.textColor)
			textCounterView.visibility = View.VISIBLE
			doneActionView.isEnabled = true
		} else if (editorHeight >= panelHeight) {
			textCounterView.text = editorHeight.toString() + "/" + panelHeight
			textCounterView.setTextColor(ThemeColors2.accentColor)
			textCounterView.visibility = View.VISIBLE
			doneActionView.isEnabled = false
		} else {
			textCounterView.visibility = View.GONE
			doneActionView.isEnabled = true
		}
	}

	override fun onImModeChanged(fromMode: ImMode, imMode: ImMode) {
		// Only transitions that involve Hide touch the layout. Leaving Hide while collapsed
		// expands the bar. Any other such transition collapses it when isVisible is true or input
		// is disabled.
		if (fromMode == ImMode.Hide || imMode == ImMode.Hide) {
			if (fromMode == ImMode.Hide && !inputExpanded) {
				setExpanded(true)
			} else if (isVisible || !inputEnabled) {
				setExpanded(false)
			}
			rootLayout.requestLayout()
		}
		if (fromMode == ImMode.Emotion || imMode == ImMode.Emotion) {
			// The icon only changes on transitions into or out of Emotion mode, and it shows the
			// open icon while Emotion is active.
			actionToEmoticonView.setText(if (imMode == ImMode.Emotion) openEmoticonIcon else closeEmoticonIcon)
		}
	}

	override fun saveState(outState: Bundle) {
		super.saveState(outState)
		outState.putInt("picture_quality", pictureQuality)
		// When whispersOnly is set, the literal "whispers" is stored in place of the qualifier,
		// and restoreState hands it back to setQualifier.
		outState.putString("qualifier_id", if (popupWindow.whispersOnly) "whispers" else popupWindow.qualifier)
	}

	override fun restoreState(savedInstanceState: Bundle) {
		super.restoreState(savedInstanceState)
		// getInt returns 0 when the key is missing, which updatePictureOption treats as the
		// standard photo quality.
		pictureQuality = savedInstanceState.getInt("picture_quality")
		if (isPremiumUser) {
			pictureOptionView.visibility = if (inputController.uris.size > 0) View.VISIBLE else View.GONE
			updatePictureOption()
		}
		popupWindow.setQualifier(savedInstanceState.getString("qualifier_id"))
	}

	fun clearInput() {
		// Resets the link and match state and removes every attached image before emptying the
		// text.
		inputController.apply {
			linkLength = 0
			hasMatch = false
			uris.clear()
			editText.setText("")
		}
		pictureOptionView.visibility = View.GONE
		// Setting isVisible to true makes the next height callback style the done button as Clear.
		isVisible = true
		setExpanded(false)
	}

	fun loadUserInfo() {
		userPreferences = AccountTokenStore.getInstance()
		val sylelinUser = User.getUserObject()
		isPremiumUser = sylelinUser != null && sylelinUser.isPremium
		baseTextSize = BitmapLoader.getScale() + 1
		if (isPremiumUser) {
			val currentToken = AccountTokenStore.currentToken
			if (currentToken != null) {
				// The stored account data for the current token supplies the upload quality.
				// optInt falls back to 0 when the key is absent.
				val userData = userPreferences.tokenData[currentToken.key] as JSONObject
				pictureQuality = userData.optInt("uploading_image_quality", 0)
			} else {
				pictureQuality = 0
			}
		}
		avatarProcessor = ImageLoader(userInfoLayout.findViewById<ImageView>(R.id.avatarView))
		popupWindow = QualifierPicker(qualifierView, 2, false)
		emoticonSelector.listener = pluginListener
		val currentUser = User.INSTANCE.user
		if (currentUser != null) {
			val nameView = userInfoLayout.findViewById<TextView>(R.id.nameView)
			avatarProcessor.load(currentUser.bigImageUrl, true)
			nameView.text = currentUser.displayName
			val userColor = currentUser.nameColor
			val defaultTextColor = ThemeColors2.getTheme().getColor("sylelinContent.foreground")
			// The name color is stored as hex without a leading '#'. For example, "ff8800" becomes
			// parseColor("#ff8800"). An empty value or "000000" falls back to the theme's content
			// foreground.
			nameView.setTextColor(
				if (userColor != null && userColor.isNotEmpty() && !userColor.equals("000000"))
					Color.parseColor("#$userColor")
				else
					defaultTextColor)
		}
	}

	/**
	 * The listeners are built during property initialization, so they exist before the constructor
	 * bodies run bindViews and attach them. Each view gets its own instance, told apart by an
	 * integer code.
	 */
	private val qualifierClickListener = EditorToggleClickListener(this, 0)
	private val emoticonClickListener = EditorToggleClickListener(this, 1)
	private val pictureClickListener 	= EditorToggleClickListener(this, 2)
	private val attachClickListener  	= EditorToggleClickListener(this, 4)
	private val doneClickListener = EditorToggleClickListener(this, 3)
	private val pluginListener = AppDispatcher(26, this)

	/**
	 * Must run before setExpanded, since it installs the SylelinRoundDrawable that setExpanded
	 * casts the input background back to. The separator's color is the poster input background
	 * blended with 10% black.
	 */
	fun bindViews(rootLayout: ViewGroup, decorView: View) {
		val separator = decorView.findViewById<View>(R.id.bottomSeparator)
		separator.setBackgroundColor(
			ThemeColors2.blendColors(
				Color.BLACK,
				0.1f,
				ThemeColors2.getTheme().getColor("poster.input.background")
			)
		)

		this.rootLayout = rootLayout
		this.rootLayout2 = rootLayout
		rootLayout.setBackgroundColor(ThemeColors2.getTheme().getColor("responses.background"))
		userInfoLayout = this.rootLayout.findViewById(R.id.userInfoLayout)
		iconsLayout = this.rootLayout.findViewById(R.id.iconsLayout)
		doneLayout = this.rootLayout.findViewById(R.id.doneLayout)

		val inputGroup = this.rootLayout.findViewById<ViewGroup>(R.id.inputLayout)
		val inputDrawable = SylelinRoundDrawable(inputGroup.context)
		inputDrawable.setColors(
			ThemeColors2.getTheme().getColor("poster.input.background"),
			ThemeColors2.blendColors(
				Color.BLACK,
				0.1f,
				ThemeColors2.getTheme().getColor("poster.input.background")
			)
		)
		inputDrawable.opacity = 1.0f
		inputDrawable.setStrokeWidth(1)

		// setExpanded later casts this background back to SylelinRoundDrawable to change its
		// opacity.
		inputLayout = inputGroup.apply {
			background = inputDrawable
		}

		// The starting size is set in dip. setExpanded later switches it to sp values:
		// baseTextSize when expanded, 15 when collapsed.
		editText.apply {
			setTextColor(ThemeColors2.getTheme().getColor("poster.input.foreground"))
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
		}

		qualifierView = userInfoLayout.findViewById<SylelinTextButton>(R.id.qualifierView).apply {
			setRoundBackgroundRadius(0.5f)
			setOnClickListener(qualifierClickListener)
		}

		actionToEmoticonView = this.rootLayout.findViewById<TextView>(R.id.actionToEmoticonView).apply {
			text = closeEmoticonIcon
			setTextColor(ContextCompat.getColor(this.context, R.color.light_gray))
			setOnClickListener(emoticonClickListener)
		}

		this.rootLayout.findViewById<TextView>(R.id.actionToPictureView).apply {
			text = ErrorReporter.buildIconText(iconSize, 0, "\uf01e", "")
			setTextColor(ContextCompat.getColor(this.context, R.color.picture_purple))
			setOnClickListener(attachClickListener)
		}

		pictureOptionView = this.rootLayout.findViewById<SylelinTextButton>(R.id.pictureOptionView).apply {
			applyColor(ThemeColors2.textColor)
			text = ErrorReporter.buildIconText(10, 0, "\uf01e", " " + context.getString(R.string.standard_photo))
			visibility = View.GONE
			setOnClickListener(pictureClickListener)
		}

		textCounterView = doneLayout.findViewById<TextView>(R.id.textCounterView).apply {
			setTextColor(ThemeColors2.textColor)
		}
		doneActionView = doneLayout.findViewById<SylelinTextButton>(R.id.doneActionView).apply {
			applyColor(ThemeColors2.subtleColor)
			text = context.getString(R.string.clear)
			setTextColor(Color.WHITE)
			setOnClickListener(doneClickListener)
		}
		// Runs once the views are bound. With no images attached yet, this hides the picture
		// option.
		updatePictureOption()
	}
	/**
	 * 0 means standard photo, and any other value shows the original photo label in a distinct
	 * color.
	 */
	@JvmField var pictureQuality = 0

	/**
	 * Built during property initialization, which finishes before the constructor bodies call
	 * bindViews, so both icons are ready when bindViews reads closeEmoticonIcon.
	 */
	private val openEmoticonIcon = ErrorReporter.buildIconText(this.iconSize, 0, "\uf04c", "")
	private val closeEmoticonIcon = ErrorReporter.buildIconText(this.iconSize, 0, "\uf012", "")

	lateinit var popupWindow: QualifierPicker
	private lateinit var avatarProcessor: ImageLoader
	/**
	 * Starts false, so a first call to setExpanded(false) returns at once without touching the
	 * layout.
	 */
	@JvmField var inputExpanded = false
	lateinit var userPreferences: AccountTokenStore

	fun addPictures(uris: List<Uri?>?) {
		// An empty list returns early and leaves the layout unchanged. Otherwise the images are
		// inserted, the picture option label is refreshed and the bar expands.
		if (uris!!.isEmpty()) {
			return
		}
		inputController.insertImages(uris as ArrayList<Uri>)
		updatePictureOption()
		setExpanded(true)
	}

	fun insertText(name: String) {
		// Inserts at the selection start without replacing any selected text.
		val start = editText.selectionStart
		editText.editableText.insert(start, name)
	}

	fun updatePictureOption() {
		// With at least one attached image, the option shows the current quality's label. With
		// none, it is hidden.
		if (this.inputController.uris.size > 0) {
			pictureOptionView.applyColor(if (pictureQuality == 0) ThemeColors2.textColor else -9922622)
			pictureOptionView.text = ErrorReporter.buildIconText(
				10,
				0,
				"\uf01e",
				" " + context.getString(if (pictureQuality == 0)
					R.string.standard_photo
				else
					R.string.original_photo)
			)
			pictureOptionView.visibility = View.VISIBLE
		} else {
			pictureOptionView.visibility = View.GONE
		}
	}

	// ********************************
	//   Layout Management
	// ********************************
	fun updateHint(action: Int) {
		// Codes 1 and 2 wrap their hint in parentheses, and any other code falls back to the
		// default post hint.
		when (action) {
			1 -> editText.hint = "(" + context.getString(R.string.longer_comment) + ")"
			2 -> editText.hint = "(" + context.getString(R.string.emotion_comment) + ")"
			else -> editText.hint = context.getString(R.string.post_editor_hint)
		}
	}

	fun setInputEnabled(enabled: Boolean) {
		inputEnabled = enabled
		// Disabling first switches the mode to Hide and only then disables the EditText. Enabling
		// leaves the input mode unchanged.
		if (!enabled) {
			setImMode(ImMode.Hide)
		}
		inputController.editText.isEnabled = enabled
	}

	/** Follows the sylelin's comment policy: 1 (no responses) disables the input, any other value enables it. */
	fun updateCommentStatus(commentStatus: Int) {
		setInputEnabled(commentStatus != 1)
	}

	fun setExpanded(expanded: Boolean) {
		// Returns early when the bar is already in the requested state, so repeated calls do not
		// stack layout rules or margins.
		if (inputExpanded == expanded) {
			return
		}

		val inputParams = inputLayout.layoutParams as RelativeLayout.LayoutParams
		val iconsParams = iconsLayout.layoutParams as RelativeLayout.LayoutParams
		val doneParams = doneLayout.layoutParams as RelativeLayout.LayoutParams
		// Expanding drops vertical centering and the left margin and moves the icons and done rows
		// below the input. It also fades the input drawable to 0.6 opacity and shows the user info
		// and done rows. The picture option appears only when images are attached.
		if (expanded) {
			inputParams.removeRule(RelativeLayout.CENTER_VERTICAL)
			inputParams.leftMargin = 0

			iconsParams.addRule(RelativeLayout.BELOW, R.id.inputLayout)
			doneParams.addRule(RelativeLayout.BELOW, R.id.inputLayout)
			val drawable = inputLayout.background as SylelinRoundDrawable
			drawable.opacity = 0.6f

			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize)

			userInfoLayout.visibility = View.VISIBLE
			doneLayout.visibility = View.VISIBLE
			pictureOptionView.visibility = if (this.inputController.uris.size > 0) View.VISIBLE else View.GONE

			inputExpanded = true
		} else {
			// Collapsing reverses every expand step: it recenters the input with the button
			// padding as its left margin, removes the BELOW rules, restores full opacity and 15sp
			// text, and hides the user info, done row and picture option.
			inputParams.addRule(RelativeLayout.CENTER_VERTICAL)
			val leftMargin = context.resources.getDimensionPixelSize(R.dimen.sylelin_button_horizontal_padding)
			inputParams.leftMargin = leftMargin
			iconsParams.removeRule(RelativeLayout.BELOW)
			doneParams.removeRule(RelativeLayout.BELOW)

			val drawable = inputLayout.background as SylelinRoundDrawable
			drawable.opacity = 1.0f
			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

			this.userInfoLayout.visibility = View.GONE
			this.doneLayout.visibility = View.GONE
			this.pictureOptionView.visibility = View.GONE
			inputExpanded = false
		}

		// Changing layout params has no visible effect until the layout is requested again.
		this.rootLayout.requestLayout()
		inputExpanded = expanded
	}
}
