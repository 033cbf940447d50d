/*
 * Request body whose seven nullable private fields are written under the JSON keys named through
 * Gson's SerializedName annotation, imported here as JsonName.
 */
package app.formation

import com.google.gson.annotations.SerializedName as JsonName

data class FormationRequest(
    @field:JsonName("idPremise")private var idPremise: String?,
    @field:JsonName("idTraining") private var idTraining: String?,
    @field:JsonName("pinCode") private var pinCode: String?,
    @field:JsonName("points") private var points: Int?,
    @field:JsonName("price") private var price: Int?,
    @field:JsonName("legalBases") private var legalBases: List<String>?,
    @field:JsonName("slug") private var slug: String?

)
