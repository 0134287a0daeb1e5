/*
 * On a button click of the dialog, calls f() on the object from e_2.a_2.a(), then starts the
 * Intent built by PermissionHelper.appDetailsIntent() from the held PermissionActivity. Neither
 * the dialog nor the button index is checked.
 */
package app.webview.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.support.PermissionHelper;

import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity;
import com.telriro.premiumhelper.e_2;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final PermissionActivity activity;

    public PermissionDialogListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        e_2 premiumHelper = e_2.a_2.a();
        // f() runs before startActivity, so it completes even if starting the intent then throws.
        premiumHelper.f();
        Intent settingsIntent = PermissionHelper.appDetailsIntent();
        this.activity.startActivity(settingsIntent);
    }
}
