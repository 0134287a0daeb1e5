package app.purchase

import android.app.Dialog
import android.content.Context

/**
 * The purchase screen's loading dialog; the screen gives it its layout and window settings.
 */
class LoadingDialog(context: Context) : Dialog(context)
