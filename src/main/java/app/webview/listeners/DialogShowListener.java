/*
 * On each show of the held dialog, sets the text color of dialog.g.l to the color that
 * l1.a_2.getColor returns for the WebViewActivity and resource id 2131100854.
 */
package app.webview.listeners;

import android.content.DialogInterface;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        this.dialog.g.l.setTextColor(l1.a_2.getColor(this.activity, 2131100854));
    }

    public final WebViewActivity activity;
    public final androidx.appcompat.app.e_2 dialog;

    public DialogShowListener(androidx.appcompat.app.e_2 alertDialog, WebViewActivity activity) {
        this.dialog = alertDialog;
        this.activity = activity;
    }
}
