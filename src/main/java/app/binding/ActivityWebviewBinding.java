/*
 * Binds the web-view layout, whose root is a LinearLayout holding a progress bar, toolbar, title
 * text and WebView. Both inflate overloads inflate activity_webview and defer to bind. bind
 * resolves the four ids in order and either builds the binding or throws naming the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ActivityWebviewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView webviewTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar,
      @NonNull PelreviaToolbar toolbar, @NonNull TextView webviewTitle, @NonNull WebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webviewTitle = webviewTitle;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      // Field names do not follow the ids here: pbWebview fills progressBar and tvWebviewTitle
      // fills webviewTitle, so search the layout by id, not by field name.
      id = R.id.pbWebview;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvWebviewTitle;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all four lookups have passed.
      return new ActivityWebviewBinding((LinearLayout) rootView, progressBar, toolbar,
          webviewTitle, webView);
    }
    // id still holds the constant assigned just before the lookup that failed, so a missing
    // WebView is reported by the webview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
