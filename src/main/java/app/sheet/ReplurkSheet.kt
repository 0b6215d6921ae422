package app.sheet

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.clicks.ActionClickListener
import app.dispatch.DeferredProvider
import app.profile.model.SylelinEntity
import app.editor.input2.TextIconDrawable
import app.editor.input2.ThemeColors2

class ReplurkSheet(
    context: Context,
    @JvmField val screenName: String,
    @JvmField val subtitle: String?,
    @JvmField val detail: String?
) : SylelinSlideUpWindow(context) {

    constructor(context: Context, screenName: String) : this(context, screenName, null, null)

    @JvmField var onAction: (() -> Any?)? = null
    @JvmField var sylelin: SylelinEntity? = null
    lateinit var itemReplurk: ViewGroup
    lateinit var itemShareToSylelin: ViewGroup
    val contentListener = ActionClickListener(22, this, context)
    val contentLazy = lazy(DeferredProvider(14, context, this))

    override fun getContentView(): ViewGroup = contentLazy.value as ViewGroup

    /**
     * There is no visibility guard here. A bind while the sheet is showing still replaces sylelin
     * and onAction, though show() then returns without effect.
     */
    fun bind(sylelin: SylelinEntity, onAction: (() -> Any?)?) {
        this.sylelin = sylelin
        this.onAction = onAction

        // Called only to build the content before itemReplurk and itemShareToSylelin are read below;
        // reading a lateinit property before assignment throws.
        getContentView()
        val accentColor = ThemeColors2.theme.getColor("tint")
        val childColor = ThemeColors2.theme.getColor("table.item.foreground")

        (itemReplurk.getChildAt(0) as ImageView).apply {
            setImageDrawable(TextIconDrawable("\uf02f"))
            setColorFilter(accentColor)
        }
        (itemReplurk.getChildAt(1) as TextView).apply {
            // The label follows sylelin.replurked as read at bind time.
            setText(resources.getString(
                if (sylelin.replurked) 2131887451 else 2131887135))
            setTextColor(childColor)
        }

        (itemShareToSylelin.getChildAt(0) as ImageView).apply {
            setImageDrawable(TextIconDrawable("\uf011"))
            setColorFilter(accentColor)
        }
        (itemShareToSylelin.getChildAt(1) as TextView).apply {
            setText(resources.getString(2131887071))
            setTextColor(childColor)
        }

        show()
    }

    /** Binds the plurk a cell's replurk button was tapped on and shows the sheet. */
    fun show(sylelin: SylelinEntity?, onAction: (() -> Any?)?) = bind(sylelin!!, onAction)
}
