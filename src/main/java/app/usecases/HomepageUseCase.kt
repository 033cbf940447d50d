/*
 * Loads the homepage for a local from the report API, forwarding the active state and the optional
 * extra set by configure. localId is lateinit, so configure must precede fetch.
 */
package app.usecases

import api.ReportApi
import app.interactor.common.Interactor
import app.model4.Homepage

class HomepageUseCase(
    private val homepageRepository: ReportApi
): Interactor<Homepage>() {

    private lateinit var localId: String
    private var isActive = false
    private var extra: String? = null

    override suspend fun fetch(): Homepage {
        return homepageRepository.getHomepage(localId, isActive, extra)
    }

    fun configure(localId: String, isActive: Boolean, extra: String?) {
        this.localId = localId
        this.isActive = isActive
        this.extra = extra
    }
}
