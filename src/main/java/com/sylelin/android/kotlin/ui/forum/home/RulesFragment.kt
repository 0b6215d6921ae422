/*
 * Shows a forum's rules in a plain list built in code. newInstance packs the ForumEntity into the
 * arguments, and onCreateView reads it back, colors the background and toolbar from the theme, and
 * adds two TextViews per rule to the rules list. A missing forum or an empty rule list shows a
 * single empty-state line instead.
 */
package com.sylelin.android.kotlin.ui.forum.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.editor.input2.ThemeColors2
import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity

/**
 * The rules of a forum, opened from the forum title on the forum home screen: each rule's title,
 * then its text.
 */
class RulesFragment : Fragment() {

    companion object {
        private const val ARG_FORUM = "forum"

        /**
         * A null forum is stored as it is and read back as null, so the view shows an empty title
         * in the title string and the empty-rules text.
         */
        fun newInstance(forum: ForumEntity?) = RulesFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_FORUM, forum) }
        }

        /** The back button (also ClickHandler kind 28). */
        @JvmStatic
        fun onViewClick(fragment: RulesFragment, view: View) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_forum_rules, container, false)
        @Suppress("DEPRECATION")
        val forum = arguments?.getParcelable<ForumEntity>(ARG_FORUM)
        val foreground = ThemeColors2.theme.getColor("body.foreground")
        root.setBackgroundColor(ThemeColors2.theme.getColor("body.background"))
        root.findViewById<View>(R.id.forum_rules_toolbar).setBackgroundColor(ThemeColors2.theme.getColor("header.background"))
        root.findViewById<TextView>(R.id.forum_rules_title).apply {
            text = getString(R.string.forum_rules_title, forum?.title ?: "")
            setTextColor(ThemeColors2.theme.getColor("header.foreground"))
        }
        root.findViewById<ImageView>(R.id.forum_rules_back).setOnClickListener { onViewClick(this, it) }

        val list = root.findViewById<LinearLayout>(R.id.forum_rules_list)
        val rules = forum?.rules.orEmpty()
        if (rules.isEmpty()) {
            list.addView(TextView(requireContext()).apply {
                text = getString(R.string.forum_rules_empty)
                setTextColor(foreground)
            })
        }
        // With no rules this loop adds nothing, so the empty-state line is the only child of the
        // list.
        rules.forEachIndexed { index, rule ->
            list.addView(TextView(requireContext()).apply {
                // Numbers start at one: the rule at index 2 shows as "3. " followed by its title,
                // or just "3. " when the title is null.
                text = "${index + 1}. ${rule.title.orEmpty()}"
                textSize = 16f
                setTextColor(foreground)
                // The first title gets no top padding. Each later title gets 24 pixels above it to
                // set it apart from the previous rule's text, and every title gets 8 pixels below.
                setPadding(0, if (index == 0) 0 else 24, 0, 8)
            })
            list.addView(TextView(requireContext()).apply {
                text = rule.contentRaw.orEmpty()
                setTextColor(foreground)
            })
        }
        return root
    }
}
