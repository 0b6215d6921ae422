package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Shows only [fragment] in the container [layoutId]: the other fragments shown there are hidden, and
 * [fragment] is shown when it was added before, else added. With [addToBackStack] the change goes on
 * the back stack. The caller commits the transaction.
 */
fun FragmentTransaction.showFragmentExclusive(
    manager: FragmentManager,
    layoutId: Int,
    fragment: Fragment,
    addToBackStack: Boolean
) {
    for (other in manager.fragments) {
        if (other !== fragment && other.id == layoutId && !other.isHidden) {
            hide(other)
        }
    }
    if (fragment.isAdded) {
        show(fragment)
    } else {
        add(layoutId, fragment)
    }
    if (addToBackStack) {
        addToBackStack(null)
    }
}
