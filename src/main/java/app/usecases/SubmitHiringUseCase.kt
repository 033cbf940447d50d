/*
 * Submits hiring data for a solution and returns the repository's HiringResult unchanged.
 * setHiringData must run before fetch, as hiringData is lateinit.
 */
package app.usecases

import api.ResourceApi
import app.interactor.common.Interactor
import app.model4.HiringResult
import app.model7.HiringData

class SubmitHiringUseCase<T>(private val solutionsRepository: ResourceApi) :
    Interactor<T>() {

    private lateinit var hiringData: HiringData

    override suspend fun fetch(): HiringResult =
        solutionsRepository.hireSolution(hiringData)



    fun setHiringData(data: HiringData) {
        this.hiringData = data
    }




}
