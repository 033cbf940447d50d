/*
 * Drives the hiring screen. On attach it loads the user profile and fills the hiring dialog with
 * it. hireSolution packs the form into HiringData and runs the submit use case. Each flow shows
 * loading first and hides it in the callback that execute passes the result to.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring

import app.ui.common.BasePresenter
import app.model4.PinCodeModel
import app.model4.HiringResult
import app.model4.UserModel
import app.model7.HiringData
import app.usecases.GetUserInteractor
import app.usecases.SubmitHiringUseCase

class HiringDataPresenter(private val getUserInteractor: GetUserInteractor<UserModel>,
                          private var hireSolutionInteractor: SubmitHiringUseCase<HiringResult>) :
        BasePresenter<HiringDataView>() {


    override fun onViewAttached() {
        view.showLoading()
        getUserInteractor.setForceRefresh(forceRefresh = false)
        execute(getUserInteractor, ::onUserProfileRetrieved)
    }

    fun hireSolution(localId: String, solutionId: String, hiringOptionType: String, name: String,
                     phone: String, email: String, pincodes: MutableList<String>?, max: Int?,
                     startTime: String?, endTime: String?, remaining: Int?) {

        view.showLoading()

        // Only non-null times are kept: with startTime "10:00" and endTime null the list is
        // ["10:00"], and with both null it is empty.
        hireSolutionInteractor.setHiringData(HiringData(pincodes, email, localId, solutionId, listOf(startTime, endTime).filterNotNull(), name, phone,
                hiringOptionType, remaining, max))

        execute(hireSolutionInteractor, ::hireSuccess)
    }

    private fun hireSuccess(result: HiringResult) {

        view.hideLoading()

        // With no pincodes in the result, it is reported and the view closes.
        if (result.pincodes.isEmpty()) {
            showHireResult(result)
            view.close()
        } else {

            var validCount = 0

            result.pincodes.forEach {
                val pinCodeEdge = PinCodeModel(it.pincode, false)
                // Each code goes to the view as a new PinCodeModel: valid codes with false,
                // rejected ones with true.
                if (it.valid) {
                    view.showHiring(pinCodeEdge, false)
                    validCount++
                } else view.showHiring(pinCodeEdge, true)
            }

            // Only report the result when every pincode was valid
            if (validCount >= result.pincodes.size) {
                showHireResult(result)
            }

            // Runs whether or not the result was reported; for example, 2 valid codes out of 3
            // gives showStep(2).
            view.showStep(validCount)
        }
    }

    private fun showHireResult(result: HiringResult) {

        view.showHiringError(result)
    }

    private fun onUserProfileRetrieved(userModel: UserModel) {

        view.showHiringDialog(userModel.name, userModel.email, userModel.phone)
        view.hideLoading()
    }

}
