/*
 * Click listener whose behavior is fixed by kind at construction; the target is only used, and
 * cast to DialogFragment, when kind is not 0.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
  public final Object field;
  public final int kind;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  /**
   * Any kind other than 0 dismisses the dialog fragment target.
   */
  @Override public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        return;
      default:
        ((DialogFragment) this.field).dismiss();
    }
  }
}
