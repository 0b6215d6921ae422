/*
 * Option callback that sets the filter status on the view model and then dismisses the menu
 * dialog; the chosen index is not used.
 */
package com.sylelin.android.kotlin.ui.forum.response

import dialogs.OptionsMenuDialog
import kotlin.jvm.internal.Ref

internal class `FilterStatusOptionFirst` constructor(fragment: ResponseFragment, dialog: Ref.ObjectRef<OptionsMenuDialog?>) : Function1<Int, kotlin.Unit> {
    
    private val fragment: ResponseFragment
    
    private final val dialog: Ref.ObjectRef<OptionsMenuDialog?>
    
    override operator fun invoke(index: Int) {
        fragment.viewModel.setFilterStatus()
        // If the ref was never filled with a dialog, nothing is dismissed.
        dialog.element?.dismiss()
    }
    
    init {
        this.fragment = fragment
        this.dialog = dialog
    }
}
