/*
 * Maps promotion models to display items one at a time through a single PromotionMapper, keeping
 * input order and skipping any model whose mapping throws.
 */
package app.promo.ui

import android.util.Log
import app.model4.PromoModel

class PromotionListMapper {
    private val mapper = PromotionMapper()

    fun mapAll(domainPromos: List<PromoModel>): List<PromoItem> {
        val list = mutableListOf<PromoItem>()
        domainPromos.forEach {
            try {
                list += mapper.map(it)
            } catch (t: Throwable) {
                Log.i(
                    PromotionListMapper::class.java.name,
                    "Unknown promotion (${t.message}) $it"
                )
                Log.i(PromotionListMapper::class.java.name, t.stackTraceToString())
            }
        }
        return list
    }
}
