/*
 * Holds direct references to the views of one form layout whose root is a NestedScrollView, so
 * callers reach each child through a field instead of searching the view tree themselves. The
 * static bind method is the only way to build an instance. It resolves every child id against the
 * given root in a fixed sequence. Only when all of them resolve does it call the private
 * constructor, which stores each view in a final field. If any child is absent, the method stops
 * at that id and throws, so a returned binding never holds a null child field. The class sets no
 * text, visibility, adapter or listener on any view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its only constructor is private, so bind is the single way to create it.
 * Its fields are final and set once, which ties a binding to the view tree it was built from.
 * Inflating the layout again needs a new bind call to reach the new views.
 */
public final class ReportFormBinding {
    /**
     * The root is kept as the concrete NestedScrollView type, taken by casting the argument of
     * bind. Unlike the child fields, it is private and is not checked by any id lookup.
     */
    private final NestedScrollView scrollRoot;
    /**
     * Child fields are declared in the same sequence in which bind looks them up and passes them
     * on. That sequence follows the code-point order of their resource id names. For example,
     * imageLayout (id image_layout) sits after imageCard because 'C' (67) sorts before '_' (95).
     */
    public final Button btnAttach;
    public final Button buttonContinue;
    public final ImageView imageCard;
    public final ConstraintLayout imageLayout;
    public final ImageView ivAttachedIcon;
    /**
     * The four card text fields (messageCard, subtitleCard, textCard, titleCard) use
     * AppCompatTextView rather than TextView. Because AppCompatTextView is a subclass of TextView,
     * the lookups for them reject a plain TextView at those ids with a ClassCastException.
     */
    public final LinearLayout lyManualLocalSection;
    public final AppCompatTextView messageCard;
    public final LinearLayout qualitySection;
    /**
     * The rl prefix does not fix the type: rlAttachFile is a RelativeLayout but rlAttachedFile is
     * a ConstraintLayout. Changing a field's type means changing the matching local in bind and
     * the constructor parameter as well. All three must agree for the code to compile.
     */
    public final RelativeLayout rlAttachFile;
    public final ConstraintLayout rlAttachedFile;
    /**
     * shadowSpinnerReasonDetail is held as a bare View, so only View methods are available on it
     * without a cast. The three Spinner fields that follow are plain references; no adapter or
     * selection is set on them here.
     */
    public final View shadowSpinnerReasonDetail;
    public final Spinner spinnerLocal;
    public final Spinner spinnerReason;
    public final Spinner spinnerReasonDetail;
    public final AppCompatTextView subtitleCard;
    /**
     * Many inputs come as a named triple: an EditText, a TextView with the suffix Error and a View
     * with the suffix Errorline, such as textBrand, textBrandError and textBrandErrorline. The
     * binding only stores them side by side. Nothing here links a field to its partners, so
     * showing or hiding them is left to the caller.
     */
    public final EditText textBrand;
    public final TextView textBrandError;
    public final View textBrandErrorline;
    public final AppCompatTextView textCard;
    /**
     * textDate is typed TextView, not EditText, unlike the other inputs that have Error and
     * Errorline partners. Callers get only TextView methods on it through this binding unless they
     * cast.
     */
    public final TextView textDate;
    public final TextView textDateError;
    public final View textDateErrorline;
    public final TextView textDateName;
    public final EditText textFormat;
    public final TextView textFormatError;
    public final View textFormatErrorline;
    /**
     * Label fields are plain TextView references. textLabelLocalNif keeps a camel-case Nif
     * although its resource id is textLabelLocalNIF, so a case-sensitive search for the field name
     * will not find the id in the layout.
     */
    public final TextView textLabelBrand;
    public final TextView textLabelFormat;
    public final TextView textLabelLocal;
    public final TextView textLabelLocalAddress;
    public final TextView textLabelLocalNif;
    public final TextView textLabelLocalName;
    public final TextView textLabelLocalZipCode;
    public final TextView textLabelLot;
    public final TextView textLabelNumber;
    public final TextView textLabelQuantity;
    public final TextView textLabelReference;
    public final TextView textLabelSection;
    /**
     * Some Error and Errorline pairs share a stem with an input declared under another prefix:
     * textLastNameError here, and textNameError, textPhoneError and textMessageError below, go
     * with viewEditTextLastName, viewEditTextName, viewEditTextPhone and tiEditTextMessage.
     * Matching partners therefore works by stem, not by full name, and the class itself does not
     * join them.
     */
    public final TextView textLastNameError;
    public final View textLastNameErrorline;
    public final EditText textLocalAddress;
    public final TextView textLocalAddressError;
    public final View textLocalAddressErrorline;
    /**
     * textLocalNif is declared ahead of textLocalName, yet textLocalNifError comes after
     * textLocalNameErrorline. The input's id is textLocalNIF while its partners use lowercase Nif.
     * In code-point order, uppercase 'I' (73) sorts before 'a' (97), and 'a' sorts before 'i'
     * (105).
     */
    public final EditText textLocalNif;
    public final EditText textLocalName;
    public final TextView textLocalNameError;
    public final View textLocalNameErrorline;
    public final TextView textLocalNifError;
    public final View textLocalNifErrorline;
    public final EditText textLocalZipCode;
    public final TextView textLocalZipCodeError;
    public final View textLocalZipCodeErrorline;
    public final EditText textLot;
    public final TextView textLotError;
    public final View textLotErrorline;
    /**
     * textMessageError and textMessageErrorline are stored like any other pair. Their input,
     * tiEditTextMessage, sits much further down because its id sorts after every text-prefixed id.
     */
    public final TextView textMessageError;
    public final View textMessageErrorline;
    public final TextView textNameError;
    public final View textNameErrorline;
    public final EditText textNumber;
    public final TextView textNumberError;
    public final View textNumberErrorline;
    public final TextView textPhoneError;
    public final View textPhoneErrorline;
    public final EditText textQuantity;
    public final TextView textQuantityError;
    public final View textQuantityErrorline;
    public final TextView textReasonDetailError;
    public final View textReasonDetailErrorline;
    /**
     * textReasonDetailInfo is a lone TextView beside the Error and Errorline pair of the same
     * stem. The input for that stem is the Spinner spinnerReasonDetail, not an EditText.
     */
    public final TextView textReasonDetailInfo;
    public final TextView textReasonError;
    public final View textReasonErrorline;
    public final EditText textReference;
    public final TextView textReferenceError;
    public final View textReferenceErrorline;
    public final EditText textSection;
    public final TextView textSectionError;
    public final View textSectionErrorline;
    public final TextView textSelectedLocalError;
    /**
     * tiEditTextMessage is declared as EditText. Any subclass of EditText placed at that id in the
     * layout is still accepted, since the lookup's assignment only checks that the found view is
     * an EditText.
     */
    public final EditText tiEditTextMessage;
    public final AppCompatTextView titleCard;
    /**
     * The tv fields keep the id order too. tvAttachMax sorts before tvAttachedFileName because 'M'
     * (77) is lower than 'e' (101). tvConsultText, whose id is tv_consult_text, comes last in its
     * group because '_' (95) follows 'A' (65).
     */
    public final TextView tvAttach;
    public final TextView tvAttachMax;
    public final TextView tvAttachedFileName;
    public final TextView tvAttachedRemoveFile;
    public final TextView tvConsultText;
    public final EditText viewEditTextEmail;
    public final EditText viewEditTextLastName;
    public final EditText viewEditTextName;
    public final EditText viewEditTextPhone;

    /**
     * The constructor only copies its arguments into fields and checks nothing; because it is
     * private, bind is what guarantees the arguments are non-null. Many neighbouring parameters
     * share a type (TextView, View, EditText). Swapping two of them in the call at the end of bind
     * would still compile and silently attach a field to the wrong view. Keep the parameter list,
     * the assignments and that call in one order.
     */
    private ReportFormBinding(NestedScrollView scrollRoot, Button btnAttach, Button buttonContinue,
            ImageView imageCard, ConstraintLayout imageLayout, ImageView ivAttachedIcon,
            LinearLayout lyManualLocalSection, AppCompatTextView messageCard, LinearLayout qualitySection,
            RelativeLayout rlAttachFile, ConstraintLayout rlAttachedFile, View shadowSpinnerReasonDetail,
            Spinner spinnerLocal, Spinner spinnerReason, Spinner spinnerReasonDetail,
            AppCompatTextView subtitleCard, EditText textBrand, TextView textBrandError,
            View textBrandErrorline, AppCompatTextView textCard, TextView textDate, TextView textDateError,
            View textDateErrorline, TextView textDateName, EditText textFormat, TextView textFormatError,
            View textFormatErrorline, TextView textLabelBrand, TextView textLabelFormat,
            TextView textLabelLocal, TextView textLabelLocalAddress, TextView textLabelLocalNif,
            TextView textLabelLocalName, TextView textLabelLocalZipCode, TextView textLabelLot,
            TextView textLabelNumber, TextView textLabelQuantity, TextView textLabelReference,
            TextView textLabelSection, TextView textLastNameError, View textLastNameErrorline,
            EditText textLocalAddress, TextView textLocalAddressError, View textLocalAddressErrorline,
            EditText textLocalNif, EditText textLocalName, TextView textLocalNameError,
            View textLocalNameErrorline, TextView textLocalNifError, View textLocalNifErrorline,
            EditText textLocalZipCode, TextView textLocalZipCodeError, View textLocalZipCodeErrorline,
            EditText textLot, TextView textLotError, View textLotErrorline, TextView textMessageError,
            View textMessageErrorline, TextView textNameError, View textNameErrorline, EditText textNumber,
            TextView textNumberError, View textNumberErrorline, TextView textPhoneError,
            View textPhoneErrorline, EditText textQuantity, TextView textQuantityError,
            View textQuantityErrorline, TextView textReasonDetailError, View textReasonDetailErrorline,
            TextView textReasonDetailInfo, TextView textReasonError, View textReasonErrorline,
            EditText textReference, TextView textReferenceError, View textReferenceErrorline,
            EditText textSection, TextView textSectionError, View textSectionErrorline,
            TextView textSelectedLocalError, EditText tiEditTextMessage, AppCompatTextView titleCard,
            TextView tvAttach, TextView tvAttachMax, TextView tvAttachedFileName,
            TextView tvAttachedRemoveFile, TextView tvConsultText, EditText viewEditTextEmail,
            EditText viewEditTextLastName, EditText viewEditTextName, EditText viewEditTextPhone) {
        // Each assignment pairs a field with the parameter of the same name. Because the fields
        // are final, Java requires each one to be assigned exactly once here. Adding a field
        // without a matching assignment fails to compile.
        this.scrollRoot = scrollRoot;
        this.btnAttach = btnAttach;
        this.buttonContinue = buttonContinue;
        this.imageCard = imageCard;
        this.imageLayout = imageLayout;
        this.ivAttachedIcon = ivAttachedIcon;
        this.lyManualLocalSection = lyManualLocalSection;
        this.messageCard = messageCard;
        this.qualitySection = qualitySection;
        this.rlAttachFile = rlAttachFile;
        this.rlAttachedFile = rlAttachedFile;
        this.shadowSpinnerReasonDetail = shadowSpinnerReasonDetail;
        this.spinnerLocal = spinnerLocal;
        this.spinnerReason = spinnerReason;
        this.spinnerReasonDetail = spinnerReasonDetail;
        this.subtitleCard = subtitleCard;
        this.textBrand = textBrand;
        this.textBrandError = textBrandError;
        this.textBrandErrorline = textBrandErrorline;
        this.textCard = textCard;
        this.textDate = textDate;
        this.textDateError = textDateError;
        this.textDateErrorline = textDateErrorline;
        this.textDateName = textDateName;
        this.textFormat = textFormat;
        this.textFormatError = textFormatError;
        this.textFormatErrorline = textFormatErrorline;
        this.textLabelBrand = textLabelBrand;
        this.textLabelFormat = textLabelFormat;
        this.textLabelLocal = textLabelLocal;
        this.textLabelLocalAddress = textLabelLocalAddress;
        this.textLabelLocalNif = textLabelLocalNif;
        this.textLabelLocalName = textLabelLocalName;
        this.textLabelLocalZipCode = textLabelLocalZipCode;
        this.textLabelLot = textLabelLot;
        this.textLabelNumber = textLabelNumber;
        this.textLabelQuantity = textLabelQuantity;
        this.textLabelReference = textLabelReference;
        this.textLabelSection = textLabelSection;
        this.textLastNameError = textLastNameError;
        this.textLastNameErrorline = textLastNameErrorline;
        this.textLocalAddress = textLocalAddress;
        this.textLocalAddressError = textLocalAddressError;
        this.textLocalAddressErrorline = textLocalAddressErrorline;
        this.textLocalNif = textLocalNif;
        this.textLocalName = textLocalName;
        this.textLocalNameError = textLocalNameError;
        this.textLocalNameErrorline = textLocalNameErrorline;
        this.textLocalNifError = textLocalNifError;
        this.textLocalNifErrorline = textLocalNifErrorline;
        this.textLocalZipCode = textLocalZipCode;
        this.textLocalZipCodeError = textLocalZipCodeError;
        this.textLocalZipCodeErrorline = textLocalZipCodeErrorline;
        this.textLot = textLot;
        this.textLotError = textLotError;
        this.textLotErrorline = textLotErrorline;
        this.textMessageError = textMessageError;
        this.textMessageErrorline = textMessageErrorline;
        this.textNameError = textNameError;
        this.textNameErrorline = textNameErrorline;
        this.textNumber = textNumber;
        this.textNumberError = textNumberError;
        this.textNumberErrorline = textNumberErrorline;
        this.textPhoneError = textPhoneError;
        this.textPhoneErrorline = textPhoneErrorline;
        this.textQuantity = textQuantity;
        this.textQuantityError = textQuantityError;
        this.textQuantityErrorline = textQuantityErrorline;
        this.textReasonDetailError = textReasonDetailError;
        this.textReasonDetailErrorline = textReasonDetailErrorline;
        this.textReasonDetailInfo = textReasonDetailInfo;
        this.textReasonError = textReasonError;
        this.textReasonErrorline = textReasonErrorline;
        this.textReference = textReference;
        this.textReferenceError = textReferenceError;
        this.textReferenceErrorline = textReferenceErrorline;
        this.textSection = textSection;
        this.textSectionError = textSectionError;
        this.textSectionErrorline = textSectionErrorline;
        this.textSelectedLocalError = textSelectedLocalError;
        this.tiEditTextMessage = tiEditTextMessage;
        this.titleCard = titleCard;
        this.tvAttach = tvAttach;
        this.tvAttachMax = tvAttachMax;
        this.tvAttachedFileName = tvAttachedFileName;
        this.tvAttachedRemoveFile = tvAttachedRemoveFile;
        this.tvConsultText = tvConsultText;
        this.viewEditTextEmail = viewEditTextEmail;
        this.viewEditTextLastName = viewEditTextLastName;
        this.viewEditTextName = viewEditTextName;
        this.viewEditTextPhone = viewEditTextPhone;
    }

/**
 * bind takes the inflated root and either returns a binding whose child fields are all non-null or
 * throws. Lookups run one by one in a fixed order and stop at the first failure. When several ids
 * are absent, only the earliest in the sequence is reported. Each local is checked right after its
 * lookup, so the constructor call at the end is reached only when every child lookup has
 * succeeded.
 */
public static ReportFormBinding bind(View rootView) {
        // Looks up every required child view; the first one missing ends in an exception naming its id.
        int id;
        // The labeled block gives every failed lookup one exit: each break jumps past the return
        // to the error code below. Control can only leave the block by a break or by the return,
        // so the code after it runs only for a missing view.
        missingId: {
        // Ids are read from the app's R class by its full package path rather than through an
        // import. Each one is stored into id before its lookup, so the error path reports the name
        // of the lookup that failed.
        id = es.pelrevia.rentabilibar.R.id.btnAttach;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when no child has the id. A root with no children yields null, so the first lookup
        // already fails and the error names btnAttach. The return type is generic, so a found view
        // that is not a Button throws ClassCastException here rather than taking the null branch.
        Button btnAttach = ViewBindings.findChildViewById(rootView, id);
        // A null here means no view under the root has this id. Every later step repeats this
        // check, so no unchecked local reaches the constructor.
        if (btnAttach == null) {
        break missingId;
        }

        // Every step after the first makes the same three moves: store the id, look it up, break
        // on null. A new required view needs all three, plus a field, a constructor parameter and
        // an argument, each placed at the same position in its sequence.
        id = es.pelrevia.rentabilibar.R.id.buttonContinue;
        Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.imageCard;
        ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
        if (imageCard == null) {
        break missingId;
        }

        // The resource id is image_layout while the local and field are imageLayout. Renaming the
        // id in the layout means changing this R reference; the names of the local and field need
        // not follow.
        id = es.pelrevia.rentabilibar.R.id.image_layout;
        ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
        if (imageLayout == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.ivAttachedIcon;
        ImageView ivAttachedIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivAttachedIcon == null) {
        break missingId;
        }

        // Likewise, ly_manual_local_section binds to lyManualLocalSection, and quality_section
        // below binds to qualitySection. The field name is a camel-case form of the id, not the id
        // itself.
        id = es.pelrevia.rentabilibar.R.id.ly_manual_local_section;
        LinearLayout lyManualLocalSection = ViewBindings.findChildViewById(rootView, id);
        if (lyManualLocalSection == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.messageCard;
        AppCompatTextView messageCard = ViewBindings.findChildViewById(rootView, id);
        if (messageCard == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.quality_section;
        LinearLayout qualitySection = ViewBindings.findChildViewById(rootView, id);
        if (qualitySection == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.rlAttachFile;
        RelativeLayout rlAttachFile = ViewBindings.findChildViewById(rootView, id);
        if (rlAttachFile == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.rlAttachedFile;
        ConstraintLayout rlAttachedFile = ViewBindings.findChildViewById(rootView, id);
        if (rlAttachedFile == null) {
        break missingId;
        }

        // shadowSpinnerReasonDetail is looked up as a plain View, so any view class at that id
        // passes the type check; only its absence fails.
        id = es.pelrevia.rentabilibar.R.id.shadowSpinnerReasonDetail;
        View shadowSpinnerReasonDetail = ViewBindings.findChildViewById(rootView, id);
        if (shadowSpinnerReasonDetail == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.spinnerLocal;
        Spinner spinnerLocal = ViewBindings.findChildViewById(rootView, id);
        if (spinnerLocal == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.spinnerReason;
        Spinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
        if (spinnerReason == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.spinnerReasonDetail;
        Spinner spinnerReasonDetail = ViewBindings.findChildViewById(rootView, id);
        if (spinnerReasonDetail == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.subtitleCard;
        AppCompatTextView subtitleCard = ViewBindings.findChildViewById(rootView, id);
        if (subtitleCard == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textBrand;
        EditText textBrand = ViewBindings.findChildViewById(rootView, id);
        if (textBrand == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textBrandError;
        TextView textBrandError = ViewBindings.findChildViewById(rootView, id);
        if (textBrandError == null) {
        break missingId;
        }

        // Errorline lookups like this one ask for View, so they accept any widget class. The Error
        // lookups ask for TextView and reject a view that is not one.
        id = es.pelrevia.rentabilibar.R.id.textBrandErrorline;
        View textBrandErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textBrandErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textCard;
        AppCompatTextView textCard = ViewBindings.findChildViewById(rootView, id);
        if (textCard == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textDate;
        TextView textDate = ViewBindings.findChildViewById(rootView, id);
        if (textDate == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textDateError;
        TextView textDateError = ViewBindings.findChildViewById(rootView, id);
        if (textDateError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textDateErrorline;
        View textDateErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textDateErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textDateName;
        TextView textDateName = ViewBindings.findChildViewById(rootView, id);
        if (textDateName == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textFormat;
        EditText textFormat = ViewBindings.findChildViewById(rootView, id);
        if (textFormat == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textFormatError;
        TextView textFormatError = ViewBindings.findChildViewById(rootView, id);
        if (textFormatError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textFormatErrorline;
        View textFormatErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textFormatErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelBrand;
        TextView textLabelBrand = ViewBindings.findChildViewById(rootView, id);
        if (textLabelBrand == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelFormat;
        TextView textLabelFormat = ViewBindings.findChildViewById(rootView, id);
        if (textLabelFormat == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelLocal;
        TextView textLabelLocal = ViewBindings.findChildViewById(rootView, id);
        if (textLabelLocal == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelLocalAddress;
        TextView textLabelLocalAddress = ViewBindings.findChildViewById(rootView, id);
        if (textLabelLocalAddress == null) {
        break missingId;
        }

        // textLabelLocalNIF is the one label id with an uppercase suffix. The local becomes
        // textLabelLocalNif, and the same happens to textLocalNIF further down.
        id = es.pelrevia.rentabilibar.R.id.textLabelLocalNIF;
        TextView textLabelLocalNif = ViewBindings.findChildViewById(rootView, id);
        if (textLabelLocalNif == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelLocalName;
        TextView textLabelLocalName = ViewBindings.findChildViewById(rootView, id);
        if (textLabelLocalName == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelLocalZipCode;
        TextView textLabelLocalZipCode = ViewBindings.findChildViewById(rootView, id);
        if (textLabelLocalZipCode == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelLot;
        TextView textLabelLot = ViewBindings.findChildViewById(rootView, id);
        if (textLabelLot == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelNumber;
        TextView textLabelNumber = ViewBindings.findChildViewById(rootView, id);
        if (textLabelNumber == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelQuantity;
        TextView textLabelQuantity = ViewBindings.findChildViewById(rootView, id);
        if (textLabelQuantity == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelReference;
        TextView textLabelReference = ViewBindings.findChildViewById(rootView, id);
        if (textLabelReference == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLabelSection;
        TextView textLabelSection = ViewBindings.findChildViewById(rootView, id);
        if (textLabelSection == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLastNameError;
        TextView textLastNameError = ViewBindings.findChildViewById(rootView, id);
        if (textLastNameError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLastNameErrorline;
        View textLastNameErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textLastNameErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalAddress;
        EditText textLocalAddress = ViewBindings.findChildViewById(rootView, id);
        if (textLocalAddress == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalAddressError;
        TextView textLocalAddressError = ViewBindings.findChildViewById(rootView, id);
        if (textLocalAddressError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalAddressErrorline;
        View textLocalAddressErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textLocalAddressErrorline == null) {
        break missingId;
        }

        // This lookup uses textLocalNIF, while the partner lookups for the same stem use
        // textLocalNifError and textLocalNifErrorline. These are distinct resource ids, so both
        // spellings must exist in the layout for bind to succeed.
        id = es.pelrevia.rentabilibar.R.id.textLocalNIF;
        EditText textLocalNif = ViewBindings.findChildViewById(rootView, id);
        if (textLocalNif == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalName;
        EditText textLocalName = ViewBindings.findChildViewById(rootView, id);
        if (textLocalName == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalNameError;
        TextView textLocalNameError = ViewBindings.findChildViewById(rootView, id);
        if (textLocalNameError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalNameErrorline;
        View textLocalNameErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textLocalNameErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalNifError;
        TextView textLocalNifError = ViewBindings.findChildViewById(rootView, id);
        if (textLocalNifError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalNifErrorline;
        View textLocalNifErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textLocalNifErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalZipCode;
        EditText textLocalZipCode = ViewBindings.findChildViewById(rootView, id);
        if (textLocalZipCode == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalZipCodeError;
        TextView textLocalZipCodeError = ViewBindings.findChildViewById(rootView, id);
        if (textLocalZipCodeError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLocalZipCodeErrorline;
        View textLocalZipCodeErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textLocalZipCodeErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLot;
        EditText textLot = ViewBindings.findChildViewById(rootView, id);
        if (textLot == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLotError;
        TextView textLotError = ViewBindings.findChildViewById(rootView, id);
        if (textLotError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textLotErrorline;
        View textLotErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textLotErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textMessageError;
        TextView textMessageError = ViewBindings.findChildViewById(rootView, id);
        if (textMessageError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textMessageErrorline;
        View textMessageErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textMessageErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textNameError;
        TextView textNameError = ViewBindings.findChildViewById(rootView, id);
        if (textNameError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textNameErrorline;
        View textNameErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textNameErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textNumber;
        EditText textNumber = ViewBindings.findChildViewById(rootView, id);
        if (textNumber == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textNumberError;
        TextView textNumberError = ViewBindings.findChildViewById(rootView, id);
        if (textNumberError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textNumberErrorline;
        View textNumberErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textNumberErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textPhoneError;
        TextView textPhoneError = ViewBindings.findChildViewById(rootView, id);
        if (textPhoneError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textPhoneErrorline;
        View textPhoneErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textPhoneErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textQuantity;
        EditText textQuantity = ViewBindings.findChildViewById(rootView, id);
        if (textQuantity == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textQuantityError;
        TextView textQuantityError = ViewBindings.findChildViewById(rootView, id);
        if (textQuantityError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textQuantityErrorline;
        View textQuantityErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textQuantityErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReasonDetailError;
        TextView textReasonDetailError = ViewBindings.findChildViewById(rootView, id);
        if (textReasonDetailError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReasonDetailErrorline;
        View textReasonDetailErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textReasonDetailErrorline == null) {
        break missingId;
        }

        // textReasonDetailInfo is required like every other view. The layout must contain it even
        // though it has no Error partner, or bind throws before any field is usable.
        id = es.pelrevia.rentabilibar.R.id.textReasonDetailInfo;
        TextView textReasonDetailInfo = ViewBindings.findChildViewById(rootView, id);
        if (textReasonDetailInfo == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReasonError;
        TextView textReasonError = ViewBindings.findChildViewById(rootView, id);
        if (textReasonError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReasonErrorline;
        View textReasonErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textReasonErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReference;
        EditText textReference = ViewBindings.findChildViewById(rootView, id);
        if (textReference == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReferenceError;
        TextView textReferenceError = ViewBindings.findChildViewById(rootView, id);
        if (textReferenceError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textReferenceErrorline;
        View textReferenceErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textReferenceErrorline == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textSection;
        EditText textSection = ViewBindings.findChildViewById(rootView, id);
        if (textSection == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textSectionError;
        TextView textSectionError = ViewBindings.findChildViewById(rootView, id);
        if (textSectionError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.textSectionErrorline;
        View textSectionErrorline = ViewBindings.findChildViewById(rootView, id);
        if (textSectionErrorline == null) {
        break missingId;
        }

        // textSelectedLocalError is looked up without an Errorline partner, so the layout needs
        // only this one view for its stem.
        id = es.pelrevia.rentabilibar.R.id.textSelectedLocalError;
        TextView textSelectedLocalError = ViewBindings.findChildViewById(rootView, id);
        if (textSelectedLocalError == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.tiEditTextMessage;
        EditText tiEditTextMessage = ViewBindings.findChildViewById(rootView, id);
        if (tiEditTextMessage == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.titleCard;
        AppCompatTextView titleCard = ViewBindings.findChildViewById(rootView, id);
        if (titleCard == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.tvAttach;
        TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
        if (tvAttach == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.tvAttachMax;
        TextView tvAttachMax = ViewBindings.findChildViewById(rootView, id);
        if (tvAttachMax == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.tvAttachedFileName;
        TextView tvAttachedFileName = ViewBindings.findChildViewById(rootView, id);
        if (tvAttachedFileName == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.tvAttachedRemoveFile;
        TextView tvAttachedRemoveFile = ViewBindings.findChildViewById(rootView, id);
        if (tvAttachedRemoveFile == null) {
        break missingId;
        }

        // tv_consult_text is the last snake_case id; its local is tvConsultText.
        id = es.pelrevia.rentabilibar.R.id.tv_consult_text;
        TextView tvConsultText = ViewBindings.findChildViewById(rootView, id);
        if (tvConsultText == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.viewEditTextEmail;
        EditText viewEditTextEmail = ViewBindings.findChildViewById(rootView, id);
        if (viewEditTextEmail == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.viewEditTextLastName;
        EditText viewEditTextLastName = ViewBindings.findChildViewById(rootView, id);
        if (viewEditTextLastName == null) {
        break missingId;
        }

        id = es.pelrevia.rentabilibar.R.id.viewEditTextName;
        EditText viewEditTextName = ViewBindings.findChildViewById(rootView, id);
        if (viewEditTextName == null) {
        break missingId;
        }

        // This is the last lookup. If it succeeds, every child local is non-null and control falls
        // through to the return.
        id = es.pelrevia.rentabilibar.R.id.viewEditTextPhone;
        EditText viewEditTextPhone = ViewBindings.findChildViewById(rootView, id);
        if (viewEditTextPhone == null) {
        break missingId;
        }

        // The cast of rootView is the one check no earlier step makes. A layout whose root is not
        // a NestedScrollView throws ClassCastException here, after all children were found,
        // instead of the missing-view exception below. The arguments follow the constructor's
        // parameter order exactly.
        return new ReportFormBinding((NestedScrollView) rootView, btnAttach, buttonContinue,
        imageCard, imageLayout, ivAttachedIcon, lyManualLocalSection, messageCard, qualitySection,
        rlAttachFile, rlAttachedFile, shadowSpinnerReasonDetail, spinnerLocal, spinnerReason,
        spinnerReasonDetail, subtitleCard, textBrand, textBrandError, textBrandErrorline,
        textCard, textDate, textDateError, textDateErrorline, textDateName, textFormat,
        textFormatError, textFormatErrorline, textLabelBrand, textLabelFormat, textLabelLocal,
        textLabelLocalAddress, textLabelLocalNif, textLabelLocalName, textLabelLocalZipCode,
        textLabelLot, textLabelNumber, textLabelQuantity, textLabelReference, textLabelSection,
        textLastNameError, textLastNameErrorline, textLocalAddress, textLocalAddressError,
        textLocalAddressErrorline, textLocalNif, textLocalName, textLocalNameError,
        textLocalNameErrorline, textLocalNifError, textLocalNifErrorline, textLocalZipCode,
        textLocalZipCodeError, textLocalZipCodeErrorline, textLot, textLotError, textLotErrorline,
        textMessageError, textMessageErrorline, textNameError, textNameErrorline, textNumber,
        textNumberError, textNumberErrorline, textPhoneError, textPhoneErrorline, textQuantity,
        textQuantityError, textQuantityErrorline, textReasonDetailError,
        textReasonDetailErrorline, textReasonDetailInfo, textReasonError, textReasonErrorline,
        textReference, textReferenceError, textReferenceErrorline, textSection,
        textSectionError, textSectionErrorline, textSelectedLocalError, tiEditTextMessage,
        titleCard, tvAttach, tvAttachMax, tvAttachedFileName, tvAttachedRemoveFile,
        tvConsultText, viewEditTextEmail, viewEditTextLastName, viewEditTextName,
        viewEditTextPhone);
        }
        // This line is reached only through a break, and id still holds the lookup that returned
        // null. getResourceName turns it into a name of the form package:type/entry; for example,
        // an absent textLot gives a name ending in id/textLot. The name is resolved through the
        // root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying the resource name. getResourceName
        // either returns a name or throws Resources.NotFoundException itself. In every case,
        // callers see a failure and never a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
