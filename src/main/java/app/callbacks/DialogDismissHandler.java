/*
 * Dismiss listener that forwards every dismissed dialog to id_2.a and keeps no state.
 */
package app.callbacks;

import android.content.DialogInterface;

import yads.id_2;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        id_2.a(dialogInterface);
    }
}
