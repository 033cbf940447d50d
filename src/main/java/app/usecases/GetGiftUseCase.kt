/*
 * Fetches the gift categories for one local. Call setLocalId before fetch, because the lateinit
 * localId throws otherwise.
 */
package app.usecases

import api.RecordApi
import app.interactor.common.Interactor
import app.model6.GiftCategoryResult

class GetGiftUseCase<T>(private val giftsRepository: RecordApi) :
    Interactor<T>() {

    private lateinit var localId: String

    override suspend fun fetch(): GiftCategoryResult =
        giftsRepository.getGifts(localId)


    fun setLocalId(localId: String) {
        this.localId = localId
    }
}
