/*
 * Presenter for the profile screen that drives a ProfileView through five interactors. Each action
 * shows loading, configures its interactor through a setter and starts it with execute. The
 * callback casts the returned DomainModel to the concrete result type before updating the view. A
 * successful profile update triggers a reload that also refreshes the profile menu.
 */
package es.pelrevia.rentabilibar.presentation.profile

import app.ui.common.BasePresenter
import app.usecases.DeleteAccountInteractor
import app.usecases.GetProfileInfoInteractor
import app.usecases.LogoutInteractor
import app.usecases.SetBiometricInteractor
import app.usecases.UpdateUserProfileInteractor
import app.model4.DomainModel
import app.model4.ProfileModel
import app.model4.UpdateUserModel
import app.model6.DeleteAccountResult
import app.model6.LogoutResult
import app.model6.UpdateUserResult
import es.pelrevia.rentabilibar.presentation.login.LoginActivity

class ProfilePresenter(private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>,
                                           private val logoutInteractor: LogoutInteractor<DomainModel>,
                                           private val updateUserProfileInteractor: UpdateUserProfileInteractor<UpdateUserResult>,
                                           private val setBiometricInteractor: SetBiometricInteractor<DomainModel>,
                                           private val deleteAccountInteractor: DeleteAccountInteractor<DomainModel>): BasePresenter<ProfileView>() {
    private var profileInfo: ProfileModel? = null
    private var logoutReason: String? = null

    fun loadProfile(refreshMenu: Boolean = false) {
        view.showLoading()
        // Only a success callback is given; the loaded profile is cached in profileInfo before the
        // view is updated.
        execute(getProfileInfoInteractor, onSuccess = { profile ->
            profileInfo = profile
            view.hideLoading()
            view.hideLoadingIndicator()
            view.showAccountDetails()
            view.showProfile(profile)
            if (refreshMenu) view.showProfileMenu()
        })
    }

    fun updateProfile(updateUser: UpdateUserModel, useFingerprint: Boolean) {
        view.showLoading()
        // The biometric setting is executed without a callback, so loading is hidden only by
        // onUpdateProfile when the profile update completes.
        setBiometricInteractor.setEnabled(useFingerprint)
        execute(setBiometricInteractor)
        updateUserProfileInteractor.setUpdateUser(updateUser)
        execute(updateUserProfileInteractor, this::onUpdateProfile)
    }

    override fun onViewAttached() {
        view.showLogoutPrompt()
        view.showAccountDetails()
        loadProfile()
    }

    fun deleteAccount(reason: String) {
        this.view.showLoading()
        deleteAccountInteractor.setReason(reason)
        execute(deleteAccountInteractor, this::onDeleteAccount)
    }

    fun onDeleteAccountClicked() {
        this.view.showLogoutPrompt()
        this.view.showEditProfile()
        this.view.showSaveSuccess()
    }

    fun onProfileError() {
        this.view.showAccountDetails()
        this.view.hideLoadingIndicator()
    }

    fun logout() {
        view.showLoading()
        // A deep link is set only for a non-empty reason; otherwise this call sets none.
        if (!logoutReason.isNullOrEmpty()) {
            logoutInteractor.setDeepLink(logoutReason ?: "")
        }
       execute(logoutInteractor, ::logoutSuccess)
    }

    private fun logoutSuccess(outcome: DomainModel) {
        // The cast throws ClassCastException if the interactor delivers any other DomainModel
        // subtype; the same holds in onDeleteAccount and onUpdateProfile.
        val result = outcome as LogoutResult

        // Without biometric login the interactor reports false, but the session is cleared all the same: to the login.
        if (result.success) view.showError()
        else LoginActivity.start(true)
    }

    private fun onDeleteAccount(outcome: DomainModel) {
        val result = outcome as DeleteAccountResult

        if (result.success) view.showLoadingIndicator()
        // Loading is hidden whatever the outcome.
        view.hideLoading()
    }

    private fun onUpdateProfile(outcome: DomainModel) {
        view.hideLoading()
        val result = outcome as UpdateUserResult
        // On success the reload passes refreshMenu true, so showProfileMenu runs once the new
        // profile arrives.
        if (result.success) {
            loadProfile(true)
        } else {
            view.showProfileData()
        }
    }
}
