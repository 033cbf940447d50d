/*
 * Binds the promo-detail activation screen's layout to typed final fields: text, image and
 * container views, a progress bar, a scroll view, a separator, a custom toolbar, two legal-terms
 * views and a nested PrizesBinding for the prizes section. The inflate overloads inflate
 * activity_promo_detail_activation, optionally add it to a parent, and hand the root to bind. bind
 * looks up each of the 41 children by id in a fixed order and jumps to a NullPointerException
 * naming the first id not found. Only when every lookup succeeds does it cast the root to
 * ConstraintLayout and call the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.LegalTermsViewNew;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;
import androidx.viewbinding.ViewBindings;

public final class PromoDetailActivationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here it is non-null on any instance, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final Button btnJoinLuck;

  /**
   * Typed as LinearLayout, so the element under R.id.btnShowMore must be a LinearLayout or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnShowMore;

  @NonNull
  public final LinearLayout contentLinear;

  /**
   * Bound from R.id.curvePromoLayout, an id that differs from the field name, so a missing-view
   * error for this field names curvePromoLayout.
   */
  @NonNull
  public final ImageView curvePromoImage;

  /**
   * Bound from R.id.icBtnShowMore.
   */
  @NonNull
  public final ImageView btnShowMoreIcon;

  /**
   * The four static...Icon fields come from im-prefixed ids such as imStaticExpireDate, while the
   * four ...Image fields below come from image-prefixed ids; they are distinct views, and mixing
   * up the ids would bind the wrong ones.
   */
  @NonNull
  public final ImageView staticExpireDateIcon;

  @NonNull
  public final ImageView staticParticipationPointsIcon;

  @NonNull
  public final ImageView staticRemainingAttempsIcon;

  @NonNull
  public final ImageView staticRemainingDaysIcon;

  @NonNull
  public final ImageView expireDateImage;

  @NonNull
  public final ImageView participationPointsImage;

  @NonNull
  public final ImageView remainingAttempsImage;

  @NonNull
  public final ImageView remainingDaysImage;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  /**
   * Bound from R.id.ivPromoDetail.
   */
  @NonNull
  public final ImageView promoDetailImage;

  @NonNull
  public final ConstraintLayout joinLayout;

  /**
   * Bound from R.id.pbLoading, so errors for this field name pbLoading.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final ScrollView scrollViewContent;

  /**
   * Typed as plain View, so bind applies no cast and any view type under R.id.separatorLine is
   * accepted.
   */
  @NonNull
  public final View separatorLine;

  /**
   * The four static... containers are ConstraintLayouts bound from ids matching their names,
   * separate from the same-prefixed icon fields above.
   */
  @NonNull
  public final ConstraintLayout staticExpireDate;

  @NonNull
  public final ConstraintLayout staticParticipationPoints;

  @NonNull
  public final ConstraintLayout staticRemainingAttemps;

  @NonNull
  public final ConstraintLayout staticRemainingDays;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView textParticipationPoints;

  @NonNull
  public final TextView textRemainingAttemps;

  @NonNull
  public final TextView textRemainingDays;

  @NonNull
  public final TextView titleBtnShowMore;

  @NonNull
  public final TextView titleExpireDate;

  @NonNull
  public final TextView titleParticipationPoints;

  @NonNull
  public final TextView titleRemainingAttemps;

  @NonNull
  public final TextView titleRemainingDays;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Bound from R.id.viewExtraLegalTerms; legalTerms below comes from R.id.viewLegalTerms, and both
   * views must be of the same custom legal-terms type.
   */
  @NonNull
  public final LegalTermsViewNew extraLegalTerms;

  @NonNull
  public final LegalTermsViewNew legalTerms;

  /**
   * Not a view but the nested binding that PrizesBinding.bind builds from the view with id
   * viewPrizes.
   */
  @NonNull
  public final PrizesBinding prizesBinding;

  /**
   * Private and unchecked. The parameter order must match the call in bind exactly: many adjacent
   * parameters share a type, such as the runs of ImageViews and TextViews, so a swap would still
   * compile but attach views to the wrong fields.
   */
  private PromoDetailActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoinLuck, @NonNull LinearLayout btnShowMore,
      @NonNull LinearLayout contentLinear, @NonNull ImageView curvePromoImage,
      @NonNull ImageView btnShowMoreIcon, @NonNull ImageView staticExpireDateIcon,
      @NonNull ImageView staticParticipationPointsIcon,
      @NonNull ImageView staticRemainingAttempsIcon, @NonNull ImageView staticRemainingDaysIcon,
      @NonNull ImageView expireDateImage, @NonNull ImageView participationPointsImage,
      @NonNull ImageView remainingAttempsImage, @NonNull ImageView remainingDaysImage,
      @NonNull TextView infoDescription, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull ImageView promoDetailImage,
      @NonNull ConstraintLayout joinLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView promoDescription, @NonNull LinearLayout promoLayout,
      @NonNull TextView promoTitle, @NonNull ScrollView scrollViewContent,
      @NonNull View separatorLine, @NonNull ConstraintLayout staticExpireDate,
      @NonNull ConstraintLayout staticParticipationPoints,
      @NonNull ConstraintLayout staticRemainingAttemps,
      @NonNull ConstraintLayout staticRemainingDays, @NonNull TextView textExpireDate,
      @NonNull TextView textParticipationPoints, @NonNull TextView textRemainingAttemps,
      @NonNull TextView textRemainingDays, @NonNull TextView titleBtnShowMore,
      @NonNull TextView titleExpireDate, @NonNull TextView titleParticipationPoints,
      @NonNull TextView titleRemainingAttemps, @NonNull TextView titleRemainingDays,
      @NonNull PelreviaToolbar toolbar, @NonNull LegalTermsViewNew extraLegalTerms,
      @NonNull LegalTermsViewNew legalTerms, @NonNull PrizesBinding prizesBinding) {
    this.rootView = rootView;
    this.btnJoinLuck = btnJoinLuck;
    this.btnShowMore = btnShowMore;
    this.contentLinear = contentLinear;
    this.curvePromoImage = curvePromoImage;
    this.btnShowMoreIcon = btnShowMoreIcon;
    this.staticExpireDateIcon = staticExpireDateIcon;
    this.staticParticipationPointsIcon = staticParticipationPointsIcon;
    this.staticRemainingAttempsIcon = staticRemainingAttempsIcon;
    this.staticRemainingDaysIcon = staticRemainingDaysIcon;
    this.expireDateImage = expireDateImage;
    this.participationPointsImage = participationPointsImage;
    this.remainingAttempsImage = remainingAttempsImage;
    this.remainingDaysImage = remainingDaysImage;
    this.infoDescription = infoDescription;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.promoDetailImage = promoDetailImage;
    this.joinLayout = joinLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.promoDescription = promoDescription;
    this.promoLayout = promoLayout;
    this.promoTitle = promoTitle;
    this.scrollViewContent = scrollViewContent;
    this.separatorLine = separatorLine;
    this.staticExpireDate = staticExpireDate;
    this.staticParticipationPoints = staticParticipationPoints;
    this.staticRemainingAttemps = staticRemainingAttemps;
    this.staticRemainingDays = staticRemainingDays;
    this.textExpireDate = textExpireDate;
    this.textParticipationPoints = textParticipationPoints;
    this.textRemainingAttemps = textRemainingAttemps;
    this.textRemainingDays = textRemainingDays;
    this.titleBtnShowMore = titleBtnShowMore;
    this.titleExpireDate = titleExpireDate;
    this.titleParticipationPoints = titleParticipationPoints;
    this.titleRemainingAttemps = titleRemainingAttemps;
    this.titleRemainingDays = titleRemainingDays;
    this.toolbar = toolbar;
    this.extraLegalTerms = extraLegalTerms;
    this.legalTerms = legalTerms;
    this.prizesBinding = prizesBinding;
  }

  /**
   * Returns the root that bind cast and stored, which is the same view the inflate overloads
   * passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater has no parent to derive the root's
   * layout params from, and the returned root is not in any hierarchy until the caller adds
   * getRoot().
   */
  @NonNull
  public static PromoDetailActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the addView below does the attaching, and bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.activity_promo_detail_activation, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly and
    // throws NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // With 41 lookups in sequence, only the first missing id is reported; e.g. if the layout
    // lacked both pbLoading and toolbar, id stops at R.id.pbLoading and the toolbar lookup never
    // runs.
    missingId: {
      id = R.id.btnJoinLuck;
      Button btnJoinLuck = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLuck == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      LinearLayout btnShowMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.contentLinear;
      LinearLayout contentLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.curvePromoLayout;
      // A lookup matches by id only, and the cast then checks the type, so a view under
      // curvePromoLayout that is not an ImageView throws ClassCastException rather than the
      // missing-view error.
      ImageView curvePromoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (curvePromoImage == null) {
        break missingId;
      }

      id = R.id.icBtnShowMore;
      ImageView btnShowMoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreIcon == null) {
        break missingId;
      }

      id = R.id.imStaticExpireDate;
      ImageView staticExpireDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticExpireDateIcon == null) {
        break missingId;
      }

      id = R.id.imStaticParticipationPoints;
      ImageView staticParticipationPointsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticParticipationPointsIcon == null) {
        break missingId;
      }

      id = R.id.imStaticRemainingAttemps;
      ImageView staticRemainingAttempsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticRemainingAttempsIcon == null) {
        break missingId;
      }

      id = R.id.imStaticRemainingDays;
      ImageView staticRemainingDaysIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticRemainingDaysIcon == null) {
        break missingId;
      }

      id = R.id.imageExpireDate;
      ImageView expireDateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expireDateImage == null) {
        break missingId;
      }

      id = R.id.imageParticipationPoints;
      ImageView participationPointsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (participationPointsImage == null) {
        break missingId;
      }

      id = R.id.imageRemainingAttemps;
      ImageView remainingAttempsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (remainingAttempsImage == null) {
        break missingId;
      }

      id = R.id.imageRemainingDays;
      ImageView remainingDaysImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysImage == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      TextView infoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.ivPromoDetail;
      ImageView promoDetailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoDetailImage == null) {
        break missingId;
      }

      id = R.id.joinLayout;
      ConstraintLayout joinLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      // No cast here, matching the View-typed field.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.staticExpireDate;
      ConstraintLayout staticExpireDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticExpireDate == null) {
        break missingId;
      }

      id = R.id.staticParticipationPoints;
      ConstraintLayout staticParticipationPoints = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticParticipationPoints == null) {
        break missingId;
      }

      id = R.id.staticRemainingAttemps;
      ConstraintLayout staticRemainingAttemps = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticRemainingAttemps == null) {
        break missingId;
      }

      id = R.id.staticRemainingDays;
      ConstraintLayout staticRemainingDays = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticRemainingDays == null) {
        break missingId;
      }

      id = R.id.textExpireDate;
      TextView textExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.textParticipationPoints;
      TextView textParticipationPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textParticipationPoints == null) {
        break missingId;
      }

      id = R.id.textRemainingAttemps;
      TextView textRemainingAttemps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRemainingAttemps == null) {
        break missingId;
      }

      id = R.id.textRemainingDays;
      TextView textRemainingDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRemainingDays == null) {
        break missingId;
      }

      id = R.id.titleBtnShowMore;
      TextView titleBtnShowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBtnShowMore == null) {
        break missingId;
      }

      id = R.id.titleExpireDate;
      TextView titleExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleExpireDate == null) {
        break missingId;
      }

      id = R.id.titleParticipationPoints;
      TextView titleParticipationPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleParticipationPoints == null) {
        break missingId;
      }

      id = R.id.titleRemainingAttemps;
      TextView titleRemainingAttemps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRemainingAttemps == null) {
        break missingId;
      }

      id = R.id.titleRemainingDays;
      TextView titleRemainingDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRemainingDays == null) {
        break missingId;
      }

      // The cast needs the view under this id to be a PelreviaToolbar, or it throws
      // ClassCastException.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = (PelreviaToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewExtraLegalTerms;
      // The cast rule noted for the toolbar applies here too: both legal-terms ids must hold views
      // of this custom type.
      LegalTermsViewNew extraLegalTerms = (LegalTermsViewNew) ViewBindings.findChildViewById(rootView, id);
      if (extraLegalTerms == null) {
        break missingId;
      }

      id = R.id.viewLegalTerms;
      LegalTermsViewNew legalTerms = (LegalTermsViewNew) ViewBindings.findChildViewById(rootView, id);
      if (legalTerms == null) {
        break missingId;
      }

      id = R.id.viewPrizes;
      // Fetched as a plain View and null-checked before PrizesBinding.bind runs, so an absent
      // viewPrizes is reported here under its own id.
      View viewPrizes = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizes == null) {
        break missingId;
      }
      PrizesBinding binding_viewPrizes = PrizesBinding.bind(viewPrizes);

      // Reached only after all 41 lookups pass; the root cast requires the layout's root element
      // to be a ConstraintLayout, and the argument order must mirror the constructor's parameters.
      return new PromoDetailActivationBinding((ConstraintLayout) rootView, btnJoinLuck,
          btnShowMore, contentLinear, curvePromoImage, btnShowMoreIcon, staticExpireDateIcon,
          staticParticipationPointsIcon, staticRemainingAttempsIcon, staticRemainingDaysIcon,
          expireDateImage, participationPointsImage, remainingAttempsImage, remainingDaysImage,
          infoDescription, infoLayout, infoTitle, promoDetailImage, joinLayout, loadingProgressBar,
          promoDescription, promoLayout, promoTitle, scrollViewContent, separatorLine,
          staticExpireDate, staticParticipationPoints, staticRemainingAttemps, staticRemainingDays,
          textExpireDate, textParticipationPoints, textRemainingAttemps, textRemainingDays,
          titleBtnShowMore, titleExpireDate, titleParticipationPoints, titleRemainingAttemps,
          titleRemainingDays, toolbar, extraLegalTerms, legalTerms, binding_viewPrizes);
    }
    // Turns the id left by the failed lookup into its full name, giving a message ending in
    // id/pbLoading for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it also propagates out of both inflate overloads, and
    // a layout missing any required id fails at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
