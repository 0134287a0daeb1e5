package base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless it is already added, so repeated taps open it once.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String) {
    if (!isAdded) show(fragmentManager, tag)
}
