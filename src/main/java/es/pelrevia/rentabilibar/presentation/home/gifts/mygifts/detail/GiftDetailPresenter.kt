/*
 * Loads one redeemed gift's detail, either by fetching it through the interactor or by taking a
 * ready GiftModel, and hands it to the view's inject.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail

import app.ui.common.BasePresenter
import app.usecases.GetGiftDetailInteractor
import app.model4.GiftModel
import app.model6.GiftDetailResult

class GiftDetailPresenter(private val getRedeemedGiftDetailInteractor: GetGiftDetailInteractor<GiftDetailResult>) :
    BasePresenter<MyGiftDetailEntryPoint>() {

    override fun onDestroy() {}

    fun loadGiftDetail(localId: String, giftOrderId: String) {
        view.showLoading()
        // The ids must be set before execute, which runs the interactor and calls
        // onGiftDetailRetrieved with its result.
        getRedeemedGiftDetailInteractor.setLocalAndOrderId(localId, giftOrderId)
        execute(getRedeemedGiftDetailInteractor, ::onGiftDetailRetrieved)
    }

    fun showGift(gift: GiftModel) {
        view.inject(gift)
    }

    private fun onGiftDetailRetrieved(result: GiftDetailResult) {
        view.hideLoading()
        view.inject(result.gift)
    }
}
