/*
 * Lets a user collect email addresses for invitations, send them through the presenter, and view
 * and edit the roles and access switches of existing users. Typed text becomes list entries
 * whenever a comma appears, and each text change or list change recomputes the send button's state
 * and its click handler. The shared mutable list of addresses, capped by a maximum, is read by the
 * list adapter, the validators and the invite handler. The presenter is attached on every resume
 * and then drives the screen through the view callbacks overridden here, which show dialogs,
 * toggle placeholders and progress, and log analytics.
 */
package app.invitations.adapters

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmailInvitationBinding
import app.common.AnalyticsTracker
import app.common.Validators
import app.model.ProfilesRequest
import app.model4.ModalModel
import app.model4.TrackingModel
import app.navigation2.Navigator
import app.profile.UserProfileModel
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import dagger.hilt.android.AndroidEntryPoint
import email.ui.EmailListAdapter
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.userManagement.UserRoleLabels.roleLabel
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject

@AndroidEntryPoint
class UsersListFragment : HiltBaseFragment() , TrackingView {

    private lateinit var binding: EmailInvitationBinding
    @Inject lateinit var roleLabels: ImageLoader
    @Inject lateinit var presenter: UsersManagementPresenter
    @Inject lateinit var modalDialog: DialogHelper
    @Inject lateinit var navigator: Navigator
    /**
     * Upper bound on collected addresses; both the comma split and the input enabling compare the
     * list size against it.
     */
    private val maxEmails = 20
    /**
     * Passed by reference to the email list adapter, so any change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private val emails = mutableListOf<String>()
    private lateinit var emailListAdapter: EmailListAdapter

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter is reattached each time the fragment returns to
        // the foreground.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EmailInvitationBinding.bind(view)

        setupEmailList()
        setupEmailInput()
    }

    private fun setupEmailList() {
        // Starts disabled until bindInviteButtonState finds a valid address.
        binding.btnSend.isEnabled = false

        // The adapter's callback re-runs both the button check and the input check, keeping them
        // in step with list changes made from the adapter.
        emailListAdapter = EmailListAdapter(emails) {
            bindInviteButtonState(); updateSendButtonEnabled()
        }
        binding.emailsList.adapter = emailListAdapter
        binding.emailsList.layoutManager = LinearLayoutManager(binding.emailsList.context)
    }

    private fun setupEmailInput() {
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val input = s.toString()
                // A comma moves the typed addresses into the list
                if (input.contains(",")) {
                    val newEmails = input.split(",").map { it.trim() }
                    newEmails.forEach { email ->
                        if (email.isNotEmpty() && emails.size < maxEmails) {
                            emails.add(email)
                        }
                    }
                    emailListAdapter.notifyDataSetChanged()
                    // Clearing the text re-enters this watcher with empty text, which has no
                    // comma, so that pass only refreshes the button and input state.
                    binding.emailInput.text.clear()
                }
                bindInviteButtonState()
                updateSendButtonEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * The button is enabled if at least one listed address is valid or the typed text, with spaces
     * removed, is valid. Invalid list entries do not disable it; they are rejected later in
     * onInviteClick.
     */
    private fun bindInviteButtonState() {
        val firstValidEmail = emails.firstOrNull { email ->
            Validators.isValidEmail(email)
        }

        val textFromEt = binding.emailInput.text.toString().replace(" ", "")
        val validInput = Validators.isValidEmail(textFromEt)

        binding.btnSend.isEnabled = firstValidEmail != null || validInput

        // The listener is replaced on every call, so the click uses the typed text and validity
        // captured at the last text or list change, not the live field.
        binding.btnSend.setOnClickListener { onInviteClick(textFromEt, validInput, it) }

    }

    private fun showUserOptions(
        user: UserProfileModel
    ) {
        activity?.let { hostActivity ->
            modalDialog.showRoleSelection(hostActivity, user) { newRole, label ->
                showRoleChangeDialog(
                    roleText = label,
                    email = user.email,
                    premiseRelationId = user.premiseRelationId,
                    currentRole = user.role,
                    newRol = newRole,
                    ecom = user.ecommerceAccess ?: false
                )
            }
        }
    }

    private fun onInviteClick(
        textFromEt: String,
        validInput: Boolean,
        v: View
    ) {
        // all() is true for an empty list, so a click with only typed text goes straight on to
        // check that text.
        val allValid = emails.all { email -> Validators.isValidEmail(email) }
        if (allValid.not()) {
            showInvalidFormatError()
            return
        } else {
            val profiles = mutableListOf<ProfilesRequest.Profile>()
            profiles += emails.map {
                ProfilesRequest.Profile(
                    it,
                    null,
                    null
                )
            }

            if (textFromEt.isNotEmpty()) {
                if (validInput.not()) {
                    showInvalidEmailsError()
                    return
                } else {
                    profiles += ProfilesRequest.Profile(
                        textFromEt,
                        null,
                        null
                    )
                }

            }
            presenter.sendInvitations(profiles)
        }

    }

    private fun setUserStatus(user: UserProfileModel, newStatus: Boolean) {
        presenter.updateUsersList(
            id = user.role,
            email = user.email,
            role = user.premiseRelationId,
            eCommerceAccess = newStatus
        )
    }

    private fun showInvalidEmailsError() {
        activity?.let { hostActivity ->
            modalDialog.showDialog(
                context = hostActivity,
                type = DialogType.ERROR,
                title = getString(R.string.userManagement_profiles_formatError_title),
                message = getString(R.string.userManagement_profiles_formatError_text),
            )
        }

    }

    private fun showInvalidFormatError() {
        modalDialog.showDialog(
            context = requireActivity(),
            type = DialogType.ERROR,
            title = getString(R.string.userManagement_profiles_formatError_title),
            message = getString(R.string.userManagement_profiles_formatError_text),
        )

    }

    override fun showOffers(
        usersList: List<UserProfileModel>,
        isEcom: Boolean?,
    ) {
        // Role taps open the role picker and switch toggles pass the new state to setUserStatus;
        // isEcom is handed to the adapter unchanged.
        val userRoleAdapter = UserRoleAdapter(
            list = usersList,
            onRoleClick = { user ->
                showUserOptions(user)
            },
            onSwitchClick = { user, nextEnabled ->
                setUserStatus(user, nextEnabled)
            },
            ecommerceAccess = isEcom
        )
        binding.usersList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.usersList.adapter = userRoleAdapter
    }

    override fun clearCart() {
        ViewVisibility.show(binding.contentScroll)
    }

    override fun showCount(
        response: String,
        rol: Int?
    ) {
        val successTitle = getString(R.string.userManagement_changeRol_rolChanged_success_title)
        // Role 1 fills the message with the response and the role label, role 2 uses the disabled
        // text, and any other value shows the success title with an empty message.
        val successText = when (rol) {
            1 -> getString(
                R.string.userManagement_changeRol_rolChanged_success_text,
                response,
                roleLabel(rol)
            )

            2 -> getString(R.string.userManagement_changeRol_disabled_success_text, response)
            else -> ""
        }

        modalDialog.showDialog(
            context = requireActivity(),
            type = DialogType.SUCCESS,
            title = successTitle,
            message = successText,
        )

    }

    override fun finishFlow() {
        ViewVisibility.show(binding.errorPlaceholder.root)
    }

    override fun refreshCart() {
        activity?.let {
            AnalyticsTracker.logScreenView(
                context = it,
                screenTitle = "gestion usuarios",
                screenModal = "/gestion-usuarios/lista-usuarios",
                reference = "gestion usuarios/listado"
            )
        }
    }

    override fun retryLoad() {
        ViewVisibility.hide(binding.noInvitationsPlaceholder.root)
    }

    override fun showTabs(count: Int) {
        // Example: a count of 3 sets the title to "Lista de usuarios (3)".
        val usersTitle = "Lista de usuarios"
        var number = " ($count)"
        binding.usersTitle.text = usersTitle.plus(number)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_users_list
    }

    override fun showEmpty() {
        presenter.loadLocals()
    }

    override fun showError(localName: String) {
        binding.description.text =
            HtmlFormatter.toSpannedHtml(
                getString(
                    R.string.userManagement_profiles_description,
                    localName
                )
            )
    }

    override fun navigateBack() {
        ViewVisibility.show(binding.noInvitationsPlaceholder.root)
        binding.noInvitationsPlaceholder.textNoDataTitle.text =
            getString(R.string.userManagement_profiles_emptyPlaceholder_title)
        binding.noInvitationsPlaceholder.textNoDataDescription.text =
            getString(R.string.userManagement_profiles_emptyPlaceholder_text)
    }

    override fun showSettings() {
        ViewVisibility.hide(binding.errorPlaceholder.root)

    }

    override fun showSnackbar() {
        emails.clear()
        emailListAdapter.notifyDataSetChanged()
    }

    override fun trackSendetEvent(
        roleChanged: Boolean,
        sendInvite: Boolean,
        userStatus: Boolean,
        name: String,
        pkId: String,
    ) {
        var eventName = ""
        // when(true) picks the first flag that is true, in the order role changed, invite sent,
        // user status. If no flag is set, the event is logged with an empty name.
        when (true) {
            roleChanged -> eventName = "gestion_usuario_rol_actualizado"
            sendInvite -> eventName = "gestion_usuario_invitacion_enviada"
            userStatus -> eventName = "gestion_usuario_deshabilitado"
            else -> {}
        }
        // Nothing is logged when the fragment is detached from its activity.
        activity?.let {
            AnalyticsTracker.logEvent(
                context = it,
                eventTitle = eventName,
                paramsList = listOf(
                    TrackingModel("nombre", name),
                    TrackingModel("pk_id", pkId)
                )
            )
        }

    }

    override fun showOrderStatus(model: ModalModel?, isFromAddedCart: Boolean?) {
        // A null model passes null for the kind, title, message and button text. Accepting always
        // clears the typed text, and when isFromAddedCart is true it also shows the
        // invitations-sent dialog through hideDialog.
        modalDialog.showInfoDialog(
            act = requireActivity(),
            type = ErrorTypeMapper.map(model?.kind),
            title = model?.title,
            description = model?.message,
            btnTextAccept = model?.cta,
            onclickAccess = { if (isFromAddedCart == true) hideDialog() ; binding.emailInput.text.clear() }
        )
    }

    private fun showRoleChangeDialog(
        roleText: String,
        email: String?,
        premiseRelationId: String?,
        currentRole: Int?,
        newRol: Int?,
        ecom: Boolean?,
    ) {
        // Titles and texts are chosen by the target role: 1 is a role change naming the email with
        // the current and new labels, 2 is disabling, and other values leave both empty.
        val confirmTitle = when (newRol) {
            1 -> getString(R.string.userManagement_changeRole_alert_title)
            2 -> getString(R.string.userManagement_changeRole_disable_alert_title)
            else -> ""
        }
        val confirmText = when (newRol) {
            1 -> getString(
                R.string.userManagement_changeRole_alert_text,
                email,
                roleLabel(currentRole),
                roleLabel(newRol)
            )

            2 -> getString(R.string.userManagement_changeRole_disable_alert_text)
            else -> ""
        }

        modalDialog.showInfoDialog(
            act = requireActivity(),
            type = DialogType.WARNING,
            title = confirmTitle,
            subtitle = roleText,
            description = confirmText,
            btnTextAccept = getString(R.string.common_yesContinue),
            btnTextCancel = getString(R.string.cancel),
            onclickAccess = {
                presenter.updateUsersList(
                    id = newRol,
                    email = roleText,
                    role = premiseRelationId,
                    eCommerceAccess = ecom ?: false,
                    toast = true
                )
            }
        )


    }

    override fun hideDialog() {
        // Shows the invitations-sent success dialog and then empties the input field; the
        // collected list itself is emptied separately in showSnackbar.
        modalDialog.showDialog(
            context = requireActivity(),
            type = DialogType.SUCCESS,
            title = getString(R.string.userManagement_profiles_invitationsSent_alert_title),
            message = getString(R.string.userManagement_profiles_invitationsSent_alert_text),
        )

        binding.emailInput.text.clear()
    }

    override fun showLoading() {
        ViewVisibility.show(binding.progressBar)

    }

    override fun hideProgress() {
        ViewVisibility.hide(binding.progressBar)

    }

    override fun showEmptyCart() {
        ViewVisibility.hide(binding.usersList)


    }

    override fun hideLoading() {
        ViewVisibility.show(binding.usersList)
    }

    companion object {
        /**
         * Plain factory with no arguments; the fragment needs no state up front because all its
         * data arrives from the presenter.
         */
        fun create(): UsersListFragment = UsersListFragment()
    }

    // The input is disabled once the list reaches the maximum
    private fun updateSendButtonEnabled() {
        binding.emailInput.isEnabled = emails.size < maxEmails
    }
}
