package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.talredor.iquitos.mainapp.R;

/**
 * Views of the help screen (activity_help).
 */
public final class HelpBinding {
  public final LinearLayout root;
  public final Toolbar toolbar;

  public HelpBinding(LinearLayout root, Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  public static HelpBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_help, null, false);
    return new HelpBinding((LinearLayout) view, view.findViewById(R.id.toolbar));
  }
}
