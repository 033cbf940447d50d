package app.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields are private, so only serialization reads them.
 */
class BillingAccount (
    @SerializedName("idDistributor")
    private val idDistributor: String,

    @SerializedName("clientCode")
    private val clientCode: String,

    @SerializedName("billingTaxCif")
    private val billingTaxCif: String
)
