/*
 * Loads a section by slug and turns its numeric type into a SectionType label by ordinal index.
 */
package app.repository

import api.QueryApi
import app.api.model.SectionFromSlugResponse
import app.network2.BackendApi
import app.model6.SectionFromSlugResult
import app.section.SectionType

class SectionDataRepository(apiService: BackendApi) : BaseRepository(apiService), QueryApi {

    override fun getSection(slug: String): SectionFromSlugResult {
        val response = execute(apiService.getContent(slug)).body() as SectionFromSlugResponse
        // A type outside the enum's range throws ArrayIndexOutOfBoundsException.
        val option = SectionType.values()[response.type]
        return SectionFromSlugResult(option.label, slug, response.section)
    }

}
