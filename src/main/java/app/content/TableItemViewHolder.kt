/*
 * Inflates the table item layout once at construction, hides its time text, and colors the
 * background, title and nickname from theme keys, wrapping the avatar image in an ImageLoader.
 */
package app.content

import android.content.Context
import com.sylelin.android.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.editor.input2.ImageLoader
import app.editor.input2.ThemeColors2

/**
 * Views of a table item row, colored by the current theme.
 */
class TableItemViewHolder(context: Context) {

    val root: ViewGroup
    val avatar: ImageLoader
    val title: TextView
    val nickname: TextView

    init {
        // A null parent with attachToRoot false returns the inflated view itself, unattached, so
        // the caller must add root to a container.
        val view = LayoutInflater.from(context).inflate(R.layout.sylelin_table_item, null, false)
        root = view as ViewGroup
        root.findViewById<View>(R.id.text_time).visibility = View.GONE

        root.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"))

        avatar = ImageLoader(root.findViewById<ImageView>(R.id.sylelin_talker_avatar2))

        title = root.findViewById<TextView>(R.id.sylelin_text).apply {
            setTextColor(ThemeColors2.theme.getColor("table.item.foreground"))
        }

        nickname = root.findViewById<TextView>(R.id.sylelin_talker_nickname).apply {
            // The nickname color comes from the plurkers key set, not the table item keys.
            setTextColor(ThemeColors2.theme.getColor("plurkers.plurker.nickname.foreground"))
        }
    }
}
