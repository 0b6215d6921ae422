package app.search.keyword

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.editor.input2.ThemeColors2
import app.forum.action.FragmentRef
import com.google.android.flexbox.FlexboxLayout
import com.sylelin.android.R

/**
 * The row of hot keywords on the search page: one label for each of the first 15 keywords (the
 * header's hint leads to all of them); a tap on a label searches for that keyword on the page
 * fragmentRef holds (ActionClickListener kind 8).
 */
class KeywordRowHolder(
    private val chips: FlexboxLayout,
    @JvmField val fragmentRef: FragmentRef,
) : RecyclerView.ViewHolder(chips) {

    fun bind(item: KeywordListItem) {
        chips.removeAllViews()
        val inflater = LayoutInflater.from(chips.context)
        for (keyword in item.keywords.take(15)) {
            val label = inflater.inflate(R.layout.search_keyword_chip, chips, false) as TextView
            label.text = keyword
            label.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"))
            label.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"))
            label.setOnClickListener(ActionClickListener(8, this, keyword))
            chips.addView(label)
        }
    }
}
