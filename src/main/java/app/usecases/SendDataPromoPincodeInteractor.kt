/*
 * Submits a promo pincode and returns a new DomainModel once submitPincode returns.
 * setPromoWithPincode must be called first because the field is lateinit.
 */
package app.usecases

import api.TransferApi
import app.interactor.common.Interactor
import app.model4.DomainModel
import app.model4.PromoWithPincode

class SendDataPromoPincodeInteractor<T>(private val promosRepository: TransferApi) :
    Interactor<T>() {

    private lateinit var promoWithPincode: PromoWithPincode

    override suspend fun fetch(): DomainModel {
        promosRepository.submitPincode(promoWithPincode)
        return DomainModel()
    }


    fun setPromoWithPincode(promoWithPincode: PromoWithPincode) {
        this.promoWithPincode = promoWithPincode
    }
}
