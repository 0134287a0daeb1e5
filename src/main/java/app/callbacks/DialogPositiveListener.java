/*
 * Dialog click listener that forwards the dialog and the button index unchanged to o90.b.
 */
package app.callbacks;

import android.content.DialogInterface;

import yads.o90;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {
  @Override public final void onClick(DialogInterface dialog, int which) {
    o90.b(dialog, which);
  }
}
