/*
 * Wraps the row_faqs layout, whose root is a NestedScrollView, and exposes its container, question
 * text and answer WebView as final fields. inflate creates the view tree and hands it to bind.
 * bind requires all three children and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class FaqsRowBinding {

  private final NestedScrollView rootView;

  public final LinearLayout faqLayout;

  public final TextView question;

  public final WebView answer;

  private FaqsRowBinding(
      NestedScrollView rootView,
      LinearLayout faqLayout,
      TextView question,
      WebView answer) {
    this.rootView = rootView;
    this.faqLayout = faqLayout;
    this.question = question;
    this.answer = answer;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and a null parent with true makes addView throw.
    View root = inflater.inflate(R.layout.row_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqsRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id tried, so breaking out reports exactly the missing one.
    // Checks run llFaq, tvFaqQuestion, wvAnswerContent, and the first absent id is the one
    // reported.
    missingId: {
      id = R.id.llFaq;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.tvFaqQuestion;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.wvAnswerContent;
      WebView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a NestedScrollView makes
      // this cast throw ClassCastException.
      return new FaqsRowBinding((NestedScrollView) rootView, faqLayout, question, answer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
