/*
 * Inflates the activity_web layout with no parent and keeps its required child views in final
 * fields, so callers reach the toolbar, web view, floating button and bottom panel without
 * searching for them again. The static inflate method looks up each view by id and throws a
 * NullPointerException naming the first required view it finds missing. The inflated root, a
 * ConstraintLayout, fills both the root and the content field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;

import com.talredor.iquitos.mainapp.R;

import views.ViewFinder;

public final class ActivityWebBinding {
  public final FrameLayout bottomPanel;
  public final FloatingActionButton fab;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout rootLayout;
  public final MaterialToolbar toolbar;
  public final WhatsWebView webView;

  public ActivityWebBinding(ConstraintLayout rootLayout, FrameLayout bottomPanel, FloatingActionButton fab,
      ConstraintLayout contentLayout, MaterialToolbar toolbar, WhatsWebView webView) {
    this.bottomPanel = bottomPanel;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActivityWebBinding inflate(LayoutInflater layoutInflater) {
    // With a null parent and attachToParent false, inflate returns the layout's own root view,
    // which the caller still has to attach, for example by passing getRoot() to setContentView.
    View inflate = layoutInflater.inflate(R.layout.activity_web, (ViewGroup) null, false);
    // i holds the id of the view being looked up, for the error message
    int i =
        R.id.fab;
    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(R.id.fab, inflate);
    FrameLayout bottomPanel = (FrameLayout) ViewFinder.findChildViewById(R.id.bottom_panel, inflate);
    // The bottom panel is checked before the fab, so if both are missing the message names
    // bottom_panel. If only the fab is missing, i still holds R.id.fab from its first assignment.
    if (bottomPanel == null) {
      i = R.id.bottom_panel;
    } else if (floatingActionButton != null) {
      // The root view must be a ConstraintLayout; a layout whose root has another type throws
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
      i = R.id.toolbar;
      MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, inflate);
      if (materialToolbar != null) {
        i = R.id.webView;
        WhatsWebView webView = (WhatsWebView) ViewFinder.findChildViewById(R.id.webView, inflate);
        if (webView != null) {
          // The same root object is passed as both rootLayout and contentLayout.
          return new ActivityWebBinding(constraintLayout, bottomPanel, floatingActionButton, constraintLayout, materialToolbar, webView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }
}
