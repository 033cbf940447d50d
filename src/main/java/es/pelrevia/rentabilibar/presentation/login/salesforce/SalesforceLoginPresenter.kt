/*
 * Passes the tokens from the login screen to the login use case, showing loading until the result
 * comes back.
 */
package es.pelrevia.rentabilibar.presentation.login.salesforce

import app.ui.common.BasePresenter
import app.usecases.LoginInteractor
import app.model4.DomainModel
import app.model4.LoginModel
import app.model4.SessionAuth
import app.model6.LoginResult

class SalesforceLoginPresenter(
  private val loginInteractor: LoginInteractor<LoginResult>
) : BasePresenter<SalesforceLoginView>() {

  override fun onViewAttached() {}

  fun login(sessionAuth: SessionAuth, biometricEnabled: Boolean) {

    view.showLoading()
    loginInteractor.configure(LoginModel(sessionAuth, biometricEnabled))
    execute(loginInteractor, ::loginSuccess)
  }

  private fun loginSuccess(result: DomainModel) {

    view.hideLoading()

    // The result is cast to LoginResult; success leads to navigateToHome with its userId, anything
    // else to showError.
    with(result as LoginResult) {

      if (success) view.navigateToHome(userId)
      else view.showError()
    }
  }
}
