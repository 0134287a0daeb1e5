package app.callbacks;

import android.view.View;

import yads.t1_2;

public final class ClickDispatcher implements View.OnClickListener {
  public final Object field;
  public final int kind;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.field = target;
  }

  /**
   * Kind 0 forwards the clicked view to t1_2.a, and any other kind dismisses the W9.e_2 target.
   */
  @Override public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        t1_2.a((t1_2) this.field, view);
        return;
      default:
        ((W9.e_2) this.field).dismiss();
    }
  }
}
