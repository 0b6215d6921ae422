/*
 * Shows the notification settings screen as a list of rows in a RecyclerView. onCreate sets up the
 * layout, title bar, background color, top padding and adapter once. onStart then calls buildItems
 * to refill the shared items list from current state and calls notifyDataSetChanged, so the list
 * is rebuilt every time the screen becomes visible. The master on/off state comes from stored
 * settings before Android O, and from the notification channel and system-wide enablement on O and
 * later. The per-event switches appear only while that state is on, and the device-setting row is
 * always added.
 */
package com.sylelin.android.kotlin.ui.setting

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeAdapter
import app.blocklist.SlideTransitionActivity
import notify.ScreenCancelCallback
import app.editor.input2.ThemeColors2
import app.editor.input2.TopBarController
import loader.BitmapLoader
import app.ui.items.ItemData
import app.ui.items.ItemType
import app.ui.items.NotificationSettingCallback
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView
import com.sylelin.android.R
import com.sylelin.android.data.setting.NotificationSettings

class NotificationSetting : SlideTransitionActivity() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Filled only by buildItems, which clears it first, so the list holds exactly one screen's
     * rows after each onStart.
     */
    val items = ArrayList<ItemData>()
    @JvmField val handler = Handler(Looper.getMainLooper())

    lateinit var adapter: MultiTypeAdapter
    /**
     * Assigned in onCreate. Because onStart runs after onCreate, buildItems never reads it
     * uninitialized.
     */
    lateinit var notificationSetting: NotificationSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onStart, because buildItems reads every stored toggle through this
        // object.
        notificationSetting = NotificationSettings.INSTANCE

        setContentView(R.layout.view_with_recycler_view)

        val topBarController =
            TopBarController(this, findViewById(android.R.id.content), 0)
        topBarController.setTitle(getString(R.string.setting_item_notification_title))

        val recyclerView: ObservableRecyclerView = findViewById(R.id.recyclerview)
        recyclerView.setBackgroundColor(
            ThemeColors2.theme.getColor("table.background")
        )

        val density = recyclerView.resources.displayMetrics.density
        // The 10 is converted from density-independent units to pixels, so a density of 2.0 gives
        // 20 px of top padding.
        recyclerView.setPadding(0, (density * 10).toInt(), 0, 0)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        // The adapter is initialized here, before onStart calls notifyDataSetChanged on it.
        adapter = MultiTypeAdapter(12, this)
        recyclerView.setAdapter(adapter)
    }

    fun buildItems() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The flag starts false, so on O and later it stays off unless both system checks below
        // pass.
        var notiSwitch = false
        // Before O there are no notification channels, so the app's own stored flag decides the
        // master state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notiSwitch = notificationSetting.getNotiSwitch()
        } else {
            val channel = ScreenCancelCallback.getNotificationChannel(notificationManager)
            // The master state is on only if the channel is not set to IMPORTANCE_NONE and the
            // app's notifications are enabled at system level. Blocking either one in system
            // settings turns it off here.
            if (channel.importance != NotificationManager.IMPORTANCE_NONE
                && notificationManager.areNotificationsEnabled()
            ) {
                notiSwitch = true
            }
        }

        // Without this clear, each return to the screen would append a second copy of every row.
        items.clear()
        // Before O, the master row is a switch, and sound and vibrate switches follow only while
        // it is on. On O and later, a status row with the same title is shown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_item_notification_title),
                    notiSwitch,
                    NotificationSettingCallback(this, 8)
                )
            )
            if (notiSwitch) {
                items.add(
                    ItemData(
                        ItemType.ITEM_SWITCH,
                        getString(R.string.setting_notification_notification_sound), notificationSetting.getNotiSound(),
                        NotificationSettingCallback(this, 9)
                    )
                )

                items.add(
                    ItemData(
                        ItemType.ITEM_SWITCH,
                        getString(R.string.setting_notification_notification_vibrate), notificationSetting.getNotiVibra(),
                        NotificationSettingCallback(this, 10)
                    )
                )
            }
        } else {
            // On O and later the state is only displayed, since it was derived from the channel
            // and system settings above.
            items.add(
                ItemData(
                    ItemType.ITEM_STATUS,
                    getString(R.string.setting_item_notification_title),
                    notiSwitch,
                    NotificationSettingCallback(this, 0)
                )
            )
        }
        // The event group, a header plus six switches, is added only when the master state is on.
        // Each switch is read from NotificationSettings and gets its own callback with a distinct
        // integer.
        if (notiSwitch) {
            items.add(
                ItemData(
                    ItemType.ITEM_GROUP_TITLE,
                    getString(R.string.title_notification_setting2), null, 12
                )
            )

            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_notification_notification_friendadded), notificationSetting.getNotiNewFriend(),
                    NotificationSettingCallback(this, 1)
                )
            )

            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_notification_notification_privateadded), notificationSetting.getNotiNewPrivateSylelin(),
                    NotificationSettingCallback(this, 2)
                )
            )

            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_notification_notification_plurkresponse),
                    notificationSetting.getNotiResponded(),
                    NotificationSettingCallback(this, 3)
                )
            )

            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_notification_notification_plurkfavorite), notificationSetting.getNotiLiked(),
                    NotificationSettingCallback(this, 4)
                )
            )

            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_notification_notification_plurkreplurk), notificationSetting.getNotiReplurked(),
                    NotificationSettingCallback(this, 5)
                )
            )

            items.add(
                ItemData(
                    ItemType.ITEM_SWITCH,
                    getString(R.string.setting_notification_notification_mentioned), notificationSetting.getNotiMentioned(),
                    NotificationSettingCallback(this, 6)
                )
            )
        }

        // This untitled group header separates the device-setting row, which is added whatever the
        // master state is.
        items.add(ItemData(ItemType.ITEM_GROUP_TITLE, null, null, 14))

        items.add(
            ItemData(
                ItemType.ITEM,
                getString(R.string.setting_notification_device_setting),
                NotificationSettingCallback(this, 7),
                4
            )
        )

        // Beta builds also show the push token
        if (packageName.endsWith("beta")) {
            items.add(ItemData(ItemType.ITEM_GROUP_TITLE, null, null, 14))
            items.add(ItemData(ItemType.ITEM_TOKEN, BitmapLoader.getToken(), null, 12))
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebuilding here means a change made in the system notification settings shows up when
        // the user comes back to this screen.
        buildItems()
        adapter.notifyDataSetChanged()
    }
}
