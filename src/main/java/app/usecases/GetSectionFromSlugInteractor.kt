/*
 * Resolves a section from the slug set by setSlug. Because the slug has a default, fetch runs
 * without throwing even if setSlug was never called.
 */
package app.usecases

import api.QueryApi
import app.interactor.common.Interactor
import app.model6.SectionFromSlugResult

class GetSectionFromSlugInteractor<T>(private val deeplinkRepository: QueryApi) :
    Interactor<T>() {

    private var slug: String = ""

    override suspend fun fetch(): SectionFromSlugResult =
        deeplinkRepository.getSection(slug)


    fun setSlug(slug: String) {
        this.slug = slug
    }
}
