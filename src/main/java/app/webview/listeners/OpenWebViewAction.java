package app.webview.listeners;

import Dd.I_2;

import android.content.Intent;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

/**
 * Callback that opens the web view screen; returns the unit value so it fits a no-argument
 * function type.
 */
public final class OpenWebViewAction implements Sd.a_2 {
    public final WhatsWebMainActivity activity;

    @Override
    public final Object invoke() {
        // Uses the main activity as context, so the new screen starts on its task.
        this.activity.startActivity(new Intent(this.activity, WebViewActivity.class));
        return I_2.a;
    }

    public OpenWebViewAction(WhatsWebMainActivity activity) {
        this.activity = activity;
    }
}
