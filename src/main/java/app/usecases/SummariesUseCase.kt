/*
 * Fetches the purchase search filters from the billing API's purchase settings.
 */
package app.usecases

import api.BillingApi
import app.interactor.common.Interactor
import app.model4.SearchFilters

class SummariesUseCase<T>(
    private val summariesRepository: BillingApi
): Interactor<T>() {

    override suspend fun fetch(): SearchFilters {
        return summariesRepository.getPurchasesSettings()
    }
}
