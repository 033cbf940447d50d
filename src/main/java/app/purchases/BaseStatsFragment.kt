/*
 * Gives stats fragments shared image and dialog helpers, plus formatDateRange, which renders a
 * range as two capitalized "MMM yyyy" labels joined by " - ", using a Spanish locale.
 */
package app.purchases

import app.model4.DateRange
import app.ui.common.BaseFragment
import app.ui2.DialogHelper
import app.common.LocaleProvider
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import java.text.SimpleDateFormat

abstract class BaseStatsFragment : BaseFragment() {
    companion object
    
    /**
     * Every call reuses this one instance, and SimpleDateFormat is not thread-safe, so call
     * formatDateRange from one thread only.
     */
    private val searchDateFormatter = SimpleDateFormat("MMM yyyy", LocaleProvider.getSpanishLocale())

    lateinit var imageLoader: ImageLoader
    lateinit var modalDialog: DialogHelper

    protected fun formatDateRange(dateRange: DateRange): String {
        val start = searchDateFormatter.format(dateRange.startDate).capitalize()
        val end = searchDateFormatter.format(dateRange.endDate).capitalize()
        return "$start - $end"
    }
}
