/*
 * On click, reads a flag from the "whats_web_sp_name" preferences. When the flag is false it opens
 * the web view at once through OpenWebViewAction. Otherwise it inflates dialog_avoid_vpn into a
 * new AvoidVpnDialog-styled Dialog. The dialog's checkbox gets DontShowAgainListener and its OK
 * button gets DialogConfirmListener with the same action, so the web view opens only after the
 * user confirms.
 */
package app.webview.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.dialogs.DialogConfirmListener;
import app.dialogs.DontShowAgainListener;

import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;
import com.talredor.iquitos.mainapp.R;

public final class VpnDialogClickListener implements View.OnClickListener {
    public final WhatsWebMainActivity activity;

    public VpnDialogClickListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OpenWebViewAction onProceed = new OpenWebViewAction(this.activity);
        // Mode 0 is Context.MODE_PRIVATE; this same SharedPreferences instance is later handed to
        // the checkbox listener.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("whats_web_sp_name", 0);
        // The default of true means a missing key, as on first use, shows the dialog.
        boolean showDialog = sharedPreferences.getBoolean("sp_key_show_avoid_using_vpn_dialog", true);
        if (!showDialog) {
            onProceed.invoke();
        } else {
            // A fresh view and Dialog are built on each click that shows the dialog; none is kept
            // between clicks.
            View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_avoid_vpn, null);
            Dialog dialog = new Dialog(this.activity, R.style.AvoidVpnDialog);
            CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.cb_dont_show_again);
            checkBox.setOnCheckedChangeListener(new DontShowAgainListener(sharedPreferences));
            TextView okButton = (TextView) dialogView.findViewById(R.id.btn_vpn_ok);
            okButton.setOnClickListener(new DialogConfirmListener(dialog, onProceed));
            // The content view is set before show so the dialog appears with the inflated layout
            // and its wired listeners.
            dialog.setContentView(dialogView);
            dialog.show();
        }

    }
}
