/*
 * Full-screen activity that pages through a list of photo URLs and offers actions on the photo
 * being shown. Callers launch it through start, which packs the URLs and a zero-based starting
 * index into the intent. onCreate reads them back, inflates the binding and calls initViews, which
 * wires the buttons and hands the list to the Compose pager. The pager's page callback keeps
 * photoIndex and the counter text in step, so the menu actions use the photo last reported by the
 * pager. On older Android versions a download first passes a storage-permission check, and it
 * resumes in onRequestPermissionsResult once the user answers.
 */
package com.sylelin.android.kotlin.ui.forum.photo

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.adapter.DialogUtils
import app.adapter.MenuPanelHolder
import app.adapter.TextMenuAdapter
import app.report.ErrorReporter
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.R
import databinding.ActivityNewPhotoBrowserBinding
import kotlinx.coroutines.launch
import java.util.ArrayList

class NewPhotoBrowser : AppCompatActivity() {

    companion object {

        const val PHOTOS = "photos"
        const val PHOTO_INDEX = "photo_index"
        private const val MODE_NORMAL = 0
        private const val MODE_FULL = 1

        /**
         * The list is copied into an ArrayList because putStringArrayListExtra takes only that
         * type; for example, photoIndex 2 opens the third URL.
         */
        fun start(context: Context, photos: List<String>, photoIndex: Int) {
            Intent(context, NewPhotoBrowser::class.java).apply {
                putStringArrayListExtra(PHOTOS, ArrayList(photos))
                putExtra(PHOTO_INDEX, photoIndex)
            }.also {
                context.startActivity(it)
            }
        }

        /**
         * Request code passed to requestPermissions when storage access is missing.
         */
        private const val PERMISSION_FOR_IMAGE_DOWNLOAD = 0
    }

    lateinit var binding: ActivityNewPhotoBrowserBinding

    lateinit var photos: List<String>
    var photoIndex = 0

    /**
     * Starts in normal mode with the toolbar visible; changeMode flips it on every tap in the
     * pager.
     */
    private var mode = MODE_NORMAL
    private lateinit var optionsPopupWindow: MenuPanelHolder

    /**
     * Toolbar visibility and mode are changed together, so each tap alternates between showing and
     * hiding the toolbar.
     */
    fun changeMode() {
        if (mode == MODE_NORMAL) {
            binding.toolbar.visibility = View.GONE
            mode = MODE_FULL
        } else {
            binding.toolbar.visibility = View.VISIBLE
            mode = MODE_NORMAL
        }
    }

    /**
     * Returns true when the download can start at once. On API 28 and below,
     * WRITE_EXTERNAL_STORAGE is needed; if it is missing, this starts the request and returns
     * false. Newer versions skip the check entirely.
     */
    private fun checkRuntimePermission(): Boolean {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_FOR_IMAGE_DOWNLOAD
                )
                false
            } else {
                true
            }
        } else
            true
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the activity is destroyed; the Boolean
     * from y_2.m chooses between the saved message and "Error".
     */
    private fun downloadPhoto(photoUrl: String) {
        lifecycleScope.launch {
            val ret = y_2.m(this@NewPhotoBrowser, photoUrl)
            if (ret) {
                DialogUtils.showToast(this@NewPhotoBrowser, getString(R.string.message_photo_saved), 1)
            } else {
                DialogUtils.showToast(this@NewPhotoBrowser, "Error", 1)
            }

        }

    }

    private fun initViews() {
        val iconFont = ErrorReporter.iconText(20, 0, "\uf009", "")

        binding.closeButton.run {
            this.text = iconFont
            setOnClickListener {
                finish()
            }
        }

        optionsPopupWindow = MenuPanelHolder(
            findViewById(android.R.id.content),
            TextMenuAdapter(this, resources.getStringArray(R.array.photo_option_items), null) {
                onOptionSelected(it)
            }
        )

        binding.optionsButton.setOnClickListener {
            optionsPopupWindow.attachAnchor(it)
        }

        // The counter is one-based: with photoIndex 0 and 5 photos, n_of_m is filled with 1 and 5.
        binding.pageCounter.text = getString(R.string.n_of_m, photoIndex + 1, photos.size)

        // Each page change updates the counter and photoIndex, which the menu actions read; a tap
        // toggles the toolbar, and a load failure shows a toast.
        binding.composeView.setContent {
            NewPhotoBrowserViewPager(
                photos = photos,
                initialPage = photoIndex,
                onPhotoSelected = {
                    binding.pageCounter.text = getString(R.string.n_of_m, it + 1, photos.size)
                    photoIndex = it
                },
                onTapped = {
                    changeMode()
                },
                onError = {
                    DialogUtils.showToastRes(this@NewPhotoBrowser, R.string.oops, Toast.LENGTH_LONG)
                }
            )
        }

    }

    // 0: download the photo, 1: copy its URL, 2: share its URL
    private fun onOptionSelected(i: Int) {
        // The popup is closed first, whichever item was picked.
        optionsPopupWindow.dismiss()
        val url = photos[photoIndex]
        when (i) {
            // When permission is not yet granted, nothing is downloaded here;
            // onRequestPermissionsResult starts the download after a grant.
            0 -> if (checkRuntimePermission()) {
                downloadPhoto(photos[photoIndex])
            }
            1 -> run {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", url)
                clipboard.setPrimaryClip(clip)
                DialogUtils.showToast(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG)
            }
            2 -> {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }
                startActivity(shareIntent)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // A missing extra becomes an empty list, and an empty list finishes the activity.
        photos = intent.getStringArrayListExtra(PHOTOS) ?: emptyList()
        if (photos.isEmpty()) {
            finish()
        }
        photoIndex = intent.getIntExtra(PHOTO_INDEX, 0)

        // Fullscreen flags are set on the window before the content view is attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityNewPhotoBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    public override fun onResume() {
        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because a single permission is requested; a grant
        // downloads the photo at the current photoIndex.
        if (grantResults.isNotEmpty() && grantResults[0] ==
            PackageManager.PERMISSION_GRANTED
        ) {
            downloadPhoto(photos[photoIndex])
        } else {
            DialogUtils.showToast(
                this,
                "Permission denied",
                Toast.LENGTH_LONG
            )
        }
    }
}
