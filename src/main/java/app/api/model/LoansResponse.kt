/*
 * Holds the steps and two loan lists of one reply, where pendings reads key applications and
 * formalised reads key contracts.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class LoansResponse(
    @SerializedName("steps") val steps: List<StepApi>? = null,
    @SerializedName("applications") val pendings: List<LoanApiModel>? = null,
    @SerializedName("contracts") val formalised: List<LoanApiModel>? = null,
)
