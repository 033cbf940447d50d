/*
 * Carries three private string identifiers that Gson serializes under JSON keys matching the field
 * names.
 */
package app.model

import com.google.gson.annotations.SerializedName as c_2

class BillingAccount (
    @c_2("idDistributor")
    private val idDistributor: String,

    @c_2("clientCode")
    private val clientCode: String,

    @c_2("billingTaxCif")
    private val billingTaxCif: String
)
