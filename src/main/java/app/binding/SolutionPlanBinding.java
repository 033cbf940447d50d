/*
 * Inflates or wraps the solution plan screen and exposes its buttons, texts, plan card, spinner,
 * toolbar and one nested binding as final fields. The inflate overloads build the tree from
 * activity_solution_plan and pass it to bind. bind resolves twelve children in order, wraps the
 * one under include with TextOnlyBinding.bind, and hands them all to the private constructor. The
 * first child not found stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class SolutionPlanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView description;

  /**
   * Holds the binding built from the included view, not the view itself, so callers reach the
   * included widgets through that binding.
   */
  @NonNull
  public final TextOnlyBinding include;

  /**
   * Typed as ConstraintLayout, so the view under plan_card must be one, or the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout planCard;

  /**
   * A platform Spinner. Nothing here sets its adapter or items, so it shows only what the layout
   * or the caller supplies.
   */
  @NonNull
  public final Spinner spinnerPlans;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Takes twelve children plus the root. Several neighbouring parameters are TextView, so the call
   * at the end of bind must keep this exact order or fields silently get the wrong views.
   */
  private SolutionPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull TextView cardDescription,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle, @NonNull TextView description,
      @NonNull TextOnlyBinding include, @NonNull ConstraintLayout planCard,
      @NonNull Spinner spinnerPlans, @NonNull TextView spinnerTitle, @NonNull TextView title,
      @NonNull PelreviaToolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cardDescription = cardDescription;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.description = description;
    this.include = include;
    this.planCard = planCard;
    this.spinnerPlans = spinnerPlans;
    this.spinnerTitle = spinnerTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching LayoutParams. Attaching happens
    // in the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_solution_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created before plan_card and the later children are checked, so any
      // exception it throws surfaces first.
      TextOnlyBinding binding_include = TextOnlyBinding.bind(include);

      id = R.id.plan_card;
      ConstraintLayout planCard = ViewBindings.findChildViewById(rootView, id);
      if (planCard == null) {
        break missingId;
      }

      id = R.id.spinner_plans;
      Spinner spinnerPlans = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlans == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      // Unlike every other id here, this one is taken from a library's R class rather than the
      // app's. The view must carry that exact id value for the lookup to succeed.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SolutionPlanBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          cardDescription, cardSubtitle, cardTitle, description, binding_include, planCard,
          spinnerPlans, spinnerTitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
