/*
 * Runnable that, for kind 0, hands the stored bitmap to cq.a; for any other kind it runs the
 * stored callable and completes the task with its result or its exception.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.TaskCompletionSource;

import yads.cq;

public final class BitmapOrTaskRunnable implements Runnable {
  public final Object field;
  public final Object field_bitmap;
  public final int kind;

  public BitmapOrTaskRunnable(int kind, Object target, Object value) {
    this.kind = kind;
    this.field = target;
    this.field_bitmap = value;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
        cq.a((cq) this.field, (Bitmap) this.field_bitmap);
        return;
      default:
        {
          TaskCompletionSource task = (TaskCompletionSource) this.field_bitmap;
          Q8.u_2 callable = (Q8.u_2) this.field;
          // Only Exception is caught, so an Error thrown by b() escapes run and neither setResult
          // nor setException is called on the task.
          try {
            task.setResult(callable.b());
          } catch (Exception e) {
            task.setException(e);
          }
        }
    }
  }
}
