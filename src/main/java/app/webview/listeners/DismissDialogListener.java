/*
 * Dismisses whichever dialog raised the click, whatever button index arrives in which.
 */
package app.webview.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
