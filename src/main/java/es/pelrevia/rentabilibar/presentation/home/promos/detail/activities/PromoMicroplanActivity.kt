/*
 * Fills in the display hooks of PromoMicroplanDetailActivityBase for a microplan promo. Each
 * override answers one hook by calling a helper of the base class. onCreate adds the scroll
 * background and the check icon once the base has done its own setup.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activities

import android.os.Bundle
import android.widget.TextView
import app.model4.PromoModel
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar

/**
 * Detail screen of a microplan (cpv) promo, opened by the navigator. It is the microplan detail
 * with the monthly status block shown, the "Apuntarme" join text, the light scroll background and
 * the check icon; leaving through the toolbar closes like the dialogs do, with result 2001.
 */
class PromoMicroplanActivity : PromoMicroplanDetailActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These run after super.onCreate, so they apply on top of whatever the base class has
        // already set up.
        setScrollBackground()
        showCheckIcon()
    }

    override fun canShowPromoStatus(): Boolean = true

    override fun getJoinButtonText(): Int = R.string.kits_join_button

    override fun setupToolbar() {
        val toolBar = findViewById<PelreviaToolbar>(R.id.toolbar)
        // If the layout has no toolbar, the safe call leaves the back action unset. The back press
        // reuses closeClickListener and passes the toolbar as the clicked view.
        toolBar?.setBackAction { closeClickListener.onClick(toolBar) }
    }

    // A new microplan shows the kit it comes with, when it has one.
    override fun showGifts(promo: PromoModel) {
        if (promo.hasKitInfo) showKitImage(promo)
    }

    // A new microplan shows its extra points in the new-promo tag.
    override fun showPromoDetails(promo: PromoModel) {
        // A null extraPoints is shown as 0.
        if (promo.hasExtraPoints) showNewExtraPoints(promo.extraPoints ?: 0)
    }

    // An active microplan shows its monthly steps again under the status block.
    override fun showKitsCounter(promo: PromoModel) {
        showSteps(promo)
    }

    // The end date of an active microplan, already formatted by the presenter.
    override fun showKitName(promo: PromoModel, date: String?) {
        showExpiration(date)
    }

    override fun showBox(points: Int) {
        showTotalPoints(points)
    }

    // Participations done out of the maximum, next to the check icon.
    override fun showPoints(done: Int, remaining: Int, max: Int) {
        findViewById<TextView>(R.id.textCheck).apply {
            // Shows participations done over the maximum, e.g. 2 done of 5 reads "2/5".
            text = "$done/$max"
            show()
        }
    }

    // Participations are left: the top join button lets the user take part again.
    override fun showRetry() {
        showTopJoinButton()
    }
}
