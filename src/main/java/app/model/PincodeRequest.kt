/*
 * Request body for sending a promotion pincode, serialised by Gson under the JSON keys set in each
 * SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that sends a promotion's pincode, with the accepted legal bases and the extra form fields.
 */
data class PincodeRequest(
    @SerializedName("premiseId")
    val premiseId: String,
    @SerializedName("documentId")
    val documentId: String?,
    @SerializedName("legalBasesAccepted")
    val legalBasesAccepted: Boolean,
    @SerializedName("otherBasesAccepted")
    val otherBasesAccepted: Boolean,
    @SerializedName("additionalFields")
    val additionalFields: List<Field>?,
    @SerializedName("pincode")
    val pincode: String
) {
    /**
     * One extra form entry as a key and value pair; additionalFields is null when the form has
     * none.
     */
    data class Field(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String
    )
}
