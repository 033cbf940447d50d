/*
 * Joins the promo held in promo and local by configuring the interactor from them and executing
 * it, then turns the result into a win or failure call on the view. The activity must set both
 * fields before it calls joinPromo. A guard flag limits each presenter to one join request.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.shake

import app.ui.common.BasePresenter
import javax.inject.Inject
import app.usecases.JoinPromoInteractor
import app.model4.DomainModel
import app.model4.PromoModel
import app.model4.PromoModel.LegalBases
import app.model6.JoinPromoResult

class ShakeAnimationPresenter @Inject constructor(
    private val joinPromoInteractor: JoinPromoInteractor<JoinPromoResult>
) : BasePresenter<ShakeAnimationView>() {
    var promo: PromoModel? = null
    var local: String? = null
    /**
     * Set on the first joinPromo call and never cleared in this class, so repeated calls, for
     * example from several shake sequences, do not run the interactor again.
     */
    private var joinInProgress = false

    private fun onJoinPromoSuccess(result: DomainModel) {
        val joinResult = result as JoinPromoResult
        // A result counts as a win only if it succeeds with a non-empty idGift; anything else
        // shows the failure dialog.
        if (joinResult.active && joinResult.idGift.isNotEmpty()) {
            // gift is null when promo is null or when none of its gifts has the returned id.
            val gift = promo?.gifts?.firstOrNull { it.id == joinResult.idGift }
            view.showAnimation(gift)
        } else {
            view.onAnimationEnd()
        }
    }

    public override fun onCleared() {
    }

    fun joinPromo() {
        if (!joinInProgress) {
            joinInProgress = true
            // A null local or promo id becomes an empty string. The first legal basis is sent only
            // when hasLegalBases is true, and the second only when hasManyLegalBases is true; each
            // is marked true.
            joinPromoInteractor.configure(
                local ?: "",
                promo?.id.orEmpty(),
                promo?.typePromotion.toString(),
                "",
                promo?.redemptionPoints != 0,
                if (promo?.hasLegalBases == true) {
                    LegalBases(
                        promo?.legalBases?.get(0)?.label,
                        promo?.legalBases?.get(0)?.link,
                        promo?.legalBases?.get(0)?.type,
                        true
                    )
                } else {
                    null
                },
                if (promo?.hasManyLegalBases == true) {
                    LegalBases(
                        promo?.legalBases?.get(1)?.label,
                        promo?.legalBases?.get(1)?.link,
                        promo?.legalBases?.get(1)?.type,
                        true
                    )
                } else {
                    null
                }
            )
            execute(
                interactor = joinPromoInteractor,
                onSuccess = ::onJoinPromoSuccess
            )
        }
    }
}
