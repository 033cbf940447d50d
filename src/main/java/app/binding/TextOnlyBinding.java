/*
 * Wraps a root that is itself a TextView and exposes it both as getRoot and as textView. bind
 * throws NullPointerException on a null root and ClassCastException if the root is not a TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding {
  private final TextView rootView;

  public final TextView textView;

  private TextOnlyBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static TextOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextOnlyBinding((TextView) rootView, textView);
  }
}
