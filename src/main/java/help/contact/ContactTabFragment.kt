/*
 * Runs a contact form: the user picks a reason, a reason detail and a venue from three spinners,
 * writes a message, and may fill optional sections, attach a file and pick a date. The presenter
 * drives the screen through the view callbacks, which show and hide sections, fill spinners and
 * prefill the user's details. Each spinner choice sets one of three flags, and each edit or touch
 * re-runs isFormValid to enable or disable the send button. On submit, every field's text and
 * three section-visibility flags go to presenter.submitIssue. The host activity must implement
 * StringCallback, and the views can only be used after onViewCreated has bound them.
 */
package help.contact

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ReportFormBinding
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.model4.ReasonsContainer
import app.model4.SendIssue
import app.model4.TrackingModel
import app.ui.common.LinkSpanBuilder
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.navigation2.Navigator
import app.callback.StringCallback
import app.view.ext.TextStyler
import app.view.ext.hide
import app.view.ext.setupColoredSpinner
import app.view.ext.setupSpinner
import app.view.ext.show
import app.view.ext.validate
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import java.util.Calendar
import javax.inject.Inject

class ContactTabFragment : BaseHiltFragment(), HomeView {

    @Inject
    lateinit var presenter: ContactIssuePresenter

    @Inject
    lateinit var modalDialog: DialogHelper

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onViewCreated. Any presenter callback that touches views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ReportFormBinding

    /**
     * Receives the reason id when the user taps the underlined link built by showAlert.
     */
    private lateinit var contactTabListener: StringCallback

    private var onReasonSelectedListener: (SendIssue.Issue) -> Unit = {}

    /**
     * Together with the next two flags, this is set by the spinner callbacks in showErrors,
     * showSuggestions and showPage. isFormValid requires all three to be true.
     */
    var reasonSelected = false

    var reasonDetailSelected = false

    var localSelected = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contact_tab
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting context does not implement
        // StringCallback.
        contactTabListener = context as StringCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. The binding must exist before setupTextWatchers, whose final
        // updateSendButton reads views. hideKeyboard4 runs last because it calls the presenter,
        // which is attached on the line before it.
        binding = ReportFormBinding.bind(view)
        setupTextWatchers()
        setupTouchListener()
        presenter.attachView(this);
        hideKeyboard4()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPhoneClick, which marks a pending refresh so the presenter can reload when
        // the user returns to this screen.
        presenter.refreshIfPending()
    }

    private fun setupClickListeners() {
        // The remove-file view clears the draft instead of only hiding the attachment row.
        binding.btnAttach.setOnClickListener { onAttachClicked(it) }
        binding.tvAttachedRemoveFile.setOnClickListener { onSupportClicked(it) }
    }

    private fun onAttachClicked(view: View) {
        // From API 33 (TIRAMISU) on, the legacy storage permission is not checked and the picker
        // opens directly. On older versions it opens only if the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED) {
            openFilePicker()
        } else {
            // Request code 1007 is matched in onRequestPermissionsResult, which opens the picker
            // if the permission is granted.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1007)
        }
    }

    private fun onSupportClicked(view: View) {
        // The attached-file row goes back to the attach button only through clearResults.
        presenter.clearDraft()
    }

    companion object {
        fun newInstance(
            issues: ReasonsContainer?,
            category: String?,
            subcategorySelected: String?
        ): ContactTabFragment {
            // The arguments are stored under "issues", "category" and "subcategory". Null values
            // are allowed and stored as null.
            val fragment = ContactTabFragment()
            val args = Bundle().apply {
                putParcelable("issues", issues)
                putString("category", category)
                putString("subcategory", subcategorySelected)
            }
            fragment.arguments = args
            return fragment
        }
    }

    // --- Validación
    private fun isFormValid(): Boolean {
        // Motivo, detalle y local deben estar seleccionados
        if (reasonSelected && reasonDetailSelected && localSelected) {
            // Mensaje libre
            if (binding.tiEditTextMessage.text.toString().isEmpty()) {
                return false
            }

            if (binding.textSection.visibility == View.VISIBLE) {
                if (binding.textSection.text.toString().isEmpty()) {
                    return false
                }
            }

            // These three hold the texts of the reference, format and brand fields, whatever their
            // names say.
            val lotExists = binding.textReference.text.toString()
            val dateExists = binding.textFormat.text.toString()
            val numberExists = binding.textBrand.text.toString()
            if (binding.qualitySection.visibility == View.VISIBLE) {
                // When the quality section is visible, at least one of reference, format or brand
                // must be filled. For example, only a brand "X" passes this check.
                if (lotExists.isEmpty() && dateExists.isEmpty()  && numberExists.isEmpty()) {
                    return false
                }
                // A second group also applies: lot or number must be filled as well. So brand "X"
                // with lot and number both empty still fails.
                if (binding.textLot.text.toString().isEmpty() && binding.textNumber.text.toString().isEmpty()) {
                    return false
                }
            }

            val name = binding.textLocalName.text.toString()
            val address = binding.textLocalAddress.text.toString()
            val zipCode = binding.textLocalZipCode.text.toString()
            // Venue name, address and zip code are required only while the manual venue section is
            // shown. The NIF field is never checked here.
            if (binding.lyManualLocalSection.visibility == View.VISIBLE) {
                if (name.isEmpty() || address.isEmpty() || zipCode.isEmpty()) {
                    return false
                }
            }


            return true
        }
        // If any of the three spinners has no selection, the form is invalid, whatever the text
        // fields contain.
        return false
    }

    private fun openFilePicker() {
        val mimeTypes = arrayOf("image/*", "text/*", "application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        // The chooser result comes back in onActivityResult under request code 1005.
        startActivityForResult(android.content.Intent.createChooser(intent, "Selecciona un archivo"), 1005)

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.tiEditTextMessage.setOnTouchListener { v, e ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            if ((e.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            updateSendButton()
            // Returning false leaves the touch unconsumed, so the EditText still handles focus,
            // the cursor and scrolling.
            false
        }
    }

    private fun clearLocalFields() {
        // Only the texts are cleared here; showOffline also hides each field's error view.
        binding.textLocalName.setText("")
        binding.textLocalNif.setText("")
        binding.textLocalZipCode.setText("")
        binding.textLocalAddress.setText("")
    }

    private fun clearFields() {
        binding.textReference.setText("")
        binding.textFormat.setText("")
        binding.textBrand.setText("")
        binding.textLot.setText("")
        binding.textDate.setText("")
        binding.textNumber.setText("")
        binding.textQuantity.setText("")
    }

    private fun showDatePicker() {
        // The picker opens on the current day in the device's default time zone.
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view, selectedYear, selectedMonth, selectedDay ->
                // Ajustamos el mes (ya que Calendar.MONTH comienza desde 0)
                val adjustedMonth = selectedMonth + 1
                // The picker reports months zero-based, so a month index of 0 becomes "01". The
                // year is padded to four digits, and month and day to two.
                val date = String.format("%04d-%02d-%02d", selectedYear, adjustedMonth, selectedDay)
                binding.textDate.setText(date)
            },
            year,
            month,
            day
        )

        datePickerDialog.show()
    }

    private fun setupTextWatchers() {
        // Mensaje
        binding.tiEditTextMessage.validate(
            errorTextView = binding.textMessageError,
            errorLine = binding.textMessageErrorline,
            onValidChange = { onFieldChanged() }
        )

        binding.textSection.validate(
            errorTextView = binding.textSectionError,
            errorLine = binding.textSectionErrorline,
            onValidChange = { onFieldChanged() }
        )

        // Runs when the reference field loses focus. Format and brand get their error views only
        // if reference is empty; otherwise they get null.
        fun sectionValidate(hasFocus: Boolean){
            if(!hasFocus){
                binding.textFormat.validate(
                    errorTextView = binding.textFormatError.takeIf { binding.textReference.text.toString().isEmpty()},
                    errorLine = binding.textFormatErrorline.takeIf { binding.textReference.text.toString().isEmpty()  },
                    onValidChange = { onFieldChanged() }
                )

                binding.textBrand.validate(
                    errorTextView = binding.textBrandError.takeIf { binding.textReference.text.toString().isEmpty()},
                    errorLine = binding.textBrandErrorline.takeIf { binding.textReference.text.toString().isEmpty()  },
                    onValidChange = { onFieldChanged() }
                )
            }
        }

        // Typing a reference hides the format and brand errors, since one filled field of that
        // group is enough for isFormValid.
        binding.textReference.validate(
            errorTextView = null,
            errorLine = null,
            onValidChange = {
                onFieldChanged()
                binding.textFormatError.hide()
                binding.textFormatErrorline.hide()
                binding.textBrandError.hide()
                binding.textBrandErrorline.hide()
                       },
            onFocusableChange = ::sectionValidate
        )

        // Same pattern for the second group: the number's error views are passed only while lot is
        // empty.
        fun sectionLotValidate(hasFocus: Boolean){
            if(!hasFocus){
                binding.textNumber.validate(
                    errorTextView = binding.textNumberError.takeIf { binding.textLot.text.toString().isEmpty()},
                    errorLine = binding.textNumberErrorline.takeIf { binding.textLot.text.toString().isEmpty() },
                    onValidChange = { onFieldChanged() }
                )
            }
        }

        binding.textLot.validate(
            errorTextView = null,
            errorLine = null,
            onValidChange = {
                onFieldChanged()
                binding.textNumberError.hide()
                binding.textNumberErrorline.hide()
            },
            onFocusableChange = ::sectionLotValidate
        )

        binding.textQuantity.validate(
            errorTextView = binding.textQuantityError,
            errorLine = binding.textQuantityErrorline,
            onValidChange = { onFieldChanged() },
            onFocusableChange = { hasFocus ->
                if (hasFocus) {
                    // On gaining focus, a plain integer is rewritten with one decimal, e.g. "5"
                    // becomes "5.0". Non-numeric text such as "abc" falls back to 0.0 and becomes
                    // "0.0". String.format uses the default locale, so the separator may be a
                    // comma.
                    val text = binding.textQuantity.text.toString()
                    // Solo se formatea si aún no tiene separador decimal
                    if (text.isNotEmpty() && !text.contains(".") && !text.contains(",")) {
                        val number = text.toDoubleOrNull() ?: 0.0
                        binding.textQuantity.setText(String.format("%.1f", number))
                    }
                }
            }
        )

        binding.textLocalName.validate(
            errorTextView = binding.textLocalNameError,
            errorLine = binding.textLocalNameErrorline,
            onValidChange = { onFieldChanged() }
        )

        binding.textLocalNif.validate(
            errorTextView = binding.textLocalNifError,
            errorLine = binding.textLocalNifErrorline,
            minLenght = true,
            onValidChange = { onFieldChanged() }
        )


        binding.textLocalAddress.validate(
            errorTextView = binding.textLocalAddressError,
            errorLine = binding.textLocalAddressErrorline,
            onValidChange = { onFieldChanged() }
        )

        binding.textLocalZipCode.validate(
            errorTextView = binding.textLocalZipCodeError,
            errorLine = binding.textLocalZipCodeErrorline,
            onValidChange = { onFieldChanged() }
        )

        // Sets the button's initial state. The spinner flags are all false here, so it starts
        // disabled.
        updateSendButton()
    }

    private fun onPhoneClick(view: View) {
        binding.textPhoneError.hide()
        // Tapping the read-only phone field only clears its error and marks a refresh for
        // onResume.
        presenter.markPendingRefresh()
    }

    private fun onFieldChanged() {
        // Cada toque al teclado habilita/deshabilita Enviar
        updateSendButton()
    }

    private fun updateSendButton() {
        val enabled = isFormValid()
        binding.buttonContinue.isEnabled = enabled
        // The same submit action is re-bound on every call. Because the button is disabled while
        // the form is invalid, submitForm runs only on a valid form.
        binding.buttonContinue.setOnClickListener {
            submitForm(it)
        }
    }

    private fun submitForm(view: View) {
        hideKeyboard()
        // Hidden sections' texts are still read and sent. The three visibility flags tell the
        // presenter which sections were on screen.
        val comments = binding.textSection.text.toString()
        val blockingComment = binding.tiEditTextMessage.text.toString()
        val isVisibleTextDetail = binding.textSection.visibility == View.VISIBLE
        val isVisibleTextLocal = binding.lyManualLocalSection.visibility == View.VISIBLE
        val isVisibleQuality = binding.qualitySection.visibility == View.VISIBLE

        val reference = binding.textReference.text.toString()
        val format = binding.textFormat.text.toString()
        val brand = binding.textBrand.text.toString()
        val lot = binding.textLot.text.toString()
        val textDate = binding.textDate.text.toString()
        val number = binding.textNumber.text.toString()
        val quantity = binding.textQuantity.text.toString()

        // These user fields are filled by showContactForm.
        val nombre = binding.viewEditTextName.text.toString()
        val apellidos = binding.viewEditTextLastName.text.toString()
        val email = binding.viewEditTextEmail.text.toString()
        val telefono = binding.viewEditTextPhone.text.toString()

        val localName = binding.textLocalName.text.toString()
        val localNif = binding.textLocalNif.text.toString()
        val localAddress = binding.textLocalAddress.text.toString()
        val localZipCode = binding.textLocalZipCode.text.toString()

        presenter.submitIssue(
            comments,
            blockingComment,
            isVisibleTextDetail,
            isVisibleTextLocal,
            isVisibleQuality,
            reference,
            format,
            brand,
            lot,
            textDate,
            number,
            quantity,
            nombre,
            apellidos,
            email,
            telefono,
            localName,
            localNif,
            localAddress,
            localZipCode
        )
    }


    override fun showProgress() {
        // Hiding the manual venue section also drops its three required fields from isFormValid.
        binding.lyManualLocalSection.hide()
    }

    override fun hideProgress() {
    }

    override fun showContactForm(firstName: String?, lastName: String?, phone: String?, email: String?) {
        this.context?.let { app ->

            binding.viewEditTextName.hint = app.getString(R.string.help_contactForm_hint_userName)
            // The text is set before the watcher is added, so prefilling does not call
            // presenter.setFirstName.
            binding.viewEditTextName.setText(firstName)
            binding.viewEditTextName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    binding.textNameError.hide()
                    // Each keystroke pushes the current name to the presenter, so it holds the
                    // latest value before submit.
                    presenter.setFirstName(p0.toString())
                }
            })

            binding.viewEditTextLastName.hint = app.getString(R.string.help_contactForm_hint_userLastName)
            binding.viewEditTextLastName.setText(lastName)
            binding.viewEditTextLastName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    binding.textLastNameError.hide()
                    presenter.setLastName(p0.toString())
                }
            })

            // The phone cannot be edited here. A tap goes to onPhoneClick instead.
            binding.viewEditTextPhone.isFocusable = false //Desactivo el editText para que no se pueda editar
            binding.viewEditTextPhone.hint = app.getString(R.string.help_contactForm_hint_userPhone)
            binding.viewEditTextPhone.setText(phone)
            binding.viewEditTextPhone.setOnClickListener { onPhoneClick(it) }

            binding.viewEditTextEmail.hint = app.getString(R.string.register_email)
            binding.viewEditTextEmail.setText(email)
            // Email is shown for reference only. submitForm still reads its text.
            binding.viewEditTextEmail.isEnabled = false
        }
    }

    override fun showErrors(optionsWithHint: List<String>) {
        // The first callback fires when an item is picked and the second when nothing is selected.
        // Both re-evaluate the send button.
        binding.spinnerReason.setupSpinner(
            optionsWithHint,
            { _, pos ->
                presenter.selectReason(pos)
                binding.textReasonError.hide()
                reasonSelected = true
                updateSendButton()
            },
            {
                // When no reason is selected, the presenter's venue selection is cleared.
                presenter.clearLocalSelection()
                binding.textReasonError.hide()
                reasonSelected = false
                updateSendButton()
            },
            0
        )
    }

    override fun clearResults() {
        binding.tvAttachedFileName.text = ""
        // Switches back from the attached-file row to the attach button and empties the shown file
        // name.
        binding.rlAttachFile.show()
        binding.rlAttachedFile.hide()
    }

    override fun showEmptyState() {
        binding.lyManualLocalSection.show()
    }

    override fun hideKeyboard4() {
        // Loads data from the fragment arguments. requireArguments throws IllegalStateException if
        // the fragment has no arguments.
        presenter.loadLocals(
            requireArguments().getString("category"),
            requireArguments().getString("subcategory"),
            requireArguments().getString("contactInfo"),
            requireArguments().getParcelable("issue")
        )
        // Empty values produce the generic help text without a bolded name. A tap on it reports an
        // empty reason id.
        showAlert("", "")
        binding.tiEditTextMessage.setText("")
        binding.textSection.setText("")
        clearFields()
        clearLocalFields()
        presenter.clearDraft()
        setupClickListeners()
        // Forces the disabled state after the reset, regardless of the earlier checks.
        binding.buttonContinue.isEnabled = false
    }

    override fun showSuggestions(arrayList: List<String>?) {
        // A null list leaves the detail spinner as it was.
        arrayList?.let { items ->
            binding.spinnerReasonDetail.setupSpinner(
                items,
                { _, pos ->
                    presenter.selectIssue(pos)
                    binding.textReasonDetailError.hide()
                    reasonDetailSelected = true
                    updateSendButton()
                },
                {
                    // Clearing the detail selection also resets the presenter's form flags.
                    presenter.resetFormFlags()
                    binding.textReasonDetailError.hide()
                    reasonDetailSelected = false
                    updateSendButton()
                },
                0
            )
        }
    }

    override fun showRetry() {
        // Shows the quality section, whose fields then count in isFormValid, and makes the date
        // field open the picker.
        binding.qualitySection.show()
        binding.textDate.setOnClickListener { onDateFieldClicked(it) }
    }

    private fun onDateFieldClicked(view: View) {
        showDatePicker()
    }

    override fun showBadge(position: Int?) {
        // Null leaves the current detail selection unchanged.
        position?.apply { binding.spinnerReasonDetail.setSelection(position) }
    }

    override fun showMessage(info: String) {
        val detailInfo = binding.textReasonDetailInfo
        activity?.let {
            // LinkSpanBuilder turns mail, link and phone fragments in the text into tappable
            // spans. Mail and phone taps are also logged to analytics.
            val builderMessage = LinkSpanBuilder(it, info)

            val textParsed = builderMessage
                .setOnMailClick { email ->
                    run {
                        activity?.let { navigator.sendEmail(it, email)
                            AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventClickEmail(), paramsList = listOf(
                            TrackingModel(key="email", value=email)
                            ))
                        }
                    }
                }
                .setOnLinkClick { link ->
                    run {
                        activity?.let { navigator.openDeeplink(it, link) }
                    }
                }
                .setOnTelClick { phone ->
                    run {
                        activity?.let { navigator.dialPhone(it, phone)
                            AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventOpenDialer(), paramsList = listOf(
                            TrackingModel(key="telefono", value=phone)
                            )) }
                    }
                }
                .buildText()

            detailInfo.text = textParsed
            TextStyler.enableLinks(detailInfo)

        }
        // The info view is shown even when the fragment has no activity and its text was not
        // replaced.
        detailInfo.show()

    }

    override fun showProductDetail(
        local: SendIssue.Issue.IssueLocation?,
        reason: ReasonsContainer.Reason?,
        reasonDetail: ReasonsContainer.Reason.ReasonDetail?
    ) {
        // If local is null, pk_id gets null, while the other three values become the text "null"
        // because toString is called on a null receiver.
        AnalyticsTracker.logEvent(
            requireActivity(),
            eventTitle = AnalyticsKeys.getEventPromotionDetail(),
            paramsList = listOf(
                TrackingModel(key = "pk_id", value = local?.localAddress),
                TrackingModel(key = "nombre", value = local?.localName.toString()),
                TrackingModel(key = "motivo_consulta", value = reason?.name.toString()),
                TrackingModel(key = "detalle_consulta", value = reasonDetail?.name.toString())
            )
        )
        // Confirms the submission with a success toast.
        modalDialog.showToast(
            requireActivity(),
            DialogType.SUCCESS,
            "¡Mensaje enviado correctamente!",
            "En breve nos pondremos en contacto contigo para resolver tus dudas"
        )
    }

    override fun navigateBack() {
        // Reverses startLoading by removing the overlay and re-enabling the detail spinner.
        binding.shadowSpinnerReasonDetail.hide()
        binding.spinnerReasonDetail.isEnabled = true
    }

    override fun refreshList() {
        binding.qualitySection.hide()
    }

    override fun showOffline() {
        // Unlike clearLocalFields, this also hides each venue field's error view.
        binding.textLocalName.setText("")
        binding.textLocalNameError.hide()
        binding.textLocalNif.setText("")
        binding.textLocalNifError.hide()
        binding.textLocalZipCode.setText("")
        binding.textLocalZipCodeError.hide()
        binding.textLocalAddress.setText("")
        binding.textLocalAddressError.hide()
    }

    override fun dismissDialog() {
        binding.textSection.setText("")
        binding.textLabelSection.setText("")
    }

    override fun showAlert(idReason: String, name: String) {
        // The name, when present, goes on a new line at the end of the text.
        val andThe = if(name.isNotEmpty()) " para consultar las preguntas frecuentes sobre \n$name" else " para consultar las preguntas frecuentes"
        val text = "Pulsa aquí" + andThe
        val spannable = SpannableString(text)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.tractorRed)
        val start = 0
        // The span covers the first ten characters, which is the length of "Pulsa aquí".
        val end = 10

        // This is always true, because text is at least the ten characters of the prefix.
        if (end <= spannable.length) {

            spannable.setSpan(
                UnderlineSpan(),
                start,
                end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Hands the reason id to the host through StringCallback.
                        contactTabListener.onResult(idReason)
                    }
                },
                start,
                end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(linkColor),
                start,
                end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if(name.isNotEmpty()){
                // text has length 10 + andThe.length and name ends andThe, so this range is the
                // last name.length characters. For a six-character name, it bolds positions from 4
                // + andThe.length to 10 + andThe.length.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    (start + andThe.length) + end - name.length,
                    (start + andThe.length) + end,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvConsultText.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvConsultText.movementMethod = LinkMovementMethod.getInstance()


    }

    override fun hideSplash() {
        // Asks the navigator to open a profile page with a fixed string argument.
        activity?.let { navigator.openSalesforceProfile(it, "%2Fmsmsecurity%2FmsmVerificationMethod%3FverificationMethod%3Dmobile%26retUrl%3Dexampleapp%3A%2F%2Flogin") }
    }

    override fun startLoading() {
        binding.shadowSpinnerReasonDetail.show()
        // Covers the detail spinner with a shadow and blocks input until navigateBack.
        binding.spinnerReasonDetail.isEnabled = false
    }

    override fun setTitleResource(titleId: Int?) {
        titleId?.apply {
            // Null keeps the current reason selection.
            binding.spinnerReason.setSelection(titleId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only a successful pick with a non-null URI is handed to the presenter. A cancelled
            // pick changes nothing.
            1005 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val fileUri = data.data
                    fileUri?.let {
                        presenter.setAttachment(fileUri)
                    }
                }
            }
            // Request 1017 is not started in this class. A successful result tells the presenter
            // the request has completed.
            1017 -> {
                if (resultCode == RESULT_OK) {
                    presenter.onRequestCompleted()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1007) {
            // A denied or empty result leaves the picker closed without further feedback.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFilePicker()
            }
        }
    }

    override fun showCategory(tree: ReasonsContainer) {
        val card = tree.messageCard
        // The card fields are read null-safely, so a missing messageCard leaves title, message and
        // text set to null.
        imageLoader.load(this.binding.imageCard, card?.icon, 50)
        this.binding.titleCard.text = card?.title
        this.binding.messageCard.text = card?.message
        // A missing subtitle becomes an empty string. Only phone numbers in it are made tappable.
        val subtitle = LinkSpanBuilder(requireContext(), card?.subtitle ?: "")                .setOnTelClick { phone ->
            run {
                activity?.let { navigator.dialPhone(it, phone)
                    AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventOpenDialer(), paramsList = listOf(
                    TrackingModel(key="telefono", value=phone)
                    )) }
            }
        }.buildText()
        binding.subtitleCard.text = subtitle
        TextStyler.enableLinks(binding.subtitleCard)
        binding.textCard.text = card?.text
    }

    override fun clearSearch() {
        binding.textReasonDetailInfo.hide()
    }

    override fun showPage(options: List<String>, id: Int) {
        // Same callback pattern as the other spinners. Clearing the venue notifies
        // presenter.onFormVisible.
        binding.spinnerLocal.setupColoredSpinner(
            options,
            { _, pos ->
                presenter.selectLocal(pos)
                binding.textSelectedLocalError.hide()
                localSelected = true
                updateSendButton()
            },
            {
                presenter.onFormVisible()
                binding.textSelectedLocalError.hide()
                localSelected = false
                updateSendButton()
            }
        )
        // Applies the initial venue choice supplied by the presenter.
        binding.spinnerLocal.setSelection(id)
    }

    override fun openUrl(hint: String, label: String) {
        // Showing the section makes its text required in isFormValid.
        binding.textSection.hint = hint
        binding.textSection.show()
        binding.textLabelSection.text = label
        binding.textLabelSection.show()
    }

    override fun showTitle(filename: String) {
        // Replaces the attach button with the chosen file's name.
        binding.tvAttachedFileName.text = filename
        binding.rlAttachFile.hide()
        binding.rlAttachedFile.show()
    }

    override fun finishScreen() {
        // Once hidden, the section's text no longer counts in isFormValid.
        binding.textSection.hide()
        binding.textLabelSection.hide()
    }

}
