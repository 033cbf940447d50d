/*
 * Gson request body for joining a promotion, with the legal bases nested in their own JSON object.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that joins a local to a promotion, with the legal bases the user accepted.
 */
data class PromotionRequest(
    @SerializedName("premiseId")
    val premiseId: String,
    @SerializedName("documentId")
    val documentId: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("legalBases")
    val legalBases: Bases
) {
    /**
     * Both flags are nullable, so either choice can be sent unset.
     */
    data class Bases(
        @SerializedName("legalBasesAccepted")
        val legalBasesAccepted: Boolean?,
        @SerializedName("otherBasesAccepted")
        val otherBasesAccepted: Boolean?
    )
}
