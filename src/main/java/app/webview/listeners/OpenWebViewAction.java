/*
 * Function0 that starts WebViewActivity from the held WhatsWebMainActivity on every invoke and
 * returns Unit.INSTANCE. VpnDialogClickListener either runs it at once or hands it to
 * DialogConfirmListener.
 */
package app.webview.listeners;

import android.content.Intent;

import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenWebViewAction implements Function0<Object> {
    public final WhatsWebMainActivity activity;

    @Override
    public final Object invoke() {
        this.activity.startActivity(new Intent(this.activity, WebViewActivity.class));
        return Unit.INSTANCE;
    }

    public OpenWebViewAction(WhatsWebMainActivity activity) {
        this.activity = activity;
    }
}
