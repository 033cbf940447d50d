package es.pelrevia.rentabilibar.presentation.locals.validation

import app.ui.common.BasePresenter
import app.usecases.GetProfileInfoInteractor
import javax.inject.Inject
import app.model4.DomainModel
import app.model4.LocalModel
import app.model4.ProfileModel

class ValidationPresenter @Inject constructor(
        private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>
): BasePresenter<ValidationView>() {

    /**
     * Saved by loadProfile so the async success callback can find the same local in the profile.
     */
    private var localId : String? = null
    override fun onDestroy() {

    }

    /**
     * The interactor takes no id; the whole profile is fetched and filtered by localId on success.
     */
    fun loadProfile(localId : String?) {
        this.localId = localId
        view.showLoading()
        execute(getProfileInfoInteractor, ::getProfileInfoSuccess)
    }

    fun bindLocal(local : LocalModel) {
        val businessManager = local.businessManager
        // The manager section is hidden when the manager is null or has no name, email or
        // phone. With any contact data the section is shown, and the title and each field are
        // set.
        if (businessManager?.name == null && businessManager?.email == null && businessManager?.phone == null) {
            view.hideManagerSection()
            return
        }

        view.showManagerSection()
        view.showSectionTitle(local.name)
        view.showName(businessManager?.name)
        view.showEmail(businessManager?.email)
        view.showPhone(businessManager?.phone)
    }

    private fun getProfileInfoSuccess(profileModel: DomainModel) {
        view.hideLoading()
        // This cast throws ClassCastException if the interactor returns anything other than a
        // ProfileModel.
        val profile = profileModel as ProfileModel
        val activeLocal = profile.locals.find { local: LocalModel -> local.id == localId }
        // The chat is opened only if the chosen local is still not validated; if there is no
        // match, nothing happens after loading is hidden.
        if (activeLocal != null && activeLocal.isShowBot) {
            view.onUserUpdated(profile.userModel.userData)
        }
    }

}
