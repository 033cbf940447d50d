/*
 * Shows and edits the signed-in user's profile: name, phone, per-channel communication consents, a
 * profiling consent, the face-id switch and account deletion. The presenter is attached in
 * onCreate, detached in onDestroy, and calls back through the ProfileView methods. showProfile
 * binds one ProfileModel into the views and wires every listener; each edit runs updateSaveState,
 * which compares the views with the loaded UserModel to enable or disable the save button.
 * saveProfile reads the views into an UpdateUserModel for the presenter. The deletion flow stores
 * the chosen reason in selectedReason, and the confirm button passes it to
 * presenter.deleteAccount.
 */
package es.pelrevia.rentabilibar.presentation.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityProfileBinding
import app.common.AnalyticsTracker
import app.common.WindowUtils
import app.common.Validators
import app.ui2.DialogType
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.SalesforceFragment
import app.view.ext.hide
import app.view.ext.inVisible
import app.view.ext.makeInvisible
import javax.inject.Inject
import app.model4.ProfileModel
import app.model4.UpdateUserModel
import app.model4.UserModel
import app.model4.WarningsModel
import app.warning.WarningsAdapter

class ProfileActivity : ProfileHiltBase(), ProfileView {

    @Inject
    lateinit var presenter: ProfilePresenter
    lateinit var binding: ActivityProfileBinding
    /**
     * Set by the rgDeleteReasons listener in setupDeleteReasons and read by the confirm button
     * wired in showSaveSuccess.
     */
    private var selectedReason: String = ""

    override fun getLayoutResId(): Int = R.layout.activity_profile
    /**
     * Recomputed by updateVerificationState on each showProfile; true when the loaded user had all
     * five channels off.
     */
    private var allNotificationsDisabled = false
    /**
     * True when the loaded user has a noCommunicationsReason. The cbAll click handler reads it
     * together with allNotificationsDisabled.
     */
    private var hasExtraData = false

    companion object {
        fun getIntent (context: Context) = Intent(context,  ProfileActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before the toolbar is set up; any presenter callback to this view needs
        // binding, which is assigned just above.
        presenter.attachView(this)

        setupToolbar()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.logScreenView(
            context = this,
            screenTitle = "perfil - mi cuenta",
            screenModal = "/mi-cuenta",
            reference = "perfil/mi-cuenta")

        // Runs in onResume rather than onCreate, so a changed preference applies each time the
        // screen returns to the front.
        applyScreenshotPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        // Only an explicit false active flag, not null, together with code 700 triggers the delayed
        // logout. After 3000 ms the toast is dismissed and login is opened.
        if (error.active == false && error.code == 700) {
            Handler().postDelayed({
                modalDialog.dismissToast()
                navigator.openLogin(this)
            }, 3000)
        }
    }

    override fun showProfileMenu() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            message = getString(R.string.profile_dialog_updateSuccess)
        )
        // The save has been accepted, so the button stays off until the next edit makes hasChanges
        // true again.
        updateSaveButton(false)
    }

    override fun showLoadingIndicator() {
        // Shows the account-removed message despite the method name; only the accept button calls
        // presenter.logout.
        modalDialog.showInfoDialog(
            act = this,
            title = "Proceso completado",
            description = "Se ha dado de baja tu perfil de forma correcta.",
            btnTextAccept = getString(R.string.common_understood),
            type = DialogType.SUCCESS,
            onclickAccess = {
                presenter.logout()
            }
        )
    }

    override fun hideLoadingIndicator() {
        binding.layoutData.inVisible()
    }

    override fun showLogoutPrompt() {
        binding.layoutData.makeInvisible()
    }

    override fun showError() {
        supportFragmentManager.beginTransaction()
            .replace(binding.frameContainer.id, SalesforceFragment {
                // The web sign-out is done: the session starts again at login.
                navigator.openLogin(this)
                finish()
            }, "")
            .addToBackStack(null)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code together with RESULT_OK reloads the profile; any other result
        // leaves the shown data as it is.
        if (requestCode == 1017 && resultCode == Activity.RESULT_OK) {
            presenter.loadProfile()
        }
    }

    override fun showAccountDetails() {
        binding.clDeleteAccountData.makeInvisible()
    }

    override fun showEditProfile() {
        binding.clDeleteAccountData.inVisible()
    }

    override fun showSaveSuccess() {
        // Six fixed warnings listed before deletion; the null passed with them goes to
        // WarningsAdapter as it stands.
        val items = listOf(
            WarningsModel(
                media = R.drawable.ic_money,
                label = "No podrás canjear los puntos que hayas acumulado."
            ),
            WarningsModel(
                media = R.drawable.ic_sidebar_my_purchases_new,
                label = "Dejarás de visualizar los consumos de tu local."
            ),
            WarningsModel(
                media = R.drawable.ic_warning_message,
                label = "No podrás acceder al servicio de incidencias de tu instalación de barril."

            ),
            WarningsModel(
                media = R.drawable.ic_gift,
                label = "Perderás el acceso a promociones personalizadas para tu local."
            ),
            WarningsModel(
                media = R.drawable.ic_lightbulb,
                label = "No podrás beneficiarte de descuentos en soluciones de hostelería."
            ),
            WarningsModel(
                media = R.drawable.ic_stand,
                label = "Dejarás de tener acceso ilimitado a los contenidos y formaciones de BarClub."
            )
        )
        val adapter = WarningsAdapter(items, null)
        binding.rvDeleteAccountWarning.adapter = adapter
        binding.rvDeleteAccountWarning.layoutManager = LinearLayoutManager(binding.rvDeleteAccountWarning.context)

        binding.btnCancel.setOnClickListener {
            // Cancel goes back to the presenter, which decides what the view shows next.
            presenter.onProfileError()
        }

        binding.btnConfirmDeleteAccount.setOnClickListener {
            // Sends whatever reason rgDeleteReasons last stored, so the user must pick one in
            // setupDeleteReasons first.
            presenter.deleteAccount(selectedReason)
        }
    }

    override fun showProfileData() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.dialog_error_updateUser)
        )
    }

    override fun showProfile(profileModel: ProfileModel) {
        val user = profileModel.userModel
        // Runs before the bind calls so the flags read by the cbAll click handler match this
        // profile.
        updateVerificationState(user.userData)
        Log.e(
            "acceptWhatsAppCommunications", "showInfoProfile: " + user.userData.isAcceptWhatsAppCommunications)

        val isTouchIdActive = profileModel.fingerprintActivated

        bindInitials(user.userData)
        bindFullName(user.userData)
        bindFirstName(user.userData, isTouchIdActive)
        bindLastName(user.userData, isTouchIdActive)

        // The saved reason is matched against each radio's visible text. A null or unknown reason
        // matches none, so no radio is checked.
        val radioButton = when (user.userData.noCommunicationsReason) {
            binding.radio1.text.toString() -> binding.radio1
            binding.radio2.text.toString() -> binding.radio2
            binding.radio3.text.toString() -> binding.radio3
            binding.radio4.text.toString() -> binding.radio4
            binding.radio5.text.toString() -> binding.radio5
            else -> null
        }
        // The else branch below clears this check whenever any channel is on, so a radio stays
        // checked only when all channels are off.
        radioButton?.isChecked = true

        // Text is set before doAfterTextChanged is attached on the next lines, so loading the
        // value does not run updateSaveState.
        binding.etEmail.setText(user.userData.email ?: "")
        binding.etPhone.setText(user.userData.phone ?: "")
        binding.etPhone.setOnClickListener {
            openWebUrl("%2Fmsmsecurity%2FmsmVerificationMethod%3FverificationMethod%3Dmobile%26retUrl%3Dbrewco.barclub%3A%2F%2Flogin")
        }

        binding.etPhone.doAfterTextChanged { updateSaveState(user.userData, isTouchIdActive) }

        binding.buttonChangePassword.setOnClickListener {
            openWebUrl("%2Fmsmsecurity%2FmsmChangePassword%3FretUrl%3Dbrewco.barclub%3A%2F%2Flogin%26changePassword")
        }

        binding.imageVerifyEmail.setImageResource(getVerificationIcon(user.userData.isEmailVerified))
        binding.imageVerifyPhone.setImageResource(getVerificationIcon(user.userData.isPhoneVerified))
        setVerificationLabel(
            binding.textVerifyEmail,
            user.userData.isEmailVerified,
            "%2Fmsmsecurity%2FmsmVerificationMethod%3FverificationMethod%3Demail%26retUrl%3Dbrewco.barclub%3A%2F%2Flogin"
        )
        setVerificationLabel(
            binding.textVerifyPhone,
            user.userData.isPhoneVerified,
            "%2Fmsmsecurity%2FmsmVerificationMethod%3FverificationMethod%3Dmobile%26retUrl%3Dbrewco.barclub%3A%2F%2Flogin"
        )

        binding.clickVerifyPhone.setOnClickListener {
            openWebUrl("%2Fmsmsecurity%2FmsmVerificationMethod%3FverificationMethod%3Dmobile%26retUrl%3Dbrewco.barclub%3A%2F%2Flogin")
        }

        // The switch takes the loaded fingerprint flag; hasChanges counts a change when
        // isNotificationsEnabled differs from it.
        binding.llFaceId.switchActivateFaceId.isChecked = isTouchIdActive
        binding.llFaceId.switchActivateFaceId.setOnCheckedChangeListener { _, _ ->
            updateSaveState(user.userData, isTouchIdActive)
        }

        // Map each notification channel to its view + field — keeps the helpers below generic.
        val channelViews = mapOf(
            "email"    to (binding.cbAgreeEmail    to user.userData.isAcceptMailCommunications),
            "phone"    to (binding.cbAgreePhone    to user.userData.isAcceptPhoneCommunications),
            "postal"   to (binding.cbAgreePostMail to user.userData.isAcceptPostalCommunications),
            "push"     to (binding.cbAgreePush     to user.userData.isAcceptPushCommunications),
            "whatsapp" to (binding.cbAgreeWhatsapp to user.userData.isAcceptWhatsAppCommunications)
        )

        // With every channel off, "All" starts unchecked and the reasons and channel selector are hidden
        if (!user.userData.isAcceptMailCommunications
            && !user.userData.isAcceptPhoneCommunications
            && !user.userData.isAcceptPostalCommunications
            && !user.userData.isAcceptPushCommunications
            && !user.userData.isAcceptWhatsAppCommunications
        ) {
            binding.cbAll.isChecked = false
            binding.layoutReasons.hide()
            binding.notificationsSelector.hide()
        } else {
            binding.cbAll.isChecked = true
            binding.radioGroup.clearCheck()
        }

        // Logic: When any is checked, it checks the "All" checkbox and hides the reasons list
        //        When all are unchecked, it shows the reasons list and unchecks the "All" checkbox
        channelViews.forEach { (key, pair) ->
            val box = pair.first
            // Assigned before the listener is attached, so loading the stored value fires no
            // callback.
            box.isChecked = pair.second
            box.setOnCheckedChangeListener { _, isChecked ->
                updateSaveState(user.userData, isTouchIdActive)
                if (isChecked) {
                    binding.cbAll.isChecked = true
                    binding.layoutReasons.hide()
                } else {
                    // The box being changed is skipped because its new state is already known;
                    // reasons appear only once this was the last checked channel.
                    val othersUnchecked = channelViews
                        .filterKeys { it != key }
                        .all { (_, p) -> !p.first.isChecked }
                    if (othersUnchecked) { binding.layoutReasons.inVisible()
                        binding.cbAll.isChecked = false
                        // Runs a second time after cbAll changes, so the button reflects the new
                        // state.
                        updateSaveState(user.userData, isTouchIdActive)
                    }
                }
            }
        }

        binding.cbDataTreatment.isChecked = user.userData.isAcceptProfiling
        binding.cbDataTreatment.setOnCheckedChangeListener { _, _ -> updateSaveState(user.userData, isTouchIdActive) }

        // A click listener, not a checked-change listener: the code that sets cbAll.isChecked in
        // the channel listeners and above does not trigger it.
        binding.cbAll.setOnClickListener {
            val check = binding.cbAll.isChecked
            binding.cbAll.isChecked = check
            binding.notificationsSelector.visibility = if (check) View.VISIBLE else View.GONE
            // Changing each box fires its listener, which may update cbAll and layoutReasons. The
            // lines below run afterwards, so their visibility choice is the one that stays.
            setAllReasons(check)

            // Example: the profile loaded with all channels off and a saved reason, and the user
            // unchecks All; the reasons stay hidden instead of shown.
            if (!check && allNotificationsDisabled && hasExtraData) {
                binding.layoutReasons.hide()
            } else {
                binding.layoutReasons.visibility =
                    if (binding.notificationsSelector.visibility == View.VISIBLE)
                        View.GONE else View.VISIBLE
            }
            updateSaveState(user.userData, isTouchIdActive)
        }

        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            if (binding.radioGroup.isVisible) updateSaveButton(
                hasChanges(
                    user.userData, isTouchIdActive
                )
            )
        }
        // The screen opens with nothing to save, whatever the listeners did while binding.
        updateSaveButton(isEnabled = false)

        // Save
        binding.btnUpdate.setOnClickListener {
            hideKeyboard()
            saveProfile()
        }

        // Deletion reasons come from the user data and are rebuilt on each bind.
        setupDeleteReasons(profileModel.userModel.userData.deregistrationReason)

        binding.btnDeleteAccount.setOnClickListener {
            presenter.onDeleteAccountClicked()
        }
    }

    /**
     * Reads etPhone (the phone, whatever the name says) and returns "" when it has no text.
     * isEmailValid checks it as a phone, and the save payload sends it as the phone.
     */
    private fun getEmail(): String = binding.etPhone.text?.toString().orEmpty()

    private fun getFirstName(): String? = binding.etName.text?.toString()
    private fun getLastName(): String? = binding.etLastname.text?.toString()

    private fun getVerificationIcon(isVerified: Boolean): Int =
        if (isVerified) R.drawable.ic_verification_border_ok
        else R.drawable.ic_verification_border_fail

    private fun updateSaveButton(isEnabled: Boolean) {
        // When layoutReasons is showing, a reason must be picked. Example: changes exist but
        // checkedRadioButtonId is -1, so the button stays off.
        val areReasonSelected = !binding.layoutReasons.isVisible || binding.radioGroup.checkedRadioButtonId != -1
        val shouldEnable = isEnabled && areReasonSelected
        binding.btnUpdate.setTextColor(
            ContextCompat.getColor(
                this,
                if (shouldEnable) R.color.white else R.color.white50
            )
        )
        // The colour and the enabled flag use the same value, so they never disagree.
        binding.btnUpdate.isEnabled = shouldEnable
    }

    private fun setVerificationLabel(view: TextView, isVerified: Boolean, link: String) {
        if (isVerified) {
            view.setTextColor(getColor(R.color.outerSpace))
            view.text = getString(R.string.common_verified)
        } else {
            view.setTextColor(getColor(R.color.tractorRed))
            view.text = getString(R.string.common_verify)
            // The listener is added only for the unverified case; the verified label sets no
            // listener.
            view.setOnClickListener { openWebUrl(link) }
        }
    }

    private fun openWebUrl(link: String) {
        navigator.openSalesforceProfile(this, link)
    }

    private fun bindInitials(user: UserModel) {
        // Example: name "abc" with no last name gives "a" plus the space fallback, "a ". A null
        // name gives "" for the first part.
        val firstNameInitial = user.name.takeIf { !it.isNullOrEmpty() }?.first()?.toString().orEmpty()
        val lastNameInitial = user.lastname.takeIf { it.isNullOrEmpty().not() }?.first()?.toString() ?: " "
        binding.tvUserInitials.text = firstNameInitial + lastNameInitial
    }

    private fun bindFullName(user: UserModel) {
        var fullName = user.name ?: ""
        if (!user.lastname.isNullOrEmpty())
            // The space is added only with a last name, so a bare first name has no trailing
            // space; a null name with a last name gives a leading space.
            fullName += " ${user.lastname}"
        binding.tvUserName.text = fullName
    }

    private fun bindFirstName(user: UserModel, isTouchIdActive: Boolean) {
        binding.etName.setText(user.name)
        binding.etName.isEnabled = true
        // The listener goes on after setText, so the loaded value does not count as an edit.
        binding.etName.doAfterTextChanged { updateSaveState(user, isTouchIdActive) }
    }

    private fun bindLastName(user: UserModel, isTouchIdActive: Boolean) {
        binding.etLastname.setText(user.lastname)
        binding.etLastname.isEnabled = true
        binding.etLastname.doAfterTextChanged { updateSaveState(user, isTouchIdActive) }
    }

    /**
     * A blank value returns false before Validators is asked.
     */
    private fun isEmailValid() = !getEmail().isBlank() && Validators.isValidPhone(getEmail())

    private val isNotificationsEnabled: Boolean
        get() = binding.llFaceId.switchActivateFaceId.isChecked

    // Name and last name changes always count; the other fields only count while the phone (getEmail()) is valid.
    private fun hasChanges(user: UserModel, isTouchIdActive: Boolean): Boolean =
        getFirstName() != user.name || getLastName() != user.lastname ||
                (isEmailValid() && getEmail() != user.phone) ||
                (binding.cbAgreeEmail.isChecked != user.isAcceptMailCommunications && isEmailValid()) ||
                (binding.cbAgreePhone.isChecked != user.isAcceptPhoneCommunications && isEmailValid()) ||
                (binding.cbAgreePostMail.isChecked != user.isAcceptPostalCommunications && isEmailValid()) ||
                (binding.cbAgreePush.isChecked != user.isAcceptPushCommunications && isEmailValid()) ||
                (binding.cbAgreeWhatsapp.isChecked != user.isAcceptWhatsAppCommunications && isEmailValid()) ||
                (binding.cbDataTreatment.isChecked != user.isAcceptProfiling && isEmailValid()) || isNotificationsEnabled != isTouchIdActive

    private fun updateSaveState(user: UserModel, isTouchIdActive: Boolean) {
        // The common callback for every editable view wired in showProfile.
        updateSaveButton(hasChanges(user, isTouchIdActive))
    }

    // Sets all the communication channels (email, phone, post mail, push, WhatsApp)
    private fun setAllReasons(check: Boolean) {
        binding.cbAgreeEmail.isChecked = check
        binding.cbAgreePhone.isChecked = check
        binding.cbAgreePostMail.isChecked = check
        binding.cbAgreePush.isChecked = check
        binding.cbAgreeWhatsapp.isChecked = check
    }

    private fun getSelectedReason(): String {
        val isAllChecked = binding.cbAll.isChecked
        // With All checked no reason is sent. With All unchecked and no radio picked,
        // checkedRadioButtonId is -1 and "" is sent.
        val selectedRadioButtonId = if (isAllChecked) null else binding.radioGroup.checkedRadioButtonId

        return if (
            selectedRadioButtonId == null ||
            selectedRadioButtonId == -1
        ) ""
        else findViewById<RadioButton>(selectedRadioButtonId)?.text.toString()
    }

    private fun setFirstNameEnabled(b: Boolean) {
        binding.etName.isEnabled = b
    }

    private fun setEmailEnabled(b: Boolean) {
        binding.etPhone.isEnabled = b
    }

    private fun setLastNameEnabled(b: Boolean) {
        binding.etLastname.isEnabled = b
    }

    private fun isReasonOneChecked() = binding.cbAgreeEmail.isChecked

    private fun isReasonTwoChecked() = binding.cbAgreePhone.isChecked

    private fun isReasonThreeChecked() = binding.cbAgreePostMail.isChecked

    private fun isReasonFourChecked() = binding.cbAgreePush.isChecked

    private fun isReasonFiveChecked() = binding.cbAgreeWhatsapp.isChecked

    private fun isReasonSixChecked() = binding.cbDataTreatment.isChecked

    private fun saveProfile() {
        val firstNameInput = getFirstName()
        val lastNameInput = getLastName()

        // Writing the fields back fires their text watchers; the updateSaveButton(false) below
        // comes later, so the button ends up off.
        binding.etPhone.setText(getEmail())
        binding.etName.setText(firstNameInput)
        binding.etLastname.setText(lastNameInput)

        setFirstNameEnabled(false)
        setLastNameEnabled(false)
        // Inputs stay locked after the request is sent; bindFirstName and bindLastName turn name
        // and last name back on when the profile is bound again.
        setEmailEnabled(false)

        updateSaveButton(false)

        // Everything is read from the views at this moment; the channel flags come from the
        // checkboxes, not from the loaded user.
        val updateUserModel = UpdateUserModel(
            name = firstNameInput,
            lastName = lastNameInput,
            phone = getEmail(),
            acceptMailCommunications = isReasonOneChecked(),
            acceptPhoneCommunications = isReasonTwoChecked(),
            acceptPostalCommunications = isReasonThreeChecked(),
            acceptPushCommunications = isReasonFourChecked(),
            acceptWhatsAppCommunications = isReasonFiveChecked(),
            acceptProfiling = isReasonSixChecked(),
            reason = getSelectedReason()
        )
        presenter.updateProfile(
            updateUserModel, isNotificationsEnabled
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackAction {
                // While the deletion panel is open, Back closes it and calls inVisible on
                // layoutData instead of leaving the screen.
                if (binding.clDeleteAccountData.isVisible) {
                    binding.clDeleteAccountData.hide()
                    binding.layoutData.inVisible()
                } else {
                    finish()
                }
            }
            setSectionTitleRes(R.string.toolbarTitle_myData)
        }
    }

    private fun updateVerificationState(user: UserModel) {
        // True only when all five channel flags are false.
        allNotificationsDisabled = !user.isAcceptMailCommunications && !user.isAcceptPhoneCommunications && !user.isAcceptPostalCommunications && !user.isAcceptPushCommunications && !user.isAcceptWhatsAppCommunications
        hasExtraData = user.noCommunicationsReason != null
    }

    private fun applyScreenshotPermission() {
        val allowScreenshots = getSharedPreferences(
            "PREFERENCE_NAME",
            MODE_PRIVATE
        ).getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(
            window,
            allowScreenshots
        )
    }

    private fun setupDeleteReasons(reasons: List<String>?) {
        // Off until a reason is picked; the rgDeleteReasons listener turns it on when checkedId is
        // not -1.
        binding.btnDeleteAccount.isEnabled = false
        binding.secondText.text =
            "Recuerda que para dejar de recibir comunicaciones solo debes desmarcar la casilla \"PERMITIR NOTIFICACIONES\" ubicada más arriba."
        binding.slDeleteAccount.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutDeleteReasons.inVisible()
                binding.btnDeleteAccount.inVisible()
                // Posted so the scroll runs after the newly shown views have been laid out.
                binding.nested.post {
                    binding.nested.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                binding.layoutDeleteReasons.hide()
                binding.descriptionDeleteAccount.hide()
                binding.btnDeleteAccount.hide()
                // Turning the switch off resets the choice, so a later confirm cannot reuse an old
                // reason.
                selectedReason = ""
                binding.rgDeleteReasons.clearCheck()
                binding.btnDeleteAccount.isEnabled = false
            }
        }
        // Each reload binds the profile again: the reasons replace the ones listed before.
        binding.rgDeleteReasons.removeAllViews()
        reasons?.forEachIndexed { index, reason ->
            val radioButton = RadioButton(this)
            radioButton.text = reason
            // Each radio's id is its list index, so the listener below can compare checkedId with
            // positions.
            radioButton.id = index
            binding.rgDeleteReasons.addView(radioButton)
        }
        binding.rgDeleteReasons.setOnCheckedChangeListener { _, checkedId ->
            binding.btnDeleteAccount.isEnabled = checkedId != -1
            val checkedRadioButton = binding.rgDeleteReasons.findViewById<RadioButton>(checkedId)
            selectedReason = checkedRadioButton?.text.toString()
            // Example: with four reasons, checking the fourth (id 3) shows
            // descriptionDeleteAccount and scrolls down; any other choice hides it.
            if (checkedId != -1 && checkedId == reasons!!.size - 1) {
                binding.descriptionDeleteAccount.inVisible()
                binding.nested.post {
                    binding.nested.fullScroll(View.FOCUS_DOWN)
                }
            } else binding.descriptionDeleteAccount.hide()
        }
    }
}
