package app.binding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the three views as given. Nothing here checks them for null.
 */
public final class ToolbarWebBinding {
  public final ConstraintLayout rootLayout;
  public final MaterialToolbar toolbar;
  public final WebView webView;

  public ToolbarWebBinding(ConstraintLayout rootLayout, MaterialToolbar toolbar,
      WebView webView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
