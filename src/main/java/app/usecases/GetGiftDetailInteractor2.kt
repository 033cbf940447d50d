/*
 * Fetches a gift's detail by slug and local id, which setSlugAndLocalId supplies.
 */
package app.usecases

import api.RecordApi
import app.interactor.common.Interactor
import app.model6.GiftDetailResult

class GetGiftDetailInteractor2<T>(private val giftsRepository: RecordApi) :
    Interactor<T>() {

    /**
     * Only localId is lateinit. If the setter is skipped, fetch throws on localId, while slugGift
     * has a default value.
     */
    private var slugGift: String = ""
    private lateinit var localId: String

    override suspend fun fetch(): GiftDetailResult =
        giftsRepository.getGift(slugGift, localId)

    fun setSlugAndLocalId(slugGift: String, localId: String) {
        this.slugGift = slugGift
        this.localId = localId
    }
}
