package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talredor.iquitos.mainapp.R;

/**
 * Views of the permission screen (layout activity_permission).
 */
public final class PermissionBinding {
  public final LinearLayout root;
  public final TextView defaultNotice;
  public final View manufacturerWarning;
  public final TextView manufacturerText;
  public final SwitchMaterial webAccessSwitch;
  public final SwitchMaterial listenerSwitch;
  public final SwitchMaterial batterySwitch;
  public final SwitchMaterial storageSwitch;
  public final MaterialButton continueButton;

  private PermissionBinding(LinearLayout root) {
    this.root = root;
    this.defaultNotice = root.findViewById(R.id.defaultNotice);
    this.manufacturerWarning = root.findViewById(R.id.manufacturerWarning);
    this.manufacturerText = root.findViewById(R.id.manufacturerText);
    this.webAccessSwitch = root.findViewById(R.id.webAccessSwitch);
    this.listenerSwitch = root.findViewById(R.id.listenerSwitch);
    this.batterySwitch = root.findViewById(R.id.batterySwitch);
    this.storageSwitch = root.findViewById(R.id.storageSwitch);
    this.continueButton = root.findViewById(R.id.continueButton);
  }

  public static PermissionBinding inflate(LayoutInflater inflater) {
    return new PermissionBinding((LinearLayout) inflater.inflate(R.layout.activity_permission, null, false));
  }
}
