/*
 * Maps every domain promotion to a Promotion, keeping input order and dropping any that
 * PromoMapper fails on.
 */
package app.promo.ui

import android.util.Log
import support.lang.ThrowableFormatter
import app.model4.PromoModel

internal class PromoListMapper {

    private val mapper = PromoMapper()

    fun mapAll(domainPromos: List<PromoModel>): List<Promotion> = ArrayList<Promotion>().apply {
        domainPromos.forEach {
            // Any Throwable, including failed null assertions, skips only that promotion after
            // logging its message, model and stack trace.
            try { this += mapper.map(it) } catch (e: Throwable) {
                Log.i("${PromoListMapper::class.java.name}", "Unknown promotion (${e.message}) $it")
                Log.i("${PromoListMapper::class.java.name}", "${ThrowableFormatter.stackTraceToString(e)}")
            }
        }
    }

}
