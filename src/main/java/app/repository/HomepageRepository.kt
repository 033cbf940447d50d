/*
 * Fetches the homepage through the inherited execute() and maps its body to a Homepage; the body
 * is force-unwrapped, so a missing one throws.
 */
package app.repository

import api.ReportApi
import app.model4.Homepage
import app.network2.BackendApi

class HomepageRepository constructor(
    apiService: BackendApi
) : BaseRepository(apiService), ReportApi {
    override fun getHomepage(localId: String, reference: Boolean, id: String?): Homepage {
        return execute(apiService.getHome(localId, reference, id)).body()!!.toDomain()
    }
}
