/*
 * Binds a validation screen made of a toolbar, a validate button, several description texts,
 * sections and a scroll view, and two included layouts that get their own bindings. inflate builds
 * the view tree from activity_validation, optionally adds it to a parent, and hands it to bind.
 * bind checks each required view in order, delegates the includes to LocalItemBinding.bind and
 * LogistContactBinding.bind, and throws with the name of the first missing id. The stored root is
 * what getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ValidationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button validateButton;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ConstraintLayout howSectionLayout;

  @NonNull
  public final LinearLayout validatedSection;

  /**
   * This is a nested binding for the include at local_datas_include. That include's root must
   * itself be a ConstraintLayout, because LocalItemBinding.bind casts it.
   */
  @NonNull
  public final LocalItemBinding localDataInclude;

  /**
   * This is a nested binding for the include found under the id mannager_layout; the field name is
   * spelled differently from the id.
   */
  @NonNull
  public final LogistContactBinding managerLayout;

  @NonNull
  public final LinearLayout managerSection;

  @NonNull
  public final ScrollView noValidatedScroll;

  /**
   * The separator is held as a plain View because bind only needs the id to exist, not a
   * particular widget class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView noValidateDescription;

  @NonNull
  public final TextView validateDescription;

  @NonNull
  public final LinearLayout whySection;

  private ValidationBinding(@NonNull ConstraintLayout rootView, @NonNull Button validateButton,
      @NonNull TextView descriptionTitle, @NonNull ConstraintLayout howSectionLayout,
      @NonNull LinearLayout validatedSection, @NonNull LocalItemBinding localDataInclude,
      @NonNull LogistContactBinding managerLayout, @NonNull LinearLayout managerSection,
      @NonNull ScrollView noValidatedScroll, @NonNull View separator, @NonNull PelreviaToolbar toolbar,
      @NonNull TextView noValidateDescription, @NonNull TextView validateDescription,
      @NonNull LinearLayout whySection) {
    this.rootView = rootView;
    this.validateButton = validateButton;
    this.descriptionTitle = descriptionTitle;
    this.howSectionLayout = howSectionLayout;
    this.validatedSection = validatedSection;
    this.localDataInclude = localDataInclude;
    this.managerLayout = managerLayout;
    this.managerSection = managerSection;
    this.noValidatedScroll = noValidatedScroll;
    this.separator = separator;
    this.toolbar = toolbar;
    this.noValidateDescription = noValidateDescription;
    this.validateDescription = validateDescription;
    this.whySection = whySection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, while parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_validate;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.how_section_layout;
      ConstraintLayout howSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (howSectionLayout == null) {
        break missingId;
      }

      id = R.id.llValidated;
      LinearLayout validatedSection = ViewBindings.findChildViewById(rootView, id);
      if (validatedSection == null) {
        break missingId;
      }

      id = R.id.local_datas_include;
      // The include is found as a plain View, so the include's own binding, not this one, decides
      // the types of its children.
      View localDataInclude = ViewBindings.findChildViewById(rootView, id);
      if (localDataInclude == null) {
        break missingId;
      }
      // A missing child inside the include throws here from LocalItemBinding.bind with that
      // child's id, before any later view of this layout is checked.
      LocalItemBinding binding_localDataInclude = LocalItemBinding.bind(localDataInclude);

      id = R.id.mannager_layout;
      // The local variable follows the id's spelling, mannagerLayout, while the stored field is
      // managerLayout.
      View mannagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mannagerLayout == null) {
        break missingId;
      }
      LogistContactBinding binding_managerLayout = LogistContactBinding.bind(mannagerLayout);

      id = R.id.mannager_section_layout;
      LinearLayout managerSection = ViewBindings.findChildViewById(rootView, id);
      if (managerSection == null) {
        break missingId;
      }

      id = R.id.rl_no_validated;
      ScrollView noValidatedScroll = ViewBindings.findChildViewById(rootView, id);
      if (noValidatedScroll == null) {
        break missingId;
      }

      id = R.id.separator_btn;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // MemberGetMemberBinding uses the same toolbar id, but each binding searches only its own
      // root, so the shared id does not clash.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoValidateDesc;
      TextView noValidateDescription = ViewBindings.findChildViewById(rootView, id);
      if (noValidateDescription == null) {
        break missingId;
      }

      id = R.id.tvValidateDesc;
      TextView validateDescription = ViewBindings.findChildViewById(rootView, id);
      if (validateDescription == null) {
        break missingId;
      }

      id = R.id.why_section_layout;
      LinearLayout whySection = ViewBindings.findChildViewById(rootView, id);
      if (whySection == null) {
        break missingId;
      }

      // Three LinearLayouts and three TextViews share types here, so swapped arguments would
      // compile; keep this call aligned with the constructor's parameter order.
      return new ValidationBinding((ConstraintLayout) rootView, validateButton, descriptionTitle,
          howSectionLayout, validatedSection, binding_localDataInclude, binding_managerLayout,
          managerSection, noValidatedScroll, separator, toolbar, noValidateDescription,
          validateDescription, whySection);
    }
    // Example: if both tvNoValidateDesc and why_section_layout are absent, only tvNoValidateDesc
    // is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
