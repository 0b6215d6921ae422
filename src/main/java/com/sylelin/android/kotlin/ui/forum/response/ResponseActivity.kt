/*
 * Shows one forum article above a paged list of responses under swipe-to-refresh, with a reply
 * input that offers emoticon tabs and photo attachment. The ViewModel supplies the article and the
 * paging data, which is pushed into the adapter. The adapter's load states then stop the refresh
 * spinner and, when the ViewModel holds a target in its callbacks value, select the matching item.
 * Tapping attach runs a runtime-permission check before opening the picture selector, and its
 * result comes back through onActivityResult to the reply controller. Emoticon callbacks are
 * handed to the selector taken from that controller, whose state also survives through the
 * instance-state bundle.
 */
package com.sylelin.android.kotlin.ui.forum.response

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.bumptech.glide.Glide
import com.sylelin.android.data.emoticon.Emos
import com.sylelin.android.ui.emoticon.EmoticonPager
import com.sylelin.android.ui.emoticon.EmoticonSelector
import com.sylelin.android.ui.picture.PictureSelectorActivity
import com.sylelin.android.ui.response.ReplyInputViewController
import base.BaseActivity
import common.EmoticonAdapter
import databinding.ForumResponseBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import refresh.ForumRefreshListener

class ResponseActivity : BaseActivity(), EmoticonPager.EmoticonSelectorListener {
    private lateinit var binding: ForumResponseBinding
    private val emoticonAdapter: EmoticonAdapter = EmoticonAdapter()
    private lateinit var responseReplyInputViewController: ReplyInputViewController
    /**
     * Stays null until onCreate copies it from the reply controller, so the emoticon callbacks do
     * nothing before then.
     */
    private var emoticonSelector: EmoticonSelector? = null
    private val viewModel by viewModels<ResponseActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForumResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val article = viewModel.article
        binding.includeArticle.apply {
            title.text = article.displayName
            content.text = article.contentRaw
            Glide.with(avatar)
                .load(article.avatar)
                .into(avatar)
        }

        // The controller owns the reply root view, so it must exist before onRestoreInstanceState
        // and onSaveInstanceState call into it.
        responseReplyInputViewController = ReplyInputViewController(binding.replyRoot.root, this).apply {
            this.listener = object : ReplyInputViewController.ReplyInputListener {
                override fun onOtherAction() {
                    TODO("Not yet implemented")
                }

                override fun onAttachClicked() {
                    requestMediaPermissions()
                }
            }
            inputView.isClickable = false
        }
        responseReplyInputViewController.emoticonSelector.show()
        responseReplyInputViewController.showTab(defaultTabIndex)
        // Keep a reference to the controller's own selector so that getEmoticons and
        // onEmoticonSelected forward to the same instance that is shown here.
        emoticonSelector = responseReplyInputViewController.emoticonSelector
        binding.rvResponse.adapter = emoticonAdapter
        binding.swipeRefresh.setOnRefreshListener(ForumRefreshListener(this))
        lifecycleScope.launch {
            // Each new PagingData replaces the adapter's content, bound to this activity's
            // lifecycle.
            this@ResponseActivity.viewModel.observableResponseState.observe(this@ResponseActivity) { data ->
                emoticonAdapter.submitData(lifecycle, data)
            }
        }
        lifecycleScope.launch {
            // Comparing only the source refresh state means each finished refresh is handled once,
            // even when the load state is emitted again for append or prepend changes.
            emoticonAdapter.loadStateFlow.distinctUntilChangedBy {
                it.source.refresh
            }.filter {
                it.source.refresh is LoadState.NotLoading
            }.collectLatest {
                binding.swipeRefresh.isRefreshing = false
                // With no pending target, the refresh only clears the spinner.
                val target = this@ResponseActivity.viewModel.callbacks.value ?: return@collectLatest
                // Once the refresh is done, point the adapter at the matching response
                emoticonAdapter.snapshot().items
                    .withIndex()
                    .filter {
                        (it.value.responseId == target.responseId) and (it.value.articleId == target.articleId) and (it.value.userId == target.userId)
                    }.forEach {
                        // Every item matching on responseId, articleId and userId assigns its
                        // index, so when there are several matches the last one is selected.
                        emoticonAdapter.selectedEmoticon = it.index
                    }
                this@ResponseActivity.viewModel.callbackModules.value = null
            }
        }
        // A new callbacks value reloads the list, and the collector above then selects the
        // matching item once the reload finishes.
        viewModel.callbacks.observe(this) {
            emoticonAdapter.refresh()
        }
    }

    override fun getEmoticons(page: Int): List<Emos>? {
        return emoticonSelector?.getEmoticons(page)
    }

    override fun onEmoticonSelected(targetView: View?, position: Int, emos: Emos?, drawable: Drawable?) {
        emoticonSelector?.onEmoticonSelected(targetView, position, emos, drawable)
    }

    override fun onEmoticonPageChanged(currentPage: Int, prePage: Int, postPage: Int) {
    }

    /**
     * This must match the request code passed to PictureSelectorActivity.startPicker in
     * requestMediaPermissions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val filter = 1
        if (requestCode == filter) {
            if (resultCode == RESULT_OK) {
                val list: ArrayList<Parcelable>? =
                    data?.getParcelableArrayListExtra("selected_photo")
                // A missing extra or a cancelled pick leaves the current attachments unchanged.
                if (list != null) {
                    responseReplyInputViewController.attachPhotos(list)
                }
            }
        }
    }

    /**
     * This field is cleared at the start of each call, so permissions left over from an earlier
     * attempt are not requested again.
     */
    private val pendingPermissions = ArrayList<String>()
    /**
     * Which permissions are needed depends on the API level. For example, on API 30 with nothing
     * granted, the list is READ_EXTERNAL_STORAGE and CAMERA. On API 33 it is CAMERA and
     * READ_MEDIA_IMAGES. The picker opens only when the list is empty.
     */
    fun requestMediaPermissions() {
        pendingPermissions.clear()
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pendingPermissions.add(Manifest.permission.CAMERA)
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            pendingPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
        if (pendingPermissions.size > 0) {
            // This returns without opening the picker, and onRequestPermissionsResult calls this
            // method again once the user answers.
            ActivityCompat.requestPermissions(
                this, pendingPermissions.toTypedArray(),
                0
            )
            return
        }
        PictureSelectorActivity.startPicker(1, this, true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, such as when the request is interrupted, does nothing and shows
        // no message. The request code is not checked.
        if (grantResults.isNotEmpty()) {
            var allPermissionsAllowed = true
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allPermissionsAllowed = false
                }
            }
            if (allPermissionsAllowed) {
                // Calling this again checks every permission again, so the picker opens only when
                // nothing is still missing.
                requestMediaPermissions()
                return
            }
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so the lateinit controller is already set.
        responseReplyInputViewController.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        responseReplyInputViewController.saveState(outState)

    }

    private companion object {
        const val defaultTabIndex: Int = 0
    }
}
