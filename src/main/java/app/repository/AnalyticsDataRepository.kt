/*
 * Sends two tracking calls one after the other, one per URL, and returns an empty DomainModel
 * whether or not they succeed.
 */
package app.repository

import api.Lookup
import app.model4.DomainModel
import app.network2.AnalyticsLogService
import app.network2.AnalyticsService

class AnalyticsDataRepository(
    private val analyticsService: AnalyticsService,
    private val dmpService: AnalyticsLogService
) : Lookup {

    override fun trackUrls(urlService: String, urlDMP: String): DomainModel {
        try {
            // If this call throws, the second one is skipped, and any exception is only printed.
            analyticsService.trackEvent(urlService).execute()
            dmpService.trackEvent(urlDMP).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return DomainModel()
    }

}
