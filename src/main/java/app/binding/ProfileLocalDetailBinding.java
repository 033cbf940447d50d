/*
 * Binds the local detail editing screen, inflated from activity_profile_local_detail. bind looks
 * up each required view from the root in a fixed order and builds nested LocalItemBinding and
 * LogistContactBinding objects from the two included sections. It then passes everything to the
 * private constructor, so a returned binding has every field set. The first view not found stops
 * the sequence and becomes a NullPointerException naming its id. Both inflate methods end in bind,
 * and getRoot exposes the root for the host.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ProfileLocalDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatButton, unlike btnCancel and btnUpdate, which are plain Buttons; if the layout
   * puts a different view class under this id, bind's lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnAddSchedule;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  /**
   * Holds a SwitchCompat even though it shares the cb prefix with the Chip fields; cbDisableLocal
   * below is the other switch.
   */
  @NonNull
  public final SwitchCompat cbCloseDay;

  /**
   * Each Chip field is fetched from the root by its own id, independently of chipGroup, which is
   * looked up and stored separately.
   */
  @NonNull
  public final Chip cbDelivery;

  @NonNull
  public final SwitchCompat cbDisableLocal;

  @NonNull
  public final Chip cbShow;

  @NonNull
  public final Chip cbSports;

  @NonNull
  public final Chip cbTakeaway;

  @NonNull
  public final Chip cbTerrance;

  @NonNull
  public final Chip cbWifi;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * daysGroup and radioGroupReason are stored beside their buttons; the buttons are looked up from
   * the root, not read out of the groups.
   */
  @NonNull
  public final RadioGroup daysGroup;

  /**
   * A Guideline is a View, so it is found and null-checked like the visible widgets even though it
   * only positions them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutDisable;

  @NonNull
  public final RecyclerView listHours;

  /**
   * A nested binding, not a View: bind finds the included section by local_datas_include and
   * stores what LocalItemBinding.bind returns.
   */
  @NonNull
  public final LocalItemBinding localDatasInclude;

  /**
   * Also a nested binding, built by LogistContactBinding.bind from the view with id
   * mannager_layout.
   */
  @NonNull
  public final LogistContactBinding managerLayout;

  @NonNull
  public final RadioButton radioButton1530;

  @NonNull
  public final RadioButton radioButton3040;

  @NonNull
  public final RadioButton radioButtonClose;

  @NonNull
  public final RadioButton radioButtonDuplicate;

  @NonNull
  public final RadioButton radioButtonLess15;

  @NonNull
  public final RadioButton radioButtonMore40;

  @NonNull
  public final RadioGroup radioGroupReason;

  @NonNull
  public final RadioButton rbDomingo;

  @NonNull
  public final RadioButton rbJueves;

  @NonNull
  public final RadioButton rbLunes;

  @NonNull
  public final RadioButton rbMartes;

  @NonNull
  public final RadioButton rbMiercoles;

  @NonNull
  public final RadioButton rbSabado;

  @NonNull
  public final RadioButton rbViernes;

  /**
   * The NestedScrollView found by id scroll; the root held by getRoot stays the ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Typed as a plain View, so any view class with id separator_line satisfies the lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout shadowSwitch;

  @NonNull
  public final Spinner spinnerKitchen;

  @NonNull
  public final EditText tiEditTextLocal;

  @NonNull
  public final EditText tiEditTextPhone;

  @NonNull
  public final EditText tiEditTextSocial;

  @NonNull
  public final EditText tiEditTextWeb;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Holds an EditText despite its tv prefix, the same type as the four tiEditText fields.
   */
  @NonNull
  public final EditText tvLocalAddress;

  private ProfileLocalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddSchedule, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull SwitchCompat cbCloseDay, @NonNull Chip cbDelivery,
      @NonNull SwitchCompat cbDisableLocal, @NonNull Chip cbShow, @NonNull Chip cbSports,
      @NonNull Chip cbTakeaway, @NonNull Chip cbTerrance, @NonNull Chip cbWifi,
      @NonNull ChipGroup chipGroup, @NonNull RadioGroup daysGroup, @NonNull Guideline guideline,
      @NonNull LinearLayout layoutDisable, @NonNull RecyclerView listHours,
      @NonNull LocalItemBinding localDatasInclude, @NonNull LogistContactBinding managerLayout,
      @NonNull RadioButton radioButton1530, @NonNull RadioButton radioButton3040,
      @NonNull RadioButton radioButtonClose, @NonNull RadioButton radioButtonDuplicate,
      @NonNull RadioButton radioButtonLess15, @NonNull RadioButton radioButtonMore40,
      @NonNull RadioGroup radioGroupReason, @NonNull RadioButton rbDomingo,
      @NonNull RadioButton rbJueves, @NonNull RadioButton rbLunes, @NonNull RadioButton rbMartes,
      @NonNull RadioButton rbMiercoles, @NonNull RadioButton rbSabado,
      @NonNull RadioButton rbViernes, @NonNull NestedScrollView scroll,
      @NonNull View separatorLine, @NonNull ConstraintLayout shadowSwitch,
      @NonNull Spinner spinnerKitchen, @NonNull EditText tiEditTextLocal,
      @NonNull EditText tiEditTextPhone, @NonNull EditText tiEditTextSocial,
      @NonNull EditText tiEditTextWeb, @NonNull PelreviaToolbar toolbar,
      @NonNull EditText tvLocalAddress) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.cbCloseDay = cbCloseDay;
    this.cbDelivery = cbDelivery;
    this.cbDisableLocal = cbDisableLocal;
    this.cbShow = cbShow;
    this.cbSports = cbSports;
    this.cbTakeaway = cbTakeaway;
    this.cbTerrance = cbTerrance;
    this.cbWifi = cbWifi;
    this.chipGroup = chipGroup;
    this.daysGroup = daysGroup;
    this.guideline = guideline;
    this.layoutDisable = layoutDisable;
    this.listHours = listHours;
    this.localDatasInclude = localDatasInclude;
    this.managerLayout = managerLayout;
    this.radioButton1530 = radioButton1530;
    this.radioButton3040 = radioButton3040;
    this.radioButtonClose = radioButtonClose;
    this.radioButtonDuplicate = radioButtonDuplicate;
    this.radioButtonLess15 = radioButtonLess15;
    this.radioButtonMore40 = radioButtonMore40;
    this.radioGroupReason = radioGroupReason;
    this.rbDomingo = rbDomingo;
    this.rbJueves = rbJueves;
    this.rbLunes = rbLunes;
    this.rbMartes = rbMartes;
    this.rbMiercoles = rbMiercoles;
    this.rbSabado = rbSabado;
    this.rbViernes = rbViernes;
    this.scroll = scroll;
    this.separatorLine = separatorLine;
    this.shadowSwitch = shadowSwitch;
    this.spinnerKitchen = spinnerKitchen;
    this.tiEditTextLocal = tiEditTextLocal;
    this.tiEditTextPhone = tiEditTextPhone;
    this.tiEditTextSocial = tiEditTextSocial;
    this.tiEditTextWeb = tiEditTextWeb;
    this.toolbar = toolbar;
    this.tvLocalAddress = tvLocalAddress;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, the top of the inflated tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLocalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must then place getRoot() into a
    // container or window itself for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLocalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned root is the layout itself
    // rather than the parent, while the parent still lends layout params; attaching happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.activity_profile_local_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry all these ids; inflate calls it, and it can also
   * wrap a view tree inflated elsewhere.
   */
  @NonNull
  public static ProfileLocalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, not in screen order, so with several
      // views missing the message names the one whose field sorts first, starting with
      // btnAddSchedule.
      id = R.id.btnAddSchedule;
      AppCompatButton btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase (btn_cancel, btnUpdate, chip_group, layout_disable); each
      // R.id constant must match the layout exactly or the lookup returns null.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cbCloseDay;
      SwitchCompat cbCloseDay = ViewBindings.findChildViewById(rootView, id);
      if (cbCloseDay == null) {
        break missingId;
      }

      id = R.id.cbDelivery;
      Chip cbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbDelivery == null) {
        break missingId;
      }

      id = R.id.cbDisableLocal;
      SwitchCompat cbDisableLocal = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableLocal == null) {
        break missingId;
      }

      id = R.id.cbShow;
      Chip cbShow = ViewBindings.findChildViewById(rootView, id);
      if (cbShow == null) {
        break missingId;
      }

      id = R.id.cbSports;
      Chip cbSports = ViewBindings.findChildViewById(rootView, id);
      if (cbSports == null) {
        break missingId;
      }

      id = R.id.cbTakeaway;
      Chip cbTakeaway = ViewBindings.findChildViewById(rootView, id);
      if (cbTakeaway == null) {
        break missingId;
      }

      id = R.id.cbTerrance;
      Chip cbTerrance = ViewBindings.findChildViewById(rootView, id);
      if (cbTerrance == null) {
        break missingId;
      }

      id = R.id.cbWifi;
      Chip cbWifi = ViewBindings.findChildViewById(rootView, id);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.daysGroup;
      RadioGroup daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_disable;
      LinearLayout layoutDisable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisable == null) {
        break missingId;
      }

      // listHours is only found here; this binding sets no adapter or layout manager on it.
      id = R.id.listHours;
      RecyclerView listHours = ViewBindings.findChildViewById(rootView, id);
      if (listHours == null) {
        break missingId;
      }

      // Only the include's root is null-checked here; the nested bind call that follows handles
      // the views inside that section.
      id = R.id.local_datas_include;
      View localDatasInclude = ViewBindings.findChildViewById(rootView, id);
      if (localDatasInclude == null) {
        break missingId;
      }
      // This nested binding is built before the remaining views are checked; if one of them is
      // missing, it is discarded when the exception is thrown.
      LocalItemBinding binding_localDatasInclude = LocalItemBinding.bind(localDatasInclude);

      id = R.id.mannager_layout;
      View managerLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerLayout == null) {
        break missingId;
      }
      // A view missing inside the manager section throws from LogistContactBinding.bind, before
      // the radio buttons are checked.
      LogistContactBinding binding_managerLayout = LogistContactBinding.bind(managerLayout);

      // From here bind fetches six reason RadioButtons, their RadioGroup and seven day
      // RadioButtons, each able to stop the sequence on its own.
      id = R.id.radioButton1530;
      RadioButton radioButton1530 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1530 == null) {
        break missingId;
      }

      id = R.id.radioButton3040;
      RadioButton radioButton3040 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3040 == null) {
        break missingId;
      }

      id = R.id.radioButtonClose;
      RadioButton radioButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonClose == null) {
        break missingId;
      }

      id = R.id.radioButtonDuplicate;
      RadioButton radioButtonDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDuplicate == null) {
        break missingId;
      }

      id = R.id.radioButtonLess15;
      RadioButton radioButtonLess15 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLess15 == null) {
        break missingId;
      }

      id = R.id.radioButtonMore40;
      RadioButton radioButtonMore40 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMore40 == null) {
        break missingId;
      }

      id = R.id.radioGroupReason;
      RadioGroup radioGroupReason = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReason == null) {
        break missingId;
      }

      id = R.id.rbDomingo;
      RadioButton rbDomingo = ViewBindings.findChildViewById(rootView, id);
      if (rbDomingo == null) {
        break missingId;
      }

      id = R.id.rbJueves;
      RadioButton rbJueves = ViewBindings.findChildViewById(rootView, id);
      if (rbJueves == null) {
        break missingId;
      }

      id = R.id.rbLunes;
      RadioButton rbLunes = ViewBindings.findChildViewById(rootView, id);
      if (rbLunes == null) {
        break missingId;
      }

      id = R.id.rbMartes;
      RadioButton rbMartes = ViewBindings.findChildViewById(rootView, id);
      if (rbMartes == null) {
        break missingId;
      }

      id = R.id.rbMiercoles;
      RadioButton rbMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (rbMiercoles == null) {
        break missingId;
      }

      id = R.id.rbSabado;
      RadioButton rbSabado = ViewBindings.findChildViewById(rootView, id);
      if (rbSabado == null) {
        break missingId;
      }

      id = R.id.rbViernes;
      RadioButton rbViernes = ViewBindings.findChildViewById(rootView, id);
      if (rbViernes == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.shadow_switch;
      // shadow_switch is bound as a ConstraintLayout; another container class under that id throws
      // ClassCastException at this assignment.
      ConstraintLayout shadowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shadowSwitch == null) {
        break missingId;
      }

      // spinnerKitchen likewise comes back without an adapter; filling it is left to the code that
      // holds the binding.
      id = R.id.spinnerKitchen;
      Spinner spinnerKitchen = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKitchen == null) {
        break missingId;
      }

      id = R.id.tiEditTextLocal;
      EditText tiEditTextLocal = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextLocal == null) {
        break missingId;
      }

      id = R.id.tiEditTextPhone;
      EditText tiEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextPhone == null) {
        break missingId;
      }

      id = R.id.tiEditTextSocial;
      EditText tiEditTextSocial = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextSocial == null) {
        break missingId;
      }

      id = R.id.tiEditTextWeb;
      EditText tiEditTextWeb = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextWeb == null) {
        break missingId;
      }

      // The toolbar is found like any other view; bind does not configure it.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLocalAddress;
      EditText tvLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAddress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type
      // (Chip, RadioButton, EditText), so a swap would compile and bind the wrong widget to a
      // field.
      return new ProfileLocalDetailBinding((ConstraintLayout) rootView, btnAddSchedule, btnCancel,
          btnUpdate, cbCloseDay, cbDelivery, cbDisableLocal, cbShow, cbSports, cbTakeaway,
          cbTerrance, cbWifi, chipGroup, daysGroup, guideline, layoutDisable, listHours,
          binding_localDatasInclude, binding_managerLayout, radioButton1530, radioButton3040,
          radioButtonClose, radioButtonDuplicate, radioButtonLess15, radioButtonMore40,
          radioGroupReason, rbDomingo, rbJueves, rbLunes, rbMartes, rbMiercoles, rbSabado,
          rbViernes, scroll, separatorLine, shadowSwitch, spinnerKitchen, tiEditTextLocal,
          tiEditTextPhone, tiEditTextSocial, tiEditTextWeb, toolbar, tvLocalAddress);
    }
    // Reached only by a break, with id set to the first lookup that returned null; getResourceName
    // yields the full package:id/name form, for example ending in id/tiEditTextWeb when that
    // EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
