/*
 * Decides what the pincode outcome screen shows and what confirming does, based on a join result
 * and a promo that must be set before a view attaches. On attach it picks the icon, message,
 * visible inputs and button label. For gifted results it also loads a cached local's address and
 * the user's phone into the inputs. Confirming either sends the collected data through an
 * interactor and closes the screen on success, or just closes it.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess

import app.model4.DomainModel
import app.model4.PromoWithPincode
import app.model4.UserModel
import app.ui.common.BasePresenter

import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserInteractor
import app.usecases.SendDataPromoPincodeInteractor

import app.model6.JoinPromoResult
import app.model6.LocalsResult

class PincodeSuccessPresenter(private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
                              private val getUserInteractor: GetUserInteractor<UserModel>,
                              private val sendDataPromoPincodeInteractor: SendDataPromoPincodeInteractor<DomainModel>)
    : BasePresenter<PincodeSuccessView>() {

    /**
     * Both are read in onViewAttached; promoWithPincode is also filled in place before sending.
     */
    lateinit var joinPromoResult: JoinPromoResult
    lateinit var promoWithPincode: PromoWithPincode

    override fun onViewAttached() {
        updateIcon()
        showMessage()
        showPincodeFieldsIfNeeded()
        showPincodeFieldIfPresent()
        updateButtonLabel()
        subscribeToInteractors()
    }

    fun onConfirm() {
        // Only results that need user data or have a gift field send anything. Any other result
        // just closes the screen.
        if (joinPromoResult.hasGift) {
            sendPincode()
        } else {
            view.dismiss()
        }
    }

    private fun sendPincode() {
        if (joinPromoResult.gifted) {
            promoWithPincode.address = view.getPhone()
            promoWithPincode.phone = view.getPincode()
        }

        // Read only when gift is non-null, the same case in which showPincodeFieldIfPresent added
        // the field, so the view's spinner is set.
        joinPromoResult.gift?.let { promoWithPincode.additionalFields = view.getPromoData() }

        // Any pincode already on the promo is replaced by the order id.
        promoWithPincode.pincode = joinPromoResult.idOrder

        sendDataPromoPincodeInteractor.setPromoWithPincode(promoWithPincode)
        execute(sendDataPromoPincodeInteractor, ::onSuccessSendData)
        // onSuccessSendData later hides this loading state and closes the screen.
        view.showLoading()
    }

    private fun onSuccessSendData(sendDataPromoPincodeResult: DomainModel) {
        view.hideLoading()
        view.dismiss()
    }

    private fun subscribeToInteractors() {
        // The loads run only for gifted results, the same condition under which
        // showPincodeFieldsIfNeeded makes the inputs they fill visible.
        if (joinPromoResult.gifted) {
            getCachedLocalsInteractor.setEnabled(false)
            execute(getCachedLocalsInteractor, ::onGetLocalSuccess)
            getUserInteractor.setForceRefresh(false)
            execute(getUserInteractor, ::onGetUserSuccess)
        }
    }

    private fun onGetLocalSuccess(localsResult: DomainModel) {
        // Falls back to an empty address when there is no first local.
        view.setAddress((localsResult as LocalsResult).firstLocal?.formatAddress() ?: "")
    }

    private fun onGetUserSuccess(userModel: DomainModel) {
        view.setPhone((userModel as UserModel).phone ?: "")
    }

    private fun updateButtonLabel() {
        if (joinPromoResult.hasGift) {
            view.showSendLabel()
        } else {
            view.showAcceptLabel()
        }
    }

    private fun showPincodeFieldIfPresent() {
        joinPromoResult.gift?.let { view.addPincodeField(it) }
    }

    private fun showPincodeFieldsIfNeeded() {
        if (joinPromoResult.gifted) {
            view.showPincodeFields()
        }
    }

    private fun showMessage() {
        // The result message always goes through showError, whichever icon is shown.
        view.showError(joinPromoResult.message)
    }

    private fun updateIcon() {
        if (joinPromoResult.active) {
            view.showSmileIcon()
        } else {
            view.showSadIcon()
        }
    }

}
