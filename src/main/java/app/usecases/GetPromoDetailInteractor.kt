/*
 * Fetches a promo's detail for a promo type, a slug and a local id, all three set together through
 * setPromoParams.
 */
package app.usecases

import api.TransferApi
import app.interactor.common.Interactor
import app.model6.PromoDetailParams

class GetPromoDetailInteractor(private val promosRepository: TransferApi) :
    Interactor<PromoDetailParams>() {

    private var typePromo: String = ""
    private var slugPromo: String = ""
    private var localId: String = ""

    /**
     * Any parameter that was never set stays an empty string and is passed on as it is.
     */
    override suspend fun fetch(): PromoDetailParams {
        return promosRepository.getPromo(typePromo, slugPromo, localId)
    }

    fun setPromoParams(typePromo: String, slugPromo: String, localId: String) {
        this.typePromo = typePromo
        this.slugPromo = slugPromo
        this.localId = localId

    }

}
