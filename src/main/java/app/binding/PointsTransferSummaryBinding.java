/*
 * Binds a layout whose ConstraintLayout root holds two buttons, four ConstraintLayout sections,
 * two images, a NestedScrollView, a LinearLayout, a loading ProgressBar, a RecyclerView, a
 * FrameLayout, eleven AppCompatTextViews, a plain separator View and three StepIndicator views.
 * bind is the only way to build it: it takes an already inflated view, looks up all twenty-eight
 * required children by id in a fixed order, and returns the binding only when every one is
 * present. The first missing id stops the walk and is reported by resource name in a
 * NullPointerException. Fields are public and final, so callers read views directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.utils.view.StepIndicator;

public final class PointsTransferSummaryBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after all twenty-eight lookups have
   * passed; a root of another type therefore fails last, with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button buttonBack;

  public final Button buttonConfirmTransfer;

  /**
   * Looked up by the snake_case id button_section while the field is camelCase; the same split
   * holds for description_container, list_container and step_container.
   */
  public final ConstraintLayout buttonSection;

  public final ConstraintLayout descriptionContainer;

  public final ImageView imageLocalIcon;

  public final ImageView imagePointsTransferSummaryIcon;

  /**
   * bind casts the view with id layoutData to NestedScrollView, so that id must belong to one, or
   * binding fails with ClassCastException instead of the missing-view error.
   */
  public final NestedScrollView layoutData;

  public final ConstraintLayout layoutDestinationSummary;

  public final ConstraintLayout layoutHeader;

  public final LinearLayout listContainer;

  public final ProgressBar progressBarLoading;

  /**
   * Only the view reference is bound; no adapter or layout manager is set in this class.
   */
  public final RecyclerView recyclerViewSourceSummary;

  public final FrameLayout stepContainer;

  public final AppCompatTextView textCurrentDestinationPoints;

  public final AppCompatTextView textCurrentDestinationPointsLabel;

  public final AppCompatTextView textDestinationLocalName;

  public final AppCompatTextView textDestinationSummaryTitle;

  public final AppCompatTextView textNewTotalPoints;

  public final AppCompatTextView textNewTotalPointsLabel;

  public final AppCompatTextView textPointsTransferSummaryTitle;

  public final AppCompatTextView textSourceSummaryTitle;

  public final AppCompatTextView textSubtitle;

  public final AppCompatTextView textTransferredPoints;

  public final AppCompatTextView textTransferredPointsLabel;

  /**
   * Typed as plain View, so bind needs no cast here and accepts any view type under this id.
   */
  public final View viewDestinationSummarySeparator;

  /**
   * The three indicators come from the ids viewStepIndicator1 to viewStepIndicator3, which differ
   * from the field names by their view prefix.
   */
  public final StepIndicator stepIndicator1;

  public final StepIndicator stepIndicator2;

  public final StepIndicator stepIndicator3;

  /**
   * Called only from bind. Arguments are positional, and eleven of them are AppCompatTextViews,
   * four are ConstraintLayouts and two each are Buttons and ImageViews, so swapping two of the
   * same type compiles and silently binds the wrong view.
   */
  private PointsTransferSummaryBinding(ConstraintLayout rootView,
      Button buttonBack, Button buttonConfirmTransfer,
      ConstraintLayout buttonSection, ConstraintLayout descriptionContainer,
      ImageView imageLocalIcon, ImageView imagePointsTransferSummaryIcon,
      NestedScrollView layoutData, ConstraintLayout layoutDestinationSummary,
      ConstraintLayout layoutHeader, LinearLayout listContainer,
      ProgressBar progressBarLoading, RecyclerView recyclerViewSourceSummary,
      FrameLayout stepContainer,
      AppCompatTextView textCurrentDestinationPoints,
      AppCompatTextView textCurrentDestinationPointsLabel,
      AppCompatTextView textDestinationLocalName,
      AppCompatTextView textDestinationSummaryTitle,
      AppCompatTextView textNewTotalPoints,
      AppCompatTextView textNewTotalPointsLabel,
      AppCompatTextView textPointsTransferSummaryTitle,
      AppCompatTextView textSourceSummaryTitle, AppCompatTextView textSubtitle,
      AppCompatTextView textTransferredPoints,
      AppCompatTextView textTransferredPointsLabel,
      View viewDestinationSummarySeparator, StepIndicator stepIndicator1,
      StepIndicator stepIndicator2, StepIndicator stepIndicator3) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonConfirmTransfer = buttonConfirmTransfer;
    this.buttonSection = buttonSection;
    this.descriptionContainer = descriptionContainer;
    this.imageLocalIcon = imageLocalIcon;
    this.imagePointsTransferSummaryIcon = imagePointsTransferSummaryIcon;
    this.layoutData = layoutData;
    this.layoutDestinationSummary = layoutDestinationSummary;
    this.layoutHeader = layoutHeader;
    this.listContainer = listContainer;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewSourceSummary = recyclerViewSourceSummary;
    this.stepContainer = stepContainer;
    this.textCurrentDestinationPoints = textCurrentDestinationPoints;
    this.textCurrentDestinationPointsLabel = textCurrentDestinationPointsLabel;
    this.textDestinationLocalName = textDestinationLocalName;
    this.textDestinationSummaryTitle = textDestinationSummaryTitle;
    this.textNewTotalPoints = textNewTotalPoints;
    this.textNewTotalPointsLabel = textNewTotalPointsLabel;
    this.textPointsTransferSummaryTitle = textPointsTransferSummaryTitle;
    this.textSourceSummaryTitle = textSourceSummaryTitle;
    this.textSubtitle = textSubtitle;
    this.textTransferredPoints = textTransferredPoints;
    this.textTransferredPointsLabel = textTransferredPointsLabel;
    this.viewDestinationSummarySeparator = viewDestinationSummarySeparator;
    this.stepIndicator1 = stepIndicator1;
    this.stepIndicator2 = stepIndicator2;
    this.stepIndicator3 = stepIndicator3;
  }

  /**
   * Returns the exact view bind received, now typed as ConstraintLayout; every other field lies
   * below it.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a view already inflated from the matching layout. Throws NullPointerException for the
   * first required id not found, and ClassCastException when a found view or the root is not of
   * the expected type.
   */
  public static PointsTransferSummaryBinding bind(View rootView) {
    int id;
    // Labelled block: id is assigned before each lookup, so on a break it holds the id that
    // failed. For example, if buttonBack and buttonConfirmTransfer resolve but button_section does
    // not, the third check breaks with id equal to R.id.button_section and the message carries
    // that name.
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById searches below rootView and returns null on no match. Casting null
      // succeeds, so the check after each cast is what detects absence.
      Button buttonBack = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonConfirmTransfer;
      Button buttonConfirmTransfer = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmTransfer == null) {
        break missingId;
      }

      // Order of lookups decides which id is reported when several are absent: only the earliest
      // missing one appears in the message.
      id = R.id.button_section;
      ConstraintLayout buttonSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.description_container;
      ConstraintLayout descriptionContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.imageLocalIcon;
      ImageView imageLocalIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageLocalIcon == null) {
        break missingId;
      }

      id = R.id.imagePointsTransferSummaryIcon;
      ImageView imagePointsTransferSummaryIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagePointsTransferSummaryIcon == null) {
        break missingId;
      }

      // A view with this id but of another type passes the null check only if it is a
      // NestedScrollView; otherwise the cast throws before the check runs.
      id = R.id.layoutData;
      NestedScrollView layoutData = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDestinationSummary;
      ConstraintLayout layoutDestinationSummary = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutDestinationSummary == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // list_container must be a LinearLayout for the cast to pass, while the similar
      // description_container and button_section are cast to ConstraintLayout.
      id = R.id.list_container;
      LinearLayout listContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewSourceSummary;
      RecyclerView recyclerViewSourceSummary = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSourceSummary == null) {
        break missingId;
      }

      id = R.id.step_container;
      FrameLayout stepContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.textCurrentDestinationPoints;
      AppCompatTextView textCurrentDestinationPoints = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDestinationPoints == null) {
        break missingId;
      }

      id = R.id.textCurrentDestinationPointsLabel;
      AppCompatTextView textCurrentDestinationPointsLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDestinationPointsLabel == null) {
        break missingId;
      }

      id = R.id.textDestinationLocalName;
      AppCompatTextView textDestinationLocalName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textDestinationLocalName == null) {
        break missingId;
      }

      id = R.id.textDestinationSummaryTitle;
      AppCompatTextView textDestinationSummaryTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textDestinationSummaryTitle == null) {
        break missingId;
      }

      id = R.id.textNewTotalPoints;
      AppCompatTextView textNewTotalPoints = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNewTotalPoints == null) {
        break missingId;
      }

      id = R.id.textNewTotalPointsLabel;
      AppCompatTextView textNewTotalPointsLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNewTotalPointsLabel == null) {
        break missingId;
      }

      id = R.id.textPointsTransferSummaryTitle;
      AppCompatTextView textPointsTransferSummaryTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPointsTransferSummaryTitle == null) {
        break missingId;
      }

      id = R.id.textSourceSummaryTitle;
      AppCompatTextView textSourceSummaryTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSourceSummaryTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      AppCompatTextView textSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTransferredPoints;
      AppCompatTextView textTransferredPoints = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTransferredPoints == null) {
        break missingId;
      }

      id = R.id.textTransferredPointsLabel;
      AppCompatTextView textTransferredPointsLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTransferredPointsLabel == null) {
        break missingId;
      }

      // No cast is applied to this result, so the only way this lookup fails is a missing id.
      id = R.id.viewDestinationSummarySeparator;
      View viewDestinationSummarySeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDestinationSummarySeparator == null) {
        break missingId;
      }

      // The id here is viewStepIndicator1 while the field is stepIndicator1; renaming either must
      // keep this lookup matched.
      id = R.id.viewStepIndicator1;
      StepIndicator stepIndicator1 = (StepIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator1 == null) {
        break missingId;
      }

      id = R.id.viewStepIndicator2;
      StepIndicator stepIndicator2 = (StepIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator2 == null) {
        break missingId;
      }

      id = R.id.viewStepIndicator3;
      StepIndicator stepIndicator3 = (StepIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator3 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the root cast happens here, after
      // every child has been found. Returning inside the block skips the exception code after it.
      return new PointsTransferSummaryBinding((ConstraintLayout) rootView, buttonBack,
          buttonConfirmTransfer, buttonSection, descriptionContainer, imageLocalIcon,
          imagePointsTransferSummaryIcon, layoutData, layoutDestinationSummary, layoutHeader,
          listContainer, progressBarLoading, recyclerViewSourceSummary, stepContainer,
          textCurrentDestinationPoints, textCurrentDestinationPointsLabel, textDestinationLocalName,
          textDestinationSummaryTitle, textNewTotalPoints, textNewTotalPointsLabel,
          textPointsTransferSummaryTitle, textSourceSummaryTitle, textSubtitle,
          textTransferredPoints, textTransferredPointsLabel, viewDestinationSummarySeparator,
          stepIndicator1, stepIndicator2, stepIndicator3);
    }
    // Reached only through a break. getResourceName converts the stored id into its full resource
    // name, so the message identifies the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout lacking a required view; nothing in this class catches it, so it reaches
    // whoever called bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
