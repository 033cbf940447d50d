/*
 * Fetches one gift's detail by local id and order id. setLocalAndOrderId must supply both before
 * fetch runs.
 */
package app.usecases

import api.RecordApi
import app.interactor.common.Interactor
import app.model6.GiftDetailResult

class GetGiftDetailInteractor<T>(private val giftsRepository: RecordApi) :
    Interactor<T>() {

    /**
     * Both ids are lateinit, so calling fetch before setLocalAndOrderId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localId: String
    private lateinit var orderId: String

    override suspend fun fetch(): GiftDetailResult =
        giftsRepository.getGiftByOrder(localId, orderId)


    fun setLocalAndOrderId(localId: String, orderId: String) {
        this.localId = localId
        this.orderId = orderId
    }
}
