package com.talredor.iquitos.mainapp

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The debug screen's dialog (its second button); only show() is called on it, and each call shows
 * a new instance.
 */
class DebugDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(R.string.debug_dialog).create()

    companion object {
        fun show(manager: FragmentManager, tag: String) = DebugDialog().show(manager, tag)
    }
}
