/*
 * Hosts the contact form that users who are not signed in fill in to send an issue: reason and
 * detail spinners, personal fields, an optional manual venue name, a zip code, a message and one
 * attached file. ContactIssuePresenter drives it through the ChatView overrides, feeding the
 * spinner options, the info card, the attachment name and the success dialog. Local flags plus
 * field contents decide whether the continue button is enabled, and every listener recomputes that
 * through updateSubmitButton. onViewCreated must bind the layout before validators are wired and
 * attach the presenter before initialize asks it to load the issues tree.
 */
package contact.unauth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ReasonFormBinding
import app.callback.StringCallback
import app.model4.ReasonsContainer
import app.ui.common.LinkSpanBuilder
import app.ui2.DialogHelper
import app.ui2.DialogType
import extensions.bind
import app.view.ext.gone
import app.view.ext.makeLinksClickable
import app.view.ext.setupColoredSpinner
import app.view.ext.visible
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.R
import javax.inject.Inject
import app.navigation2.Navigator

class ContactUnauthTabFragment : BaseHiltFragment(), ChatView {

    companion object {
        fun newInstance(): ContactUnauthTabFragment = ContactUnauthTabFragment()
    }

    @Inject lateinit var presenter: ContactIssuePresenter
    @Inject lateinit var modalDialog: DialogHelper
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var imageLoader: ImageLoader
    /**
     * Assigned in onAttach from the host context; the FAQ link's click handler reports the reason
     * id through it.
     */
    private lateinit var contactTabListener: StringCallback
    /**
     * Set and cleared only by the reason spinner callbacks; isFormValid uses it because the
     * spinner itself is not inspected.
     */
    private var reasonSelected = false
    private var reasonDetailSelected = false

    lateinit var binding: ReasonFormBinding

    override fun getLayoutId() = R.layout.fragment_contact_unauth_tab
    /**
     * Mirrors the yes/no radio group. When true, the manual venue name also becomes required and
     * is sent to the presenter.
     */
    private var manualLocalEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReasonFormBinding.bind(view)
        setupFieldValidators()
        setupTouchListener()
        presenter.attachView(this)
        initialize()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.messageEdit.setOnTouchListener { v, event -> onMessageTouch(v, event) }
    }

    /**
     * The listener is registered before checking the "no" option, so onManualLocalChanged runs
     * once and hides the name section. The zip section stays visible in both states.
     */
    override fun setupManualLocalToggle() {
        binding.localOptionsGroup.setOnCheckedChangeListener { _, checkedId -> onManualLocalChanged(checkedId) }
        binding.localOptionsGroup.check(R.id.rb_no)
        binding.manualLocalZipSection.visibility = View.VISIBLE
    }

    /**
     * A null card leaves the texts null. The subtitle falls back to an empty string so
     * LinkSpanBuilder always receives text, and phone links in it dial through the navigator.
     */
    override fun bindCard(tree: ReasonsContainer) {
        val card = tree.messageCard

        imageLoader.load(binding.imageCard, card?.icon, 50)
        binding.titleCard.text = card?.title
        binding.messageCard.text = card?.message

        binding.subtitleCard.text = LinkSpanBuilder(requireContext(), card?.subtitle ?: "")
            .setOnTelClick { phone -> activity?.let { navigator.callPhone(it, phone) } }.buildText()
        binding.subtitleCard.makeLinksClickable()

        binding.textCard.text = card?.text
    }
    /**
     * Choosing an option passes its index to the presenter. Clearing the choice asks the presenter
     * to clear the details, and both paths drop the reason error and recompute the button.
     */
    override fun showReasonOptions(optionsWithHint: List<String>) {
        binding.reasonSpinner.setupColoredSpinner(
            options = optionsWithHint,
            onOptionSelected = { _, index ->
                presenter.selectCategory(index)
                binding.textReasonError.gone()
                reasonSelected = true
                updateSubmitButton()
            },
            onNothingSelected = {
                presenter.clearDetails()
                binding.textReasonError.gone()
                reasonSelected = false
                updateSubmitButton()
            }
        )
    }

    /**
     * A null list leaves the detail spinner as it was. Otherwise its callbacks mirror the reason
     * spinner, but clearing calls resetFields instead.
     */
    override fun showReasonDetailOptions(options: List<String>?) {
        options?.let {
            binding.reasonDetailSpinner.setupColoredSpinner(
                options = options,
                onOptionSelected = { _, index ->
                    presenter.selectSubcategory(index)
                    binding.textReasonDetailError.gone()
                    reasonDetailSelected = true
                    updateSubmitButton()
                },
                onNothingSelected = {
                    presenter.resetFields()
                    binding.textReasonDetailError.gone()
                    reasonDetailSelected = false
                    updateSubmitButton()
                }
            )
        }
    }

    /**
     * Every listed field must be non-empty, and the zip is required whether or not the manual
     * toggle is on. For example, with manualLocalEnabled false and an empty venue name but all
     * other fields filled and both spinners chosen, the form is valid. Non-empty means at least
     * one character, so whitespace passes.
     */
    private fun isFormValid(): Boolean {
        return reasonSelected &&
                reasonDetailSelected &&
                binding.nameEdit.text.toString().isNotEmpty() &&
                binding.lastNameEdit.text.toString().isNotEmpty() &&
                binding.phoneEdit.text.toString().isNotEmpty() &&
                binding.emailEdit.text.toString().isNotEmpty() &&
                (!manualLocalEnabled || binding.manualLocalNameEdit.text.toString().isNotEmpty()) &&
                binding.manualLocalZipEdit.text.toString().isNotEmpty() &&
                binding.messageEdit.text.toString().isNotEmpty()
    }
    override fun clearAttachment() {
        binding.tvAttachedFileName.setText("")
        binding.attachFileLayout.visible()
        binding.attachedFileLayout.gone()
    }
    /**
     * Shows a shadow view over the detail spinner and disables it, so no subcategory can be picked
     * before a category.
     */
    override fun hideReasonDetail() {
        binding.shadowSpinnerReasonDetail.visible()
        binding.reasonDetailSpinner.isEnabled = false
    }

    override fun enableReasonDetail() {
        binding.shadowSpinnerReasonDetail.gone()
        binding.reasonDetailSpinner.isEnabled = true
    }

    /**
     * Links in the info text open mail, a browser or the dialer through the navigator. If the
     * fragment has no activity, the old text is kept, but the view is still made visible.
     */
    override fun showReasonDetailInfo(info: String) {
        val textView = binding.textReasonDetailInfo
        activity?.let {
            textView.text = LinkSpanBuilder(it, info, underline = false, bold = false)
                .setOnMailClick { email -> activity?.let { navigator.sendEmail(it, email) } }
                .setOnLinkClick { url -> activity?.let { navigator.openExternalWebBrowser(it, url) } }
                .setOnTelClick { phone -> activity?.let { navigator.callPhone(it, phone) } }
                .buildText()
            textView.makeLinksClickable()
        }
        textView.visible()
    }

    override fun hideReasonDetailInfo() {
        binding.textReasonDetailInfo.gone()
    }

    /**
     * Each field's error line and label come from the bind extension. Both the text-change
     * callback and the trailing lambda recompute the button, so typing immediately enables or
     * disables submit.
     */
    private fun setupFieldValidators() {
        binding.messageEdit.bind(binding.textMessageErrorLine, binding.textMessageError, onTextChanged = { updateSubmitButton() }) { updateSubmitButton() }
        binding.nameEdit.bind(binding.textNameErrorLine, binding.textNameError, onTextChanged = { updateSubmitButton() }) { updateSubmitButton() }
        binding.lastNameEdit.bind(binding.textLastNameErrorLine, binding.textLastNameError, onTextChanged = { updateSubmitButton() }) { updateSubmitButton() }
        binding.phoneEdit.bind(binding.textPhoneErrorLine, binding.textPhoneError, onTextChanged = { updateSubmitButton() }, isPhoneNumberInput = true) { updateSubmitButton() }
        binding.emailEdit.bind(binding.textEmailErrorLine, binding.textEmailError, onTextChanged = { updateSubmitButton() }, isEmailInput = true) { updateSubmitButton() }
        binding.manualLocalNameEdit.bind(binding.textManualNameErrorLine, binding.textManualNameError, onTextChanged = { updateSubmitButton() }) { updateSubmitButton() }
        binding.manualLocalZipEdit.bind(binding.textManualZipErrorLine, binding.textManualZipError, onTextChanged = { updateSubmitButton() }) { updateSubmitButton() }
        updateSubmitButton()
    }


    /**
     * The click listener is set again on every call. A disabled button does not fire it, so
     * submitForm only runs once isFormValid has passed.
     */
    private fun updateSubmitButton() {
        binding.continueButton.isEnabled = isFormValid()
        binding.continueButton.setOnClickListener { view -> submitForm(view) }
    }

    private fun bindClickListeners() {
        binding.attachButton.setOnClickListener { onAttachClicked(it) }
        binding.tvAttachedRemoveFile.setOnClickListener { onClearClicked(it) }
    }

    /**
     * The remove-file control goes only to presenter.clearErrors; the attachment layout is
     * switched back through clearAttachment when the presenter calls it.
     */
    private fun onClearClicked(view: View?) {
        presenter.clearErrors()
    }

    /**
     * From API 33 (TIRAMISU) on, the picker opens without requesting READ_EXTERNAL_STORAGE. Below
     * that, a missing grant triggers a request whose code onRequestPermissionsResult matches
     * before opening the picker.
     */
    private fun onAttachClicked(v: View) {
        val isAndroid13OrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE

        if (isAndroid13OrNewer || ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            openFilePicker()
        } else {
            requestPermissions(arrayOf(permission), 1007)
        }
    }

    /**
     * The wildcard type lets EXTRA_MIME_TYPES narrow the chooser to images, text and PDF.
     * CATEGORY_OPENABLE limits results to streams the presenter can open. The request code is
     * matched in onActivityResult.
     */
    private fun openFilePicker() {
        val mimeTypes = arrayOf("image/*", "text/*", "application/pdf")

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

        startActivityForResult(Intent.createChooser(intent, "Selecciona un archivo"), 1005)
    }

    /**
     * Argument order matters to presenter.submitIssue: email comes before phone, unlike the field
     * order in isFormValid. The manual name is sent even when the toggle is off, and the presenter
     * receives the flag to decide.
     */
    private fun submitForm(view: View?) {
        hideKeyboard()
        presenter.submitIssue(
            binding.messageEdit.text.toString(),
            binding.nameEdit.text.toString(),
            binding.lastNameEdit.text.toString(),
            binding.emailEdit.text.toString(),
            binding.phoneEdit.text.toString(),
            manualLocalEnabled,
            binding.manualLocalNameEdit.text.toString(),
            binding.manualLocalZipEdit.text.toString()
        )
    }

    /**
     * Moving both spinners back to the first index and emptying every field drives the registered
     * text watchers, so the button state follows the emptied form.
     */
    private fun resetForm() {
        binding.reasonSpinner.setSelection(0)
        binding.reasonDetailSpinner.setSelection(0)
        binding.nameEdit.setText("")
        binding.lastNameEdit.setText("")
        binding.phoneEdit.setText("")
        binding.emailEdit.setText("")
        binding.manualLocalNameEdit.setText("")
        binding.manualLocalZipEdit.setText("")
        binding.messageEdit.setText("")
        presenter.clearErrors()
    }

    /**
     * Only the two known radio ids change state. Any other id, such as the -1 a group reports when
     * cleared, returns before the button is recomputed.
     */
    private fun onManualLocalChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rb_yes -> {
                binding.manualLocalNameSection.visibility = View.VISIBLE
                binding.manualLocalZipSection.visibility = View.VISIBLE
                manualLocalEnabled = true
            }
            R.id.rb_no -> {
                binding.manualLocalNameSection.visibility = View.GONE
                binding.manualLocalZipSection.visibility = View.VISIBLE
                manualLocalEnabled = false
            }
            else -> return
        }
        updateSubmitButton()
    }

    /**
     * While a finger is down on the message field, the parent is told not to intercept, so a
     * scrolling container does not take the gesture. ACTION_UP releases it. Returning false lets
     * the EditText still handle the touch itself.
     */
    private fun onMessageTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.parent?.requestDisallowInterceptTouchEvent(false)
        }
        updateSubmitButton()
        return false
    }

    /**
     * With an empty name the suffix has no line break or name. Only the leading clickable phrase
     * is styled and tappable, and tapping it hands idReason to the host callback.
     */
    override fun showFaqLink(idReason: String, name: String) {
        val suffixText = when {
            name.isNotEmpty() -> " para consultar las preguntas frecuentes sobre \n$name"
            else -> " para consultar las preguntas frecuentes"
        }

        val clickableWord = "Pulsa aquí"
        val spannable = SpannableString(clickableWord + suffixText)

        val primaryColor = ContextCompat.getColor(requireContext(), R.color.tractorRed)

        val clickableTextSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                contactTabListener.onResult(idReason)
            }
        }

        // The phrase is the start of the text, so this check always holds here. It keeps the span
        // ends inside the string.
        if (clickableWord.length <= spannable.length) {
            spannable.setSpan(UnderlineSpan(), 0, clickableWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, clickableWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(clickableTextSpan, 0, clickableWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(primaryColor), 0, clickableWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The name is the final part of the suffix, so the bold range is its last name.length
            // characters. For example, with the 10-character phrase and name "Pagos", the range is
            // from total length minus 5 to total length.
            if (name.isNotEmpty()) {
                val boldStart = clickableWord.length + suffixText.length - name.length
                val boldEnd = clickableWord.length + suffixText.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvConsultText.text = spannable
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvConsultText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The host context must implement StringCallback; otherwise this cast throws when the fragment
     * is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        contactTabListener = context as StringCallback
    }

    override fun onEmptyState() {
    }

    /**
     * Only a first-element grant for the matching request opens the picker. A denial or an empty
     * result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1007 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker()
        }
    }

    /**
     * Only a successful pick with a non-null Uri goes to the presenter. It then reports the name
     * back through showAttachedFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            val fileUri = data?.data
            fileUri?.let {
                presenter.setAttachment(it)
            }
        }
    }

    /**
     * Swaps the attach button layout for the attached-file row, the reverse of clearAttachment.
     */
    override fun showAttachedFile(filename: String) {
        binding.tvAttachedFileName.setText(filename)
        binding.attachFileLayout.gone()
        binding.attachedFileLayout.visible()
    }

    override fun showSuccessMessage() {
        val activity = requireActivity()
        modalDialog.showDialog(
            context = activity,
            type = DialogType.SUCCESS,
            title = "¡Mensaje enviado correctamente!",
            message = "En breve nos pondremos en contacto contigo para resolver tus dudas"
        )
    }

    /**
     * Resets the form and errors, wires the attachment buttons and asks the presenter to load the
     * reasons. The FAQ text is shown with empty id and name until a reason provides them. Finally
     * the message is cleared and the button is forced off, whatever the earlier listener calls
     * set.
     */
    override fun initialize() {
        resetForm()
        presenter.clearErrors()
        bindClickListeners()
        presenter.loadIssuesTree()
        showFaqLink("", "")
        binding.messageEdit.setText("")
        binding.continueButton.isEnabled = false
    }
}
