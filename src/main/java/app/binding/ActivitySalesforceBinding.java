/*
 * Binds the activity_salesforce layout. The inflate overloads build the view tree, and bind looks
 * up the progress bar, toolbar and web view by id, building the binding only if all three exist. A
 * missing view stops bind with a NullPointerException naming the first absent id; otherwise
 * getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ActivitySalesforceBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final PelreviaToolbar toolbar;

  public final WebView webView;

  private ActivitySalesforceBinding(ConstraintLayout rootView,
      ProgressBar progressBar, PelreviaToolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySalesforceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the view is inflated detached
   * and then added by hand.
   */
  public static ActivitySalesforceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_salesforce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySalesforceBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = (PelreviaToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The webView field is looked up by the id webview; both names are used as they stand.
      id = R.id.webview;
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySalesforceBinding((ConstraintLayout) rootView, progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
