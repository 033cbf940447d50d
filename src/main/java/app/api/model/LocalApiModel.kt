/*
 * Describes a local business account as JSON for Gson, which maps each wire key to a Kotlin
 * property through SerializedName, imported under the alias c_2. The outer class holds the flat
 * account, profile and points fields. Three nested classes hold the address, the business
 * manager's contact and points expiry, and Gson fills each from a nested JSON object.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable, so a key missing from the JSON leaves null instead of failing.
 * Several parameters have no default, so Kotlin generates no no-argument constructor and the
 * defaults apply only when code calls the constructor. The JSON key role is read into the property
 * employment.
 */
data class LocalApiModel(
    @c_2("id")var id: String? = "",
    @c_2("name")val name: String? = "",
    @c_2("type")val type: String? = "",
    @c_2("totalPoints")val totalPoints: Int? = 0,
    @c_2("address")val address: AddressResponse?,
    @c_2("sfid")val sfid: String?,
    @c_2("cif")val cif: String? = "",
    @c_2("role")val employment: String? = "",
    @c_2("stpActive")val stpActive: Boolean?,
    @c_2("stpId")val stpId: String? = "",
    @c_2("pdvId")val pdvId: String? = "",
    @c_2("segmentNew")val segmentNew: String? = "",
    @c_2("active")val active: Boolean?,
    @c_2("terrace")val terrace: Boolean?,
    @c_2("sportsBroadcast")val sportsBroadcast: Boolean?,
    @c_2("showBot")val showBot: Boolean?,
    @c_2("isChain")val isChain: Boolean?,
    @c_2("valid")val valid: Boolean?,
    @c_2("businessName") var businessName: String?,
    @c_2("phone") var phone: String?,
    @c_2("website") var website: String?,
    @c_2("cuisine") var cuisine: String?,
    @c_2("schedule") var schedule: String?,
    @c_2("delivery") var delivery: Boolean?,
    @c_2("takeAway") var takeAway: Boolean?,
    @c_2("averageTicket") var averageTicket: String?,
    @c_2("livePerformances") var livePerformances: Boolean?,
    @c_2("wifi") var wifi: Boolean?,
    @c_2("businessManager") var businessManager: BusinessMannagerResponse?,
    @c_2("allowPtsTransference") var allowPtsTransference: Boolean?,
    @c_2("year") var year: String?,
    @c_2("meters") var meters: String?,
    @c_2("wasInvited") var wasInvited: Boolean?,
    @c_2("userRole") var userRole: Int?,
    @c_2("redeemedPoints") val redeemedPoints: Int? = 0,
    @c_2("obtainedPoints") val obtainedPoints: Int? = 0,
    @c_2("pointsExpirationDetails") val pointsExpirationDetails: LocalApiModel.PointsExpirationResponse?,
    @c_2("storeAccess") var storeAccess: Boolean?,
    @c_2("deactivate") var deactivate: Boolean?,
    @c_2("reasonForInactivation") var reasonForInactivation: String?
){
    // Latitude and longitude arrive as strings, so callers must parse them before doing any
    // arithmetic.
    data class AddressResponse (
        @c_2("street") val street: String?,
        @c_2("state") val state: String?,
        @c_2("postalCode") val postalCode: String?,
        @c_2("country") val country: String?,
        @c_2("city") val city: String?,
        @c_2("latitude") val latitude: String?,
        @c_2("longitude") val longitude: String?
    )

    // Read from the pointsExpirationDetails object as a date string paired with a points count.
    data class PointsExpirationResponse(
        @c_2("date")val date: String? = "",
        @c_2("points")val points: Int? = 0
    )

    // Filled from the businessManager key with a name, email and phone.
    data class BusinessMannagerResponse (
        @c_2("name") val name: String?,
        @c_2("email") val email: String?,
        @c_2("phone") val phone: String?
    )
}
