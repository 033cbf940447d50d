/*
 * Only declares the screen's calls; which tabs, promos or form appear is decided by the caller,
 * with loading and tabs shown or hidden separately.
 */
package promos

import app.model4.LocalModel
import app.model4.PromoListModel
import app.model4.PromoModel
import app.ui.common.BaseView
import promolist.PromoSection

/**
 * Screen contract of the promotions list: the tabs of new, active and finished promos for the
 * selected local, the lead form when there is no local, and the way out to a promo's detail or to
 * its Qualifio link.
 */
interface PromosView : BaseView {

    fun onPromoSelected(promo: PromoModel)

    fun openPromoDetail(promo: PromoModel, localId: String)

    fun openQualifioLink(qualifioLink: String)

    /**
     * The PromoSection given is the current one, whose ordinal is the tab index.
     */
    fun showPromos(promos: PromoListModel, local: LocalModel, currentPromoViewStatus: PromoSection)

    fun showLeadForm()

    fun hideLeadForm()

    fun hideLoadingIndicator()

    fun showTabs()
}
