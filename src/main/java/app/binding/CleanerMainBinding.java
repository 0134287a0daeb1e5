package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.talredor.iquitos.mainapp.R;

/**
 * View binding of activity_cleaner_main: a toolbar above the fragment container.
 */
public final class CleanerMainBinding {
  public final LinearLayout root;
  public final Toolbar toolbar;
  public final FrameLayout content;

  private CleanerMainBinding(LinearLayout root) {
    this.root = root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.content = root.findViewById(R.id.content);
  }

  public static CleanerMainBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_cleaner_main, null, false);
    return new CleanerMainBinding((LinearLayout) root);
  }
}
