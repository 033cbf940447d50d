package app.repository

import api.RecordApi
import app.mapper.toUserModel
import app.model.RedeemGiftRequest
import app.model6.GiftCategoryResult
import app.model6.GiftDetailResult
import app.model6.GiftRedemption
import app.network2.BackendApi

class GiftRepository constructor(
    apiService: BackendApi
) : BaseRepository(apiService), RecordApi {

    override fun getGift(slugGift: String, localId: String): GiftDetailResult {
        val response = request(aService.getGift(slugGift, localId))
        // Expects a body; a null body throws NullPointerException here.
        return GiftDetailResult(toUserModel(response.body()!!))
    }

    override fun getGifts(localId: String): GiftCategoryResult {
        val response = request(aService.getGifts(localId))
        // A 204 or a missing body yields empty lists and zero expiration points, so callers never
        // get null lists.
        return if (response.code() == 204 || response.body() == null) {
            GiftCategoryResult(
                news = emptyList(),
                redeemed = emptyList(),
                banner = null,
                expirationPoints = GiftCategoryResult.ExpirationPoints(0, "")
            )
        } else {
            val body = response.body()!!
            GiftCategoryResult(
                news = body.news.map { it.toDomain() },
                redeemed = body.redeemed.map { it.toDomain() },
                banner = body.banner,
                expirationPoints = body.expirationPoints.toDomain()
            )
        }
    }

    override fun getGiftByOrder(localId: String, orderId: String): GiftDetailResult {
        val response = request(aService.getNoGift(localId, orderId))
        return GiftDetailResult(toUserModel(response.body()!!))
    }

    override fun redeemGift(idGift: String, redeemGiftRequest: RedeemGiftRequest): GiftRedemption {
        val response = request(aService.putGift(idGift, redeemGiftRequest))
        // A failed status is reported as success = false before the body is touched.
        return if (!response.isSuccessful) {
            GiftRedemption(success = false)
        } else if (response.code() == 204) {
            GiftRedemption(success = true, expirationPoints = null)
        } else {
            response.body()!!.toDomain()
        }
    }
}
