/*
 * Shows an editor screen for an existing response. It reads a ResponseData parcel and an as_reward
 * flag from the launching intent, paints the author header from that data with theme colors, and
 * hands the text field, qualifier and emoticon picker to a PosterInputView. Emoticon picker
 * callbacks from the host are forwarded to the picker owned by that view. Photo picking has two
 * steps: requestPhotoPermissionsOrPick asks for any missing storage, media and camera permissions
 * through one launcher, or opens PhotoSelectorActivity through the other when none are missing.
 * onCreate must run before anything else, since the binding, response data, controller, picker and
 * launchers are all set up there.
 */
package com.sylelin.android.kotlin.response.view

import app.analytics.AnalyticsHelper
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.b0_2
import base.BaseActivity
import databinding.ActivityResponseEditorBinding as ResponseEditorBinding
import app.response2.InvokeOnFinish
import app.response2.ResponseEditorAction
import app.response2.ResponseEditorClickListener
import app.response2.ResponseEditorHandler
import com.bumptech.glide.Glide
import com.sylelin.android.R
import com.sylelin.android.data.emoticon.Emos
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import app.editor.PosterInputView
import app.emoticon2.EmoticonPicker
import app.emoticon2.EmoticonPickerListener
import app.editor.input2.ThemeColors2
import app.editor.input2.TopBarController

class ResponseEditorActivity : BaseActivity(), EmoticonPickerListener {

	companion object {
		/** Read by this screen's click and analytics helpers; nothing depends on its value. */
		const val DEFAULT_FLAG = 0
	}

	lateinit var viewBinding: ResponseEditorBinding
	/**
	 * Emoticon picker taken from the editor controller in onCreate; the three
	 * EmoticonPickerListener overrides forward to it, so they must not run before onCreate.
	 */
	private lateinit var delegateCallback: EmoticonPicker

	/**
	 * Parcelable snapshot of the response being edited, passed in the intent extra response_data.
	 */
	data class ResponseData(
		@JvmField val sylelinId: Long,
		@JvmField val responseId: Long,
		val avatarUrl: String,
		val displayName: String,
		val nameColorString: String,
		val qualifierId: String,
		val qualifier: String,
		val contentRaw: String,
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Writes two longs, then six strings; CREATOR must read them back in exactly this order
		 * and type, or every later field shifts.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			with(dest) {
				writeLong(sylelinId)
				writeLong(responseId)
				writeString(avatarUrl)
				writeString(displayName)
				writeString(nameColorString)
				writeString(qualifierId)
				writeString(qualifier)
				writeString(contentRaw)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ResponseData> = ResponseDataCreator()
		}
	}

	lateinit var responseEditorLayoutController: PosterInputView
	private lateinit var requestPhotoPermissionsLauncher: ActivityResultLauncher<Any>
	private lateinit var photoSelectorLauncher: ActivityResultLauncher<Any>

	/**
	 * Set only when the intent carries response_data, and onCreate reads it right after, so the
	 * launching intent must include that extra.
	 */
	lateinit var responseData: ResponseData

	@JvmField var asReward: Boolean = false

	/**
	 * Used both as the controller's event name and as the screen name logged in onResume.
	 */
	@JvmField val screenEventName = "response_editor_edit"
	/**
	 * Reused list of permissions that are still missing; it is cleared at the start of each
	 * request, so earlier calls leave nothing behind.
	 */
	private val pendingPermissions = arrayListOf<String>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewBinding = ResponseEditorBinding.inflate(layoutInflater, null)
		setContentView(viewBinding.root)

		asReward = intent.getBooleanExtra("as_reward", false)
		IntentCompat.getParcelableExtra(intent, "response_data", ResponseData::class.java)?.let {
			responseData = it
		}

		viewBinding.rootLayout.setBackgroundColor(ThemeColors2.theme.getColor("responses.background"))
		Glide.with(this).load(responseData.avatarUrl).circleCrop().placeholder(R.drawable.icon_tablet_guest)
			.into(viewBinding.avatarImage)
		viewBinding.nameText.text = responseData.displayName
		// An empty string or 000000 falls back to the theme foreground; any other value is read as
		// hex without the leading #, so ff8800 becomes #ff8800.
		val nameColorString = responseData.nameColorString
		viewBinding.nameText.setTextColor(
			if (nameColorString.isEmpty() || nameColorString == "000000") {
				ThemeColors2.theme.getColor("sylelinContent.foreground")
			} else {
				Color.parseColor("#$nameColorString")
			}
		)
		// With a qualifier, the chip shows its text and tints its background from qualifierId, and
		// the cast assumes that background is a GradientDrawable. Without one, the chip is removed
		// from the layout.
		if (responseData.qualifier.isNotEmpty()) {
			viewBinding.contentText.text = responseData.qualifier
			(viewBinding.contentText.background as GradientDrawable).apply {
				setColor(ThemeColors2.getThemeColor(responseData.qualifierId))
			}
		} else {
			viewBinding.contentText.visibility = View.GONE
		}
		viewBinding.countText.text = responseData.contentRaw
		viewBinding.countText.setTextColor(ThemeColors2.theme.getColor("poster.textCount.foreground"))

		TopBarController(
			this,
			findViewById(android.R.id.content),
			0
		).setTitle(getString(R.string.editor))

		// The second argument selects which action the shared handler runs.
		viewBinding.cardInfo.apply {
			// The email-confirmation card starts hidden; updateEmailConfirmVisibility shows it
			// later if the user's email is not confirmed.
			root.visibility = View.GONE
			summary.setOnClickListener(ResponseEditorClickListener(this@ResponseEditorActivity, 0))
			value.setOnClickListener(ResponseEditorClickListener(this@ResponseEditorActivity, 1))
		}

		responseEditorLayoutController = PosterInputView(
			this,
			viewBinding.userInfo.root,
			screenEventName
		).apply {
			mentionHelper = qualifierListener
			qualifierView.isClickable = false
			editText.setText(responseData.contentRaw)
			// When there is no qualifier, the popup gets ":" instead of an id.
			popupWindow.setQualifier(if (responseData.qualifier.isNotEmpty()) responseData.qualifierId else ":")
		}
		delegateCallback = responseEditorLayoutController.emoticonSelector

		// Result launchers must be registered before the activity is started, which is why both
		// are created in onCreate rather than when photos are requested.
		requestPhotoPermissionsLauncher = registerForActivityResult(
			b0_2(1),
			ResponseEditorHandler(this@ResponseEditorActivity, 0)
		)
		photoSelectorLauncher = registerForActivityResult(
			b0_2(3),
			ResponseEditorHandler(this@ResponseEditorActivity, 1)
		)
	}

	override fun onStart() {
		super.onStart()

		// Collapses the emoticon panel each time the screen becomes visible again.
		responseEditorLayoutController.hideEmoticons()

		// Refreshes the stored user; the passed action runs when the refresh finishes.
		User.INSTANCE.updateUser(
			applicationContext,
			false,
			InvokeOnFinish(ResponseEditorAction(this, 0))
		)
	}

	override fun onEmoticonClick(view: View, catId: Int, emoticon: Emos, drawable: Drawable) {
		delegateCallback.onEmoticonClick(view, catId, emoticon, drawable)
	}

	override fun onEmoticonOrderChange(currentCatId: Int, emoId: Int, type: Int) {
		delegateCallback.onEmoticonOrderChange(currentCatId, emoId, type)
	}

	override fun getEmoticon(catId: Int): List<Emos> {
		// The picker's list is cast unchecked to List<Emos>, so an element of another type would
		// only fail where it is read.
		@Suppress("UNCHECKED_CAST")
		return delegateCallback.getEmoticon(catId) as List<Emos>
	}

	override fun onResume() {
		super.onResume()

		AnalyticsHelper.logScreenView(screenEventName, null)
	}

	/**
	 * Initialized at construction, before onCreate assigns it as the controller's mentionHelper.
	 */
	private val qualifierListener = ResponseEditorCallbacks(this)

	/**
	 * Hides the card when the current user's email is confirmed. It shows the card when the email
	 * is not confirmed or no user object is available, because the == true check treats null as
	 * unconfirmed.
	 */
	fun updateEmailConfirmVisibility() {
		viewBinding.cardInfo.apply {
			root.visibility = if (User.getUserObject()?.plurker?.emailConfirmed == true) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Gathers missing permissions by API level: up to API 28, read and write storage; API 29 to
	 * 32, read storage; API 33 and above, media images. Camera is checked on every level. For
	 * example, on API 30 with only camera granted, the list holds just READ_EXTERNAL_STORAGE.
	 */
	fun requestPhotoPermissionsOrPick() {
		pendingPermissions.clear()

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions += Manifest.permission.READ_EXTERNAL_STORAGE
			}
		}
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions += Manifest.permission.WRITE_EXTERNAL_STORAGE
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions += Manifest.permission.READ_MEDIA_IMAGES
			}
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			pendingPermissions += Manifest.permission.CAMERA
		}

		// If anything is missing, only the permission request is launched; the selector opens
		// directly only when every needed permission is already granted.
		if (pendingPermissions.isNotEmpty()) {
			requestPhotoPermissionsLauncher.launch(pendingPermissions.toTypedArray())

		} else {
			val intent = Intent(this@ResponseEditorActivity, PhotoSelectorActivity::class.java)
			intent.putExtra("multi_selection", true)
			photoSelectorLauncher.launch(intent)
		}
	}
}
