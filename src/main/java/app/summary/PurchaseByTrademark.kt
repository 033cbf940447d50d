/*
 * Maps one SalesResult trademark row to its brand name and percentage share, copied unchanged.
 */
package app.summary

import app.model4.SalesResult

data class PurchaseByTrademark(
    val trademark: String,
    val percentage: Float
) {
    companion object {
        fun fromSource(src: SalesResult.Data.PurchaseByTrademark): PurchaseByTrademark = PurchaseByTrademark(
            trademark = src.brand,
            percentage = src.percentage
        )
    }
}
