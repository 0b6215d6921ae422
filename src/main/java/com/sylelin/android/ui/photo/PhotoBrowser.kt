/*
 * Shows the photos of a sylelin and its responses as one continuous full-screen pager. launch()
 * turns the main sylelin and each response into SylelinContentObject entries, parks them in the
 * static pendingPhotos and starts the activity with the selected sylelin id and photo index.
 * onCreate reads them back, builds the flat allPhotoUrls list and the per-sylelin pageOffsets, and
 * works out the starting page. A ViewPager with PhotoPagerAdapter shows the photos, while a
 * PageController gets the same items and its own copy of the offsets, follows page changes as a
 * listener, and keeps a strip of per-sylelin pages scrolled toward the selected photo. Rotation
 * rebuilds that strip and resets zoom, and low memory frees photos far from the current one.
 */
package com.sylelin.android.ui.photo

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.e_2
import com.sylelin.android.R
import com.sylelin.android.data.ad.AdManager
import com.sylelin.android.data.sylelin.Sylelin
import com.sylelin.android.data.sylelin.SylelinContent
import com.sylelin.android.data.sylelin.Plurks
import com.sylelin.android.data.sylelin.ResponseSylelin
import com.sylelin.android.data.plurker.Plurkers
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.ui.forum.member_list.ViewClickListener

import base.BaseActivity

import callbacks.PageCallback

import icons.IconText

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList

import kotlin.math.max
import kotlin.math.min

import listeners.MenuItemListener

import menu.ActionMenu
import menu.ActionMenuAdapter

import photopager.PageChangeListener
import photopager.PageController
import photopager.PageItem
import photopager.PhotoAdListener
import photopager.PhotoPageHolder
import photopager.PhotoPagerAdapter

import tasks.PhotoDownloadTask

import zoom.ZoomState

/**
 * Photo pages are indexed across all plurks in order; pageOffsets maps each sylelin to the index of
 * its first photo in allPhotoUrls.
 */
class PhotoBrowser : BaseActivity() {

    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: PhotoPagerAdapter
    lateinit var counterText: TextView
    lateinit var bottomBar: ViewGroup
    lateinit var toolbar: View
    /**
     * Created in onCreate; the no-argument constructor binds it to the looper of the calling
     * thread, here the main thread.
     */
    lateinit var handler: Handler
    /**
     * Null until onCreate builds it, which is why onConfigurationChanged checks it before use.
     */
    @JvmField
    var pageController: PageController? = null

    /**
     * The list taken from pendingPhotos, in launch() order: the main sylelin first, then the
     * responses; onCreate casts each element to SylelinContentObject.
     */
    lateinit var sylelinObjects: ArrayList<*>
    /**
     * Every photo URL of every entry, flattened in sylelinObjects order; the ViewPager's page
     * index indexes this list, and its size bounds the counter and the low-memory window.
     */
    lateinit var allPhotoUrls: ArrayList<String>
    /**
     * One entry per sylelin; the last sylelin's photo count is never added, so the total exists
     * only as allPhotoUrls.size.
     */
    lateinit var pageOffsets: IntArray
    /**
     * 0 while the toolbar and bottom bar are shown, 1 after toggleChrome has hidden them.
     */
    @JvmField
    var chromeVisibility = 0

    /**
     * Captured once in onCreate in pixels; onConfigurationChanged does not refresh them.
     */
    @JvmField
    var screenWidth = 0
    @JvmField
    var screenHeight = 0

    lateinit var actionMenu: ActionMenu
    lateinit var adManager: AdManager
    lateinit var adContainer: FrameLayout

    @JvmField
    val adListener = PhotoAdListener(this)
    @JvmField
    val pageChangeListener = PageChangeListener(this)
    @JvmField
    val photoCallback = PageCallback(12, this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val controller = pageController
        if (controller != null) {
            val context = controller.context
            val pageWidth: Int
            // Portrait takes the display width as the page width, and any other orientation takes
            // the display height.
            if (context.resources.configuration.orientation == 1) {
                val manager = context.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                manager.defaultDisplay.getMetrics(metrics)
                pageWidth = metrics.widthPixels
            } else {
                val manager = context.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                manager.defaultDisplay.getMetrics(metrics)
                pageWidth = metrics.heightPixels
            }
            controller.pageWidth = pageWidth
            val pages = controller.pages
            var i = 0
            // remember each page's scroll position before the pages are rebuilt
            while (i < pages.size()) {
                val page = pages.get(pages.keyAt(i)) as PageItem
                controller.scrollPositions.put(page.position, page.scrollView.scrollY)
                i++
            }
            val container = controller.container
            // Dropping the old views and both caches means layoutPages starts from an empty
            // container at the new pageWidth.
            container.removeAllViews()
            pages.clear()
            controller.pageCache.clear()
            controller.layoutPages()
            // Shifts the container left by one pageWidth per index: with pageWidth 1080 and
            // currentIndex 2 the translation is -2160.
            container.translationX = (-controller.pageWidth * controller.currentIndex).toFloat()
        }
        val adapter = pagerAdapter
        // Runs for every photo holder the adapter currently has, not only the visible one.
        for (i in 0 until adapter.holders.size()) {
            val holder = adapter.holders.valueAt(i) as PhotoPageHolder
            // reset zoom levels to min 1.0, mid 1.75, max 3.0
            val zoom = holder.zoom
            // Each check uses the values the zoom already holds plus the one about to be set, so
            // min is changed first, then mid, then max; another order would check against values
            // not yet updated.
            ZoomState.checkZoomLevels(1.0f, zoom.midScale, zoom.maxScale)
            zoom.minScale = 1.0f
            ZoomState.checkZoomLevels(1.0f, 1.75f, zoom.maxScale)
            zoom.midScale = 1.75f
            ZoomState.checkZoomLevels(zoom.minScale, 1.75f, 3.0f)
            zoom.maxScale = 3.0f
            holder.applyZoom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without launch() having filled pendingPhotos there is nothing to show, so the activity
        // closes itself.
        if (pendingPhotos == null) {
            finish()
            return
        }
        // 1024 is FLAG_FULLSCREEN, which hides the status bar for this window.
        window.setFlags(1024, 1024)
        handler = Handler()
        adManager = AdManager(this, 3, adListener)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        setContentView(R.layout.photo_browser)
        val drawerButton = findViewById<View>(R.id.button_drawer) as TextView
        drawerButton.setText(IconText.build(20, 0, "\uf009", ""))
        val actionBtn = findViewById<ImageButton>(R.id.action_menu_btn)
        counterText = findViewById(R.id.photo_counter)
        val clickListener = ViewClickListener(7, this)
        drawerButton.setOnClickListener(clickListener)
        actionBtn.setOnClickListener(clickListener)
        actionMenu = ActionMenu(
            findViewById(android.R.id.content),
            ActionMenuAdapter(this, resources.getStringArray(R.array.photo_browser_action_items), MenuItemListener(21, this))
        )
        val intent = intent
        // SELECTED_INDEX is the photo's index within the selected sylelin, not within
        // allPhotoUrls; both ids read -1 when the extra is absent.
        val selectedIndex = intent.getIntExtra("SELECTED_INDEX", 0)
        val mainSylelinId = intent.getLongExtra("MAIN_SYLELIN_ID", -1)
        val selectedSylelinId = intent.getLongExtra("SELECTED_SYLELIN_ID", -1)
        // The static list is read here but not cleared.
        sylelinObjects = pendingPhotos!!
        val selectedUrls = LinkedList<String>()
        var offset = 0
        var foundSelected = false
        pageOffsets = IntArray(sylelinObjects.size)
        pageOffsets[0] = 0
        for ((accumulator, item) in sylelinObjects.withIndex()) {
            item as SylelinContentObject
            // Each entry's HTML is parsed into a SylelinContent once, with image spans scaled by
            // 0.6, and stored on the item for the controller's pages.
            val sylelinContent = SylelinContent(item.contentHtml, applicationContext, null)
            item.content = sylelinContent
            sylelinContent.setSylelinImageSpanScale(0.6f)
            // Entries whose photoUrls is null count as zero photos.
            val allPhotoUrl = item.photoUrls ?: emptyArray<String>()
            selectedUrls.addAll(Arrays.asList(*allPhotoUrl))
            // offset counts the photos of the plurks before the first one matching selectedSylelinId
            // and stops growing once that sylelin is reached.
            if (selectedSylelinId != item.sylelinId && !foundSelected) {
                offset += allPhotoUrl.size
            } else {
                foundSelected = true
            }
            // Each offset is the previous one plus that sylelin's photo count; the guard skips the
            // write that would land past the array's end at the last entry.
            if (accumulator < pageOffsets.size - 1) {
                pageOffsets[accumulator + 1] = pageOffsets[accumulator] + allPhotoUrl.size
            }
        }
        // With the selected sylelin second in [2, 3, 1] and selectedIndex 1, initialPage is 3 and
        // the counter shows "4 / 6".
        val initialPage = offset + selectedIndex
        allPhotoUrls = ArrayList(selectedUrls)
        toolbar = findViewById(R.id.photo_toolbar)
        val bg = (findViewById<View>(R.id.store_btn).background as NinePatchDrawable)
        bg.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        pagerAdapter = PhotoPagerAdapter(this)
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(pageChangeListener)
        // Set after the adapter is attached; if no entry matches SELECTED_SYLELIN_ID, offset has
        // grown to the total photo count before selectedIndex is added.
        viewPager.currentItem = initialPage
        // -1 means launch() had no main sylelin, so the controller receives null.
        val mainSylelin = if (mainSylelinId != -1L) Plurks.getInstance().get(mainSylelinId) else null
        val controller = PageController(this, mainSylelin, photoCallback)
        pageController = controller
        // Arrays.copyOf gives the controller its own array, so changes it makes to offsets do not
        // reach pageOffsets.
        controller.offsets = Arrays.copyOf(pageOffsets, pageOffsets.size)
        val items = controller.items
        // The controller's items are replaced, not appended to, with the same entries in the order
        // the offsets were built from.
        items.clear()
        items.addAll(sylelinObjects)
        // Called before currentIndex, currentKey and currentPhoto are read below.
        controller.onPageSelected(initialPage)
        controller.container.translationX = (-controller.pageWidth * controller.currentIndex).toFloat()
        // May be null; the !! below then throws inside the try and no scroll happens.
        val page = controller.pages.get(controller.currentKey) as PageItem?
        val selectedContent = (items.get(controller.currentIndex) as SylelinContentObject).content
        // This is the photo's index within its own sylelin; for example, currentPhoto 3 with offsets
        // [0, 2, 5] at sylelin 1 gives 1.
        val photoInSylelin = controller.currentPhoto - pageOffsets[controller.currentIndex]
        // scrolling to the selected photo is best-effort
        try {
            val photoDrawingPositionY = selectedContent.getPhotoDrawingPositionY(photoInSylelin)
            page!!.scrollView.scrollBy(0, photoDrawingPositionY)
        } catch (e: Exception) {
        }
        // Added only after the initial state is set, so the earlier currentItem change never
        // reaches the controller.
        viewPager.addOnPageChangeListener(controller)
        // The counter is one-based: page 0 of 6 photos reads "1 / 6".
        counterText.text = "${initialPage + 1} / ${allPhotoUrls.size}"
        bottomBar = findViewById(R.id.bottom_bar)
        adContainer = findViewById(R.id.ad_container)
        val userObject = User.INSTANCE.getUserObject()
        // Ads stay hidden (GONE) when no user is loaded or its showAds is false; only otherwise is
        // ad data requested.
        if (userObject == null || !userObject.showAds) {
            adContainer.visibility = 8
        } else {
            adManager.initAdData()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onLowMemory() {
        super.onLowMemory()
        val adapter = pagerAdapter
        val currentPage = viewPager.currentItem
        // Keeps three pages either side of the current one: at page 1 of 10 photos the window is 0
        // to 4, so a holder keyed 6 is released.
        val minIdx = max(currentPage - 3, 0)
        val maxIdx = min(currentPage + 3, adapter.browser.allPhotoUrls.size - 1)
        for (i in 0 until adapter.holders.size()) {
            val key = adapter.holders.keyAt(i)
            if (key < minIdx || key > maxIdx) {
                val pageHolder = adapter.holders.get(key) as PhotoPageHolder
                // Releases the bitmap, the view's drawable and the loader's request for this
                // target, then marks the holder unloaded.
                pageHolder.bitmap = null
                pageHolder.imageView.setImageDrawable(null)
                pageHolder.loader.clear(pageHolder.target)
                pageHolder.loaded = false
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; 0 is PERMISSION_GRANTED.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            val adapter = pagerAdapter
            val currentPage = viewPager.currentItem
            // Holders are keyed by page index, so this looks up the current photo; with no holder,
            // nothing is downloaded.
            val pageHolder = adapter.holders.get(currentPage) as PhotoPageHolder?
            if (pageHolder != null) {
                // Starts the download task with an empty argument array; the holder supplies the
                // view and the URL.
                PhotoDownloadTask(pageHolder.view, pageHolder, pageHolder.url).execute(*arrayOfNulls<Void>(0))
            }
        } else {
            e_2.L(this, "Permission denied")
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays the page-selected handling for the current page each time the activity resumes.
        pageChangeListener.onPageSelected(viewPager.currentItem)
    }

    companion object {

        // handed from launch() to onCreate()
        @JvmField
        var pendingPhotos: ArrayList<*>? = null

        @JvmStatic
        fun toggleChrome(browser: PhotoBrowser) {
            // Switches both bars together between VISIBLE and GONE; chromeVisibility records which
            // state was applied last.
            if (browser.chromeVisibility == 0) {
                browser.toolbar.visibility = 8
                browser.bottomBar.visibility = 8
                browser.chromeVisibility = 1
            } else {
                browser.toolbar.visibility = 0
                browser.bottomBar.visibility = 0
                browser.chromeVisibility = 0
            }
        }

        @JvmStatic
        fun launch(context: Context, selectedSylelinId: Long, photoIndex: Int, sylelin: Sylelin?, responses: LinkedList<*>?) {
            val intent = Intent()
            // Collects the main sylelin first, then the responses in list order; onCreate's
            // offsets and its search for the selected sylelin rely on this order.
            val allPhotos = ArrayList<SylelinContentObject>()
            // The main sylelin is added whenever its photo list is non-null, even when that list
            // is empty.
            if (sylelin != null && sylelin.getAllPhotoUrl() != null) {
                val cached = Plurks.getInstance().get(sylelin.id)
                // An existing cached entry is kept; otherwise the sylelin is cached so onCreate can
                // find it by MAIN_SYLELIN_ID.
                if (cached == null) {
                    Plurks.getInstance().put(sylelin)
                }
                // Every field is first given a default and then overwritten from the sylelin.
                val obj = SylelinContentObject()
                obj.qualifier = ""
                obj.qualifierTranslated = ""
                obj.isFavorite = false
                obj.isReplurked = false
                obj.responseCount = 0
                obj.favoriteCount = 0
                obj.replurkersCount = 0
                obj.photoUrls = null
                obj.type = 0
                obj.sylelinId = sylelin.id
                obj.contentHtml = sylelin.contentHtml
                obj.plurkerId = sylelin.plurkerId
                val plurker = Plurkers.instance.get(sylelin.plurkerId)
                obj.avatarUrl = plurker.getAvatarUrl()
                obj.displayName = plurker.getDisplayName()
                obj.qualifier = sylelin.qualifier
                obj.qualifierTranslated = sylelin.qualifierTranslated
                obj.isFavorite = sylelin.favorite
                obj.isReplurked = sylelin.replurked
                obj.responseCount = sylelin.responseCount
                obj.favoriteCount = sylelin.favoriteCount
                obj.replurkersCount = sylelin.replurkersCount
                val photos = sylelin.getAllPhotoUrl()
                // photoUrls stays null when the sylelin has no photos.
                if (!photos.isEmpty()) {
                    obj.photoUrls = photos.toTypedArray()
                }
                allPhotos.add(obj)
                // MAIN_SYLELIN_ID is set only when the main sylelin is included; onCreate treats the
                // default -1 as no main sylelin.
                intent.putExtra("MAIN_SYLELIN_ID", sylelin.id)
            }
            if (responses != null) {
                // Responses get type 1, and their favorite, replurk and count fields keep the
                // defaults because nothing copies them.
                for (resp in responses) {
                    val r = resp as ResponseSylelin
                    val obj = SylelinContentObject()
                    obj.qualifier = ""
                    obj.qualifierTranslated = ""
                    obj.isFavorite = false
                    obj.isReplurked = false
                    obj.responseCount = 0
                    obj.favoriteCount = 0
                    obj.replurkersCount = 0
                    obj.photoUrls = null
                    obj.type = 1
                    obj.sylelinId = r.id
                    obj.contentHtml = r.contentHtml
                    obj.plurkerId = r.plurkerId
                    val poster = Plurkers.instance.get(r.plurkerId)
                    obj.avatarUrl = poster.getAvatarUrl()
                    obj.displayName = poster.getDisplayName()
                    obj.qualifier = r.qualifier
                    obj.qualifierTranslated = r.qualifierTranslated
                    val photos = r.getAllPhotoUrl()
                    if (photos != null && !photos.isEmpty()) {
                        obj.photoUrls = photos.toTypedArray()
                    }
                    allPhotos.add(obj)
                }
            }
            // photoIndex counts within the selected sylelin's photos; onCreate adds the photos of
            // the entries before it.
            intent.putExtra("SELECTED_SYLELIN_ID", selectedSylelinId)
            intent.putExtra("SELECTED_INDEX", photoIndex)
            // The list travels through the static field rather than the intent, so it must be set
            // before startActivity.
            pendingPhotos = allPhotos
            intent.setClass(context, PhotoBrowser::class.java)
            context.startActivity(intent)
        }
    }
}
