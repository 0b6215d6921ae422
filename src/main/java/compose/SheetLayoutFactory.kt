package compose

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylelin.android.R

/**
 * Builds the content of a slide-up sheet on first use (the initializer of the sheet's lazy root).
 * Kind 2: the action sheet of a plurk (SylelinActionSheet), inflated without a parent, so its
 * layout params are set here.
 */
class SheetLayoutFactory(val context: Context, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        2 -> (LayoutInflater.from(context).inflate(R.layout.sylelin_action_sheet, null) as ViewGroup).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        else -> throw IllegalStateException("no sheet layout of kind $kind")
    }
}
