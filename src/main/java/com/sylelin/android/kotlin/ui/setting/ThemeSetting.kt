/*
 * Lets the user preview color themes and shows which creatures are available. onCreate loads every
 * theme file under the "theme" asset folder into two lists that share indices. It then finds the
 * stored theme, marks each creature selectable from premium status or karma, and binds the views
 * and adapters before calling applyTheme. applyTheme recolors every bound view from the theme at
 * currentThemeIndex, so a caller changes that index and then calls applyTheme to preview another
 * theme. selectedThemeIndex keeps the index of the theme that was stored when the screen opened.
 */
package com.sylelin.android.kotlin.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.blocklist.SlideTransitionActivity
import app.editor.input2.ThemeColors
import app.editor.input2.ThemeColors2
import app.editor.input2.TopBarController
import prefs.AppPreferences
import app.register.EventRouter
import app.ui.holder.CheckedChangeListener
import app.ui.items.CreatureCatalog
import app.ui.items.CreatureItem
import app.ui.items.ThemeColorAdapter
import app.ui.items.ThemeTableAdapter
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.data.user.UserObject
import com.sylelin.android.ui.setting.ExpandGridView
import java.io.IOException
import org.json.JSONException

class ThemeSetting : SlideTransitionActivity() {

    /**
     * This list and themeNames grow together, and only when a file parses to a non-null object, so
     * index i in one matches index i in the other.
     */
    val themeObjects = ArrayList<ThemeColors>()
    val themeNames = ArrayList<String>()
    var selectedThemeIndex = 0
    /**
     * This is the index of the theme being shown, and applyTheme reads it. selectedThemeIndex
     * stays at the stored theme.
     */
    var currentThemeIndex = 0
    var creatureId = 0
    @JvmField var lastThemeIndex = -1
    var lastMonsterIndex = -1
    lateinit var currentThemeObject: ThemeColors

    /**
     * When this is null, creature checks treat the user as non-premium and the special-creature
     * switch starts unchecked.
     */
    var userObject: UserObject? = null
    var karma = 0.0

    lateinit var scrollView: ScrollView
    lateinit var titleBarWidget: TopBarController
    lateinit var themeViewGroup: ViewGroup
    lateinit var monsterTitleTextView: TextView
    lateinit var themeListView: ExpandGridView
    lateinit var monsterListView: ExpandGridView
    lateinit var monsterListAdapter: ThemeTableAdapter
    lateinit var specialCreatureSettingItemLayout: ViewGroup

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userObject = User.getUserObject()
        // A missing user gives 0.0 karma, so every creature that needs any positive karma is
        // disabled.
        karma = User.INSTANCE.user?.karma ?: 0.0

        try {
            // An IOException from listing or loading ends the whole loop, keeping whatever themes
            // were added before it.
            val names = assets.list("theme")
            if (names != null) {
                for (name in names) {
                    // A JSONException skips only the current file, and the remaining files still
                    // load.
                    try {
                        val jo = ThemeColors.loadThemeFile(this, name)
                        if (jo != null) {
                            themeObjects.add(ThemeColors(jo))
                            themeNames.add(name)
                        }
                    } catch (e: JSONException) {
                        // Ignore
                    }
                }
            }
        } catch (e: IOException) {
            // Ignore
        }
        // The stored theme file name, defaulting to "default.plurktheme", is looked up by its
        // position among the loaded files, falling back to the default file when absent.
        selectedThemeIndex = themeNames.indexOf(AppPreferences.prefs.getString("THEME_FILE_NAME", "default.plurktheme")).takeIf { it >= 0 } ?: themeNames.indexOf("default.plurktheme")
        // Either the stored name or "default.plurktheme" must be among the loaded files. Otherwise
        // the index is -1 and this lookup throws.
        currentThemeObject = themeObjects[selectedThemeIndex]
        currentThemeIndex = selectedThemeIndex

        // Each creature's selected flag is overwritten here. Premium-only creatures need a
        // non-null user whose isPremium is not false. Other creatures need karma of at least
        // karmaValue, so karma 50.0 against a karmaValue of 60 disables that creature.
        for (creature in (CreatureCatalog.creatureMap as Map<*, CreatureItem>).values) {
            var enabled = true
            if (creature.premiumOnly) {
                if (userObject == null || userObject?.isPremium == false) {
                    enabled = false
                }
            } else {
                if (karma < creature.karmaValue) {
                    enabled = false
                }
            }
            creature.selected = enabled
        }

        // Without a user, the creature id falls back to 0.
        creatureId = userObject?.creatureId ?: 0

        setContentView(R.layout.setting_theme)
        val topBarController = TopBarController(this, findViewById(android.R.id.content), 2)
        topBarController.setTitle(getString(R.string.setting_item_theme_title))
        topBarController.setBadge(R.string.save)
        // The save badge is set up now, but the action starts hidden.
        topBarController.setActionVisible(false)
        topBarController.actionListener = EventRouter(23, this)
        titleBarWidget = topBarController
        scrollView = findViewById(R.id.scrollview)
        themeViewGroup = findViewById(R.id.theme_panel)
        monsterTitleTextView = findViewById(R.id.textview_monster_title)
        themeListView = findViewById(R.id.grid_view)
        monsterListView = findViewById(R.id.grid_view_monster)
        specialCreatureSettingItemLayout = findViewById(R.id.item_special_creature_setting)
        // The layout must put a SwitchCompat at child 1 and a TextView at child 0 of this item,
        // because both are cast by position here and in applyTheme.
        val switchButton = specialCreatureSettingItemLayout.getChildAt(1) as SwitchCompat
        ThemeColors2.tintSwitch(switchButton)
        // The switch is checked only when the stored setting equals 1, so any other value or a
        // null user leaves it off.
        switchButton.isChecked = (userObject?.specialCreatureSetting == 1)
        switchButton.setOnCheckedChangeListener(CheckedChangeListener(4, this))
        themeListView.adapter = ThemeColorAdapter(this)
        monsterListAdapter = ThemeTableAdapter(this)
        monsterListView.adapter = monsterListAdapter
        // applyTheme is called last because it touches every lateinit view and monsterListAdapter
        // assigned above.
        applyTheme()
    }

    fun applyTheme() {
        // The theme object is re-read from the index on every call, which lets the index alone
        // drive the preview.
        currentThemeObject = themeObjects[currentThemeIndex]
        titleBarWidget.applyTheme(currentThemeObject)
        var color = currentThemeObject.getColor("table.background")
        scrollView.setBackgroundColor(color)
        var screen = findViewById<View>(R.id.monster_coat)
        // The coat's background is ThemeColors2.blendColors of black and the table background with
        // a 0.1f factor, so it tracks the theme's background color.
        screen.setBackgroundColor(ThemeColors2.blendColors(Color.BLACK, 0.1f, color))
        color = currentThemeObject.getColor("table.foreground")
        (themeViewGroup.getChildAt(0) as TextView).setTextColor(color)
        (themeViewGroup.getChildAt(1) as TextView).setTextColor(color)
        monsterTitleTextView.setTextColor(color)
        color = currentThemeObject.getColor("table.item.background")
        themeListView.setBackgroundColor(color)
        monsterListView.setBackgroundColor(color)
        specialCreatureSettingItemLayout.setBackgroundColor(color)
        color = currentThemeObject.getColor("table.item.foreground")
        (specialCreatureSettingItemLayout.getChildAt(0) as TextView).setTextColor(color)
        // After the recolor, the creature grid is told to rebind its cells.
        monsterListAdapter.notifyDataSetChanged()
        val switchButton = specialCreatureSettingItemLayout.getChildAt(1) as SwitchCompat
        ThemeColors2.applySwitchTint(switchButton, currentThemeObject.getColor("tint"))
    }
}
