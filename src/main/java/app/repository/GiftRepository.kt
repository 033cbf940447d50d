package app.repository

import api.RecordApi
import app.mapper.toGiftModel
import app.model.GiftRedemptionRequest
import app.model6.GiftCategoryResult
import app.model6.GiftDetailResult
import app.model6.GiftRedemption
import app.network2.BackendApi

class GiftRepository constructor(
    apiService: BackendApi
) : BaseRepository(apiService), RecordApi {

    override fun getGift(slugGift: String, localId: String): GiftDetailResult {
        val response = execute(apiService.getGift(slugGift, localId))
        return GiftDetailResult(response.body()!!.toGiftModel())
    }

    override fun getGifts(localId: String): GiftCategoryResult {
        val response = execute(apiService.getGifts(localId))
        // A 204 No Content or a missing body gives empty category and redeemed lists, no message
        // and zero expired points, so callers get a result instead of a null.
        return if (response.code() == 204 || response.body() == null) {
            GiftCategoryResult(
                availableGiftsCategories = emptyList(),
                redeemedGifts = emptyList(),
                message = null,
                expiredPoints = GiftCategoryResult.GiftExpiredPoints(0, "")
            )
        } else {
            val body = response.body()!!
            GiftCategoryResult(
                availableGiftsCategories = body.availableGiftsCategories.map { it.toDomain() },
                redeemedGifts = body.redeemedGifts.map { it.toDomain() },
                message = body.availableGiftsBannerImageUrl,
                expiredPoints = body.expirationPoints.toExpirationPoints()
            )
        }
    }

    override fun getGiftByOrder(localId: String, orderId: String): GiftDetailResult {
        val response = execute(apiService.getNoGift(localId, orderId))
        return GiftDetailResult(response.body()!!.toGiftModel())
    }

    override fun redeemGift(idGift: String, redeemGiftRequest: GiftRedemptionRequest): GiftRedemption {
        val response = execute(apiService.putGift(idGift, redeemGiftRequest))
        // The status is checked before the body. Any non-2xx code becomes a failed redemption, and
        // a 204 counts as a success with no body to read. Only the other 2xx codes unwrap the body
        // and map it.
        return if (!response.isSuccessful) {
            GiftRedemption(isSuccess = false)
        } else if (response.code() == 204) {
            GiftRedemption(isSuccess = true, error = null)
        } else {
            response.body()!!.toDomain()
        }
    }
}
