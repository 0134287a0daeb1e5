/*
 * Ties a permission requester to its activity's lifecycle. The constructor registers the object as
 * an observer; on destroy it unregisters the launcher and stops observing. The other lifecycle
 * callbacks do nothing and are final.
 */
package app.permission;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class PermissionRequester implements DefaultLifecycleObserver {
  public final AppCompatActivity activity;
  public boolean isRequesting;

  public PermissionRequester(AppCompatActivity activity) {
    this.activity = activity;
    activity.getLifecycle().addObserver(this);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    ((MultiplePermissionsRequester) this).getLauncher().unregister();
    owner.getLifecycle().removeObserver(this);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}
}
