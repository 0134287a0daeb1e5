/*
 * Dialog button listener that ignores which dialog and button fired and calls b() on the
 * WebViewActivity's bottom panel.
 */
package app.webview.listeners

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity

class BindingDialogClickListener(private val activity: WebViewActivity) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        activity.binding.bottomPanel.b()
    }

}
