/*
 * Inflates the toolbar_web layout with no parent and keeps its ConstraintLayout root, toolbar and
 * web view. If a required view is missing, it throws a NullPointerException naming that view's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.talredor.iquitos.mainapp.R;

import views.ViewFinder;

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

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ToolbarWebBinding inflate(LayoutInflater layoutInflater) {
    View inflate = layoutInflater.inflate(R.layout.toolbar_web, (ViewGroup) null, false);
    // i is set before each lookup so the message names the first view not found. For example, if
    // the toolbar is absent, the message names toolbar and the web view is never looked up.
    int i = R.id.toolbar;
    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(i, inflate);
    if (toolbar != null) {
      i = R.id.webView;
      WebView webView = (WebView) ViewFinder.findChildViewById(i, inflate);
      if (webView != null) {
        // The root view must be a ConstraintLayout; any other type throws ClassCastException here.
        return new ToolbarWebBinding((ConstraintLayout) inflate, toolbar, webView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }
}
