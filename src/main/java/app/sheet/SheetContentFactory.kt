/*
 * Builds one of three views for a ReportSylelinView host, chosen by sourceIndex, and stores the
 * new widgets in the host's fields. Index 0 inflates a form whose edit field and submit button
 * become host.inputField and host.submitButton. Index 1 inflates five rows styled through
 * ItemBinder, plus four tinted dividers. Any other index builds a frame that swaps between the
 * host's footerView and headerView as transition scenes. Colors come from ThemeColors2 on every
 * call.
 */
package app.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener
import com.sylelin.android.util.view.SylelinTextButton
import app.drawable.CircleBackgroundDrawable
import app.emoticon.TaskRunnable
import app.friends.MultiTextWatcher
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2
import android.transition.Scene as TransitionScene

class SheetContentFactory(
    private val context: Context,
    private val host: ReportSylelinView,
    private val sourceIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (sourceIndex) {
            0 -> {
                val doneLayout = LayoutInflater.from(context)
                    .inflate(2131492894, null)
                val textColor = ThemeColors2.theme.getColor("table.foreground")

                doneLayout.findViewById<ViewGroup>(2131297503).apply {
                    (getChildAt(0) as ImageView).apply {
                        setImageDrawable(TextIconDrawable("\uf04e"))
                        setColorFilter(textColor)
                    }
                    (getChildAt(1) as TextView).setTextColor(textColor)
                    setOnClickListener(MemberListClickListener(24, host))
                }

                // The rounded background's second color comes from ThemeColors2.blendColors, given
                // opaque black, weight 0.1 and the item background.
                doneLayout.findViewById<EditText>(2131296658).apply {
                    background = CircleBackgroundDrawable(this@SheetContentFactory.context).apply {
                        setColors(
                            ThemeColors2.theme.getColor("table.item.background"),
                            ThemeColors2.blendColors(
                                0xFF000000.toInt(), 0.1f,
                                ThemeColors2.theme.getColor("table.item.background")
                            )
                        )
                        cornerRadius = 0.4f
                    }
                    setTextColor(textColor)
                    setHintTextColor(textColor)
                    // The field goes both into host.views and into host.inputField, and a
                    // MultiTextWatcher tied to the host listens to its text.
                    addTextChangedListener(MultiTextWatcher(13, host))
                    host.views.add(this)
                    host.inputField = this
                }

                doneLayout.findViewById<TextView>(2131296774).setTextColor(textColor)
                doneLayout.findViewById<TextView>(2131296775).setTextColor(textColor)

                doneLayout.findViewById<SylelinTextButton>(2131296502).apply {
                    setRoundBackgroundColor(ThemeColors2.accentColor)
                    setOnClickListener(host.deferredInit)
                    // The button starts disabled and sends clicks to host.deferredInit; this
                    // factory never enables it again.
                    isEnabled = false
                    host.submitButton = this
                }

                return doneLayout as ViewGroup
            }
            1 -> {
                val headerLayout = LayoutInflater.from(context)
                    .inflate(2131492893, null) as ViewGroup
                val textColor = ThemeColors2.theme.getColor("table.item.foreground")
                // The divider color is black blended at 0.1 into the table background, and it is
                // applied to the four views below.
                val borderColor = ThemeColors2.blendColors(
                    0xFF000000.toInt(), 0.1f,
                    ThemeColors2.theme.getColor("table.background")
                )

                headerLayout.findViewById<TextView>(2131297499).setTextColor(textColor)

                // One ItemBinder is reused for all five rows, so they share the text color and the
                // host passed to their click listeners.
                val itemBinder = ItemBinder(textColor, host)
                itemBinder.invoke(headerLayout.findViewById<ViewGroup>(2131296793))
                itemBinder.invoke(headerLayout.findViewById<ViewGroup>(2131296803))
                itemBinder.invoke(headerLayout.findViewById<ViewGroup>(2131296798))
                itemBinder.invoke(headerLayout.findViewById<ViewGroup>(2131296806))
                itemBinder.invoke(headerLayout.findViewById<ViewGroup>(2131296797))

                headerLayout.findViewById<View>(2131296578).setBackgroundColor(borderColor)
                headerLayout.findViewById<View>(2131296579).setBackgroundColor(borderColor)
                headerLayout.findViewById<View>(2131296580).setBackgroundColor(borderColor)
                headerLayout.findViewById<View>(2131296581).setBackgroundColor(borderColor)

                return headerLayout
            }
            else -> {
                // The frame is MATCH_PARENT wide and WRAP_CONTENT high, and it only serves as the
                // root whose child the two scenes swap.
                val rootLayout = FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -2)
                }

                // Both scenes share rootLayout; the footerView scene is stored as host.inputScene
                // and the headerView scene as host.doneScene.
                val headerScene = TransitionScene(rootLayout, host.footerView.value as ViewGroup)
                host.inputScene = headerScene

                val doneScene = TransitionScene(rootLayout, host.headerView.value as ViewGroup)
                host.doneScene = doneScene
                // The exit action runs when doneScene is rootLayout's current scene and that scene
                // is exited.
                doneScene.setExitAction(TaskRunnable(25, context, host))

                // Entering the scene replaces rootLayout's children with the footerView layout, so
                // the frame is returned already showing that scene.
                headerScene.enter()
                return rootLayout
            }
        }
    }
}
