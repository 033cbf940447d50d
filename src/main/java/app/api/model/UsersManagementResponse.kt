/*
 * Decodes a list of user profiles plus a count from JSON, with every field optional.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * totalProfiles is decoded as its own field, so nothing here ties it to the size of profiles.
 */
data class UsersManagementResponse (
    @SerializedName("profiles")
    var profiles: List<UserProfileResponse>? = null,
    @SerializedName("totalProfiles")
    var totalProfiles: Int? = null,
    ) {

    /**
     * Every field, including the flags, is nullable with a null default, so a missing key gives
     * null rather than false.
     */
    data class UserProfileResponse (
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("premiseRelationId")
        var premiseRelationId: String? = null,
        @SerializedName("cif")
        var cif: String? = null,
        @SerializedName("role")
        var role: Int? = null,
        @SerializedName("valid")
        var valid: Boolean? = null,
        @SerializedName("visible")
        var visible: Boolean? = null,
        @SerializedName("ecommerceAccess")
        var ecommerceAccess: Boolean? = null,
    )
}
