/*
 * Click handler on WhatsWebMainActivity that opens SelectedAppsActivity when
 * PermissionHelper.isListenerReady reports true for the activity. Otherwise it sends
 * PermissionActivity through the activity's secondResultLauncher.
 */
package app.webview.listeners;

import android.content.Intent;
import android.view.View;

import app.support.PermissionHelper;

import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.SelectedAppsActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

public final class SelectedAppsClickListener implements View.OnClickListener {
    public final WhatsWebMainActivity activity;

    public SelectedAppsClickListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The check runs again on every click, so a readiness change made on the permission screen
        // takes effect on the next tap without stored state.
        if (PermissionHelper.isListenerReady(this.activity)) {
            this.activity.startActivity(new Intent(this.activity, SelectedAppsActivity.class));
        } else {
            Intent intent = new Intent(this.activity, PermissionActivity.class);
            this.activity.secondResultLauncher.launch(intent);
        }
    }
}
