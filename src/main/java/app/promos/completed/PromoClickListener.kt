/*
 * Single-method callback that receives the tapped promotion and its list position.
 */
package app.promos.completed

import app.model4.PromoModel

/**
 * Told which highlighted promotion was tapped, with its position in the list.
 */
interface PromoClickListener {
    fun onPromoClick(promo: PromoModel, position: Int)
}
