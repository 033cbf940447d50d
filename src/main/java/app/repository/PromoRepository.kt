/*
 * Turns promotion requests into BackendApi calls and maps the successful JSON bodies into domain
 * results. Each method goes through execute, so a failed status arrives as ApiException or
 * TokenException, and the mapping code only handles successful responses. Joining a promotion
 * picks one of two request shapes, depending on whether a winning section id is given in extra.
 */
package app.repository

import app.model.KitRequest
import app.model.PincodeRequest
import app.model.PromotionRequest
import app.model.PromotionRequestV2
import app.model4.PromoModel
import app.model4.PromoWithPincode
import app.network2.BackendApi
import app.model6.JoinPromoResult
import app.model6.PromoDetailParams
import app.model6.PromosResult
import app.model6.RequestKitParams
import api.TransferApi
import app.api.model.GiftOrderResponse
import app.api.model.PromoListResponse
import app.api.model.PromoResponse
import app.mapper.toDomain
import app.mapper.toJoinPromoResult
import app.mapper.toPromoListModel

/**
 * Repository for handling promotional data, implementing [TransferApi].
 *
 * * Retrieves detailed information about a specific promotion using type, slug and local ID.
 * * Claims a promotional kit, given promotion ID, premise ID, and kit ID.
 * * Fetches a list of available promotions for a specific local ID.
 * * Joins a promotion with the accepted legal bases, returning a new selection state.
 * * Submits a promotion PIN code and additional fields to the server.
 */
class PromoRepository(apiService: BackendApi) :
    BaseRepository(apiService = apiService),
    TransferApi {

    override fun getPromo(typePromo: String, slugPromo: String, localId: String): PromoDetailParams {
        return execute(
            call = apiService.getPromotion(
                typePromo,
                slugPromo,
                localId
            )
        ).let { PromoDetailParams(promo = (it.body() as PromoResponse).toDomain()) }
    }

    override fun claimKit(idPromotion: String, idPremise: String, idKit: String):
            RequestKitParams {
        // status is always true when this line is reached, because execute throws on any
        // unsuccessful response, so a failed claim shows up as an exception rather than as status
        // false.
        return RequestKitParams(
            status = execute(
                call = apiService.postPromotionKit(
                    idPromotion,
                    KitRequest(
                        premiseId = idPremise,
                        kitId = idKit
                    )
                )
            ).isSuccessful
        )
    }

    override fun getPromoList(localId: String): PromosResult {
        return execute(call = apiService.getPromotions(localId))
            .let {
                PromosResult(
                    promos = (it.body() as PromoListResponse).toPromoListModel()
                )
            }
    }

    override fun joinPromo(
        idPremise: String,
        idPromotion: String,
        type: String,
        extra: String?,
        basesA: PromoModel.LegalBases?,
        basesB: PromoModel.LegalBases?
    ): JoinPromoResult {
        // Either LegalBases slot may carry either kind of consent, and basesA is checked before
        // basesB; for example, basesA of type otherBasesAccepted and basesB of type
        // legalBasesAccepted with checked true gives acceptedLegal true.
        val acceptedLegal = when {
            basesA?.type != null && basesA.type == "legalBasesAccepted" -> {
                basesA.checked
            }

            basesB?.type != null && basesB.type == "legalBasesAccepted" -> {
                basesB.checked
            }

            else -> {
                // Neither slot has this type, so the request carries null for this consent.
                null
            }
        }

        // Same lookup for the second consent; if both slots share one type, the other consent
        // stays null.
        val acceptedOther = when {
            basesA?.type != null && basesA.type == "otherBasesAccepted" -> {
                basesA.checked
            }

            basesB?.type != null && basesB.type == "otherBasesAccepted" -> {
                basesB.checked
            }

            else -> {
                null
            }
        }

        return execute(
            call = if (extra?.isEmpty() == true || extra == null) {
                apiService.postPromotions(
                    PromotionRequest(
                        premiseId = idPremise,
                        documentId = idPromotion,
                        type = type,
                        legalBases = PromotionRequest.Bases(
                            legalBasesAccepted = acceptedLegal,
                            otherBasesAccepted = acceptedOther
                        )
                    )
                )
            } else {
                apiService.postPromotionsV2(
                    PromotionRequestV2(
                        premiseId = idPremise,
                        documentId = idPromotion,
                        type = type,
                        legalBases = PromotionRequestV2.Bases(acceptedLegal, acceptedOther),
                        winningSectionId = extra
                    )
                )
            }
        ).let {
            (if (it.body() != null) it.body() as GiftOrderResponse else {
                // A successful response without a body is treated as a successful gift order
                // before mapping.
                GiftOrderResponse(success = true)
            }).toJoinPromoResult()
        }
    }

    override fun submitPincode(promoWithPincode: PromoWithPincode) {
        // When hasAdditionalFields is false, null is sent even if the map has entries; when it is
        // true but the map is null, an empty list is sent.
        val additionalFields =
            if (promoWithPincode.hasAdditionalFields) buildList<PincodeRequest.Field> {
                promoWithPincode.additionalFields?.forEach { (key, value) ->
                    add(
                        element = PincodeRequest.Field (
                            key = key,
                            value = value
                        )
                    )
                }
            } else null

        // A missing pincode is sent as an empty string, and the response is discarded, so failures
        // reach the caller only as exceptions from execute.
        execute(
            call = apiService.putPromotion(
                promoWithPincode.promotionId,
                PincodeRequest(
                    premiseId = promoWithPincode.premiseId,
                    documentId = promoWithPincode.documentId,
                    legalBasesAccepted = promoWithPincode.legalBasesAccepted,
                    otherBasesAccepted = promoWithPincode.otherBasesAccepted,
                    additionalFields = additionalFields,
                    pincode = promoWithPincode.pincode ?: ""
                )
            )
        )
    }
}
