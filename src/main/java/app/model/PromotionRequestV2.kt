/*
 * Gson request body with the same fields as PromotionRequest plus the id of the winning section,
 * which cannot be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that joins a local to a promotion from one of its winning sections.
 */
data class PromotionRequestV2(
    @SerializedName("premiseId")
    val premiseId: String,
    @SerializedName("documentId")
    val documentId: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("legalBases")
    val legalBases: Bases,
    @SerializedName("winningSectionId")
    val winningSectionId: String
) {
    /**
     * A separate bases type with the same JSON keys as PromotionRequest.Bases. The two are
     * distinct types and cannot be passed for each other.
     */
    data class Bases(
        @SerializedName("legalBasesAccepted")
        val legalBasesAccepted: Boolean?,
        @SerializedName("otherBasesAccepted")
        val otherBasesAccepted: Boolean?
    )
}
