package com.talredor.iquitos.mainapp

import androidx.fragment.app.DialogFragment

/**
 * The debug screen's dialog (its second button); only show() is called on it.
 */
object DebugDialog : DialogFragment()
