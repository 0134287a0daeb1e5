/*
 * On each click, calls H_3.b on the object returned by e_2.a_2.a(), passing the held
 * WhatsWebMainActivity and the fixed tag "MainToolbar". The clicked view itself is not used.
 */
package app.webview.listeners;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;
import com.telriro.premiumhelper.e_2;

public final class MainToolbarClickListener implements View.OnClickListener {
    public final WhatsWebMainActivity activity;

    public MainToolbarClickListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        e_2 premiumHelper = e_2.a_2.a();
        premiumHelper.H_3.b(this.activity, "MainToolbar");
    }
}
