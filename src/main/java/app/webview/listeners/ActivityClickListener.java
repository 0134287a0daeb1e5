package app.webview.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

// Shared click handler; actionType selects which host activity it serves.
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity host;
    public final int actionType;

    /**
     * The host must match actionType: 0 expects the main activity.
     */
    public ActivityClickListener(Activity activity, int actionType) {
        this.actionType = actionType;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 does nothing; a host of the wrong type throws ClassCastException
        // on the cast.
        switch (this.actionType) {
            case 0:
                WhatsWebMainActivity activity = (WhatsWebMainActivity) this.host;
                activity.startActivity(new Intent(activity, DirectChatActivity.class));
                return;
        }
    }
}
