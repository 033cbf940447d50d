package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The property employment is tagged with the key "role", not "employment", so renaming either side
 * changes which value it holds. Every property is nullable. Only some have defaults, so a Kotlin
 * call building this must pass every parameter that has no default.
 */
data class LocalApiModel(
    @SerializedName("id")var id: String? = "",
    @SerializedName("name")val name: String? = "",
    @SerializedName("type")val type: String? = "",
    @SerializedName("totalPoints")val totalPoints: Int? = 0,
    @SerializedName("address")val address: AddressResponse?,
    @SerializedName("sfid")val sfid: String?,
    @SerializedName("cif")val cif: String? = "",
    @SerializedName("role")val employment: String? = "",
    @SerializedName("stpActive")val stpActive: Boolean?,
    @SerializedName("stpId")val stpId: String? = "",
    @SerializedName("pdvId")val pdvId: String? = "",
    @SerializedName("segmentNew")val segmentNew: String? = "",
    @SerializedName("active")val active: Boolean?,
    @SerializedName("terrace")val terrace: Boolean?,
    @SerializedName("sportsBroadcast")val sportsBroadcast: Boolean?,
    @SerializedName("showBot")val showBot: Boolean?,
    @SerializedName("isChain")val isChain: Boolean?,
    @SerializedName("valid")val valid: Boolean?,
    @SerializedName("businessName") var businessName: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("website") var website: String?,
    @SerializedName("cuisine") var cuisine: String?,
    @SerializedName("schedule") var schedule: String?,
    @SerializedName("delivery") var delivery: Boolean?,
    @SerializedName("takeAway") var takeAway: Boolean?,
    @SerializedName("averageTicket") var averageTicket: String?,
    @SerializedName("livePerformances") var livePerformances: Boolean?,
    @SerializedName("wifi") var wifi: Boolean?,
    @SerializedName("businessManager") var businessManager: BusinessMannagerResponse?,
    @SerializedName("allowPtsTransference") var allowPtsTransference: Boolean?,
    @SerializedName("year") var year: String?,
    @SerializedName("meters") var meters: String?,
    @SerializedName("wasInvited") var wasInvited: Boolean?,
    @SerializedName("userRole") var userRole: Int?,
    @SerializedName("redeemedPoints") val redeemedPoints: Int? = 0,
    @SerializedName("obtainedPoints") val obtainedPoints: Int? = 0,
    @SerializedName("pointsExpirationDetails") val pointsExpirationDetails: LocalApiModel.PointsExpirationResponse?,
    @SerializedName("storeAccess") var storeAccess: Boolean?,
    @SerializedName("deactivate") var deactivate: Boolean?,
    @SerializedName("reasonForInactivation") var reasonForInactivation: String?
){
    // Latitude and longitude are kept as String?, so callers must parse them before doing any
    // arithmetic with them.
    data class AddressResponse (
        @SerializedName("street") val street: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("postalCode") val postalCode: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("latitude") val latitude: String?,
        @SerializedName("longitude") val longitude: String?
    )

    // Both fields default to an empty date and zero points. A default object looks the same as one
    // that holds those values.
    data class PointsExpirationResponse(
        @SerializedName("date")val date: String? = "",
        @SerializedName("points")val points: Int? = 0
    )

    data class BusinessMannagerResponse (
        @SerializedName("name") val name: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("phone") val phone: String?
    )
}
