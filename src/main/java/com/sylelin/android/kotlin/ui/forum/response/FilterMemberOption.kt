/*
 * Option callback that reloads the response list, filtered by the current member filter value and
 * loading forward, then dismisses the menu dialog; the chosen index is ignored.
 */
package com.sylelin.android.kotlin.ui.forum.response

import dialogs.OptionsMenuDialog
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection
import kotlin.jvm.internal.Ref

internal class `FilterMemberOption` constructor(fragment: ResponseFragment, dialog: Ref.ObjectRef<OptionsMenuDialog?>) : Function1<Int, kotlin.Unit> {
    
    private val fragment: ResponseFragment
    
    private final val dialog: Ref.ObjectRef<OptionsMenuDialog?>
    
    override operator fun invoke(index: Int) {
        fragment.viewModel.resetPageTokenAndResponse()
        fragment.viewModel.getInitResponses(fragment.viewModel.filterResponseByMemberId.value, null, ResponseDirection.LoadForward)
        // The dialog sits in a mutable ref so it can be stored after this callback is built; a
        // still-null ref dismisses nothing.
        dialog.element?.dismiss()
    }
    
    init {
        this.fragment = fragment
        this.dialog = dialog
    }
}
