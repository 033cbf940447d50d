package app.usecases

import api.BillingApi
import app.interactor.common.Interactor
import app.model4.SearchFilters

class SummariesUseCase(
    private val summariesRepository: BillingApi
): Interactor<SearchFilters>() {

    /**
     * Passes the repository's search filters through unchanged.
     */
    override suspend fun fetch(): SearchFilters {
        return summariesRepository.getSearchFilters()
    }
}
