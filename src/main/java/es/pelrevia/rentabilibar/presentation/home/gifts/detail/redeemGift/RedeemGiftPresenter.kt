/*
 * Presenter for the redeem screen, holding the gift and local set before attach. On attach a
 * digital gift is redeemed at once with empty observations, while other gifts show the local's
 * address and wait for the continue button. After any result, a further redeem call closes the
 * screen instead of sending again.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift

import app.model4.GiftModel
import app.model4.LocalModel
import app.ui.common.BasePresenter
import app.usecases.RedeemGiftInteractor
import app.model6.GiftRedemption

class RedeemGiftPresenter(private val redeemGiftInteractor: RedeemGiftInteractor) : BasePresenter<RedeemGiftView>() {
    private var gift: GiftModel? = null
    private var local: LocalModel? = null
    /**
     * Set on every result, error included, so later redeem calls go to hideLoading.
     */
    private var redeemed = false

    override fun onViewAttached() {
        if (gift?.digital == true) {
            redeem("")
        } else {
            view.showError(local?.formatAddress() ?: "")
        }

        view.showGift(gift)
    }

    fun setGift(gift: GiftModel?) {
        this.gift = gift
    }

    fun setLocal(local: LocalModel?) {
        this.local = local
    }

    fun redeem(observations: String) {
        if (redeemed) {
            view.hideLoading()
        } else {
            view.showProgress()

            // Null gift or local ids are sent as empty strings.
            redeemGiftInteractor.configure(gift?.id ?: "", local?.id ?: "", observations)

            execute(redeemGiftInteractor, ::redeemGiftSuccess)
        }
    }

    private fun redeemGiftSuccess(result: GiftRedemption) {
        redeemed = true

        view.hideProgress()

        result.error?.let {
            view.showMessage(it)
        } ?: run {
            // A digital success shows the congratulation dialog; a physical one shows the local's
            // address as the redeem code.
            if (gift?.digital == true) {
                view.showLoading()
            } else {
                view.showRedeemCode(local?.formatAddress() ?: "")
            }
        }
    }
}
