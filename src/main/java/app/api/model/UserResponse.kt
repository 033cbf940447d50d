/*
 * Maps the user reply into a top-level record, with nested types for the profile and for the
 * shortcut list. Gson fills each property from the key named in its SerializedName. In several
 * places that key differs from the Kotlin name, so a property can be renamed without touching the
 * JSON, while changing the string changes which key is read.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * userData and shortCuts have no defaults, so this class has no no-argument constructor, and
 * Kotlin code that builds it must pass both.
 */
data class UserResponse (
    @SerializedName("userData")
    var userData: UserApiModel,
    @SerializedName("shortCuts")
    var shortCuts: List<ShortCutsApiModel>,
    /** The news settings and topics (categories) of the user, which the news repository stores. */
    @SerializedName("articlesSettings")
    var articlesSettings: chat.model.ArticleSettings? = null,
    @SerializedName("articlesSubjects")
    var articlesSubjects: List<chat.model.MetaDto>? = null,
    ) {

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor, and the
     * consent and verification flags read as false when their keys are absent. hasInvitations is
     * the one Boolean that can stay null instead. The property userId reads key id, and lastname
     * reads key lastName.
     */
    data class UserApiModel(
        @SerializedName("id")
        var userId: String? = null,
        @SerializedName("lead")
        var lead: Boolean = false,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("lastName")
        var lastname: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("acceptProfiling")
        var acceptProfiling: Boolean = false,
        @SerializedName("acceptMailCommunications")
        var acceptMailCommunications: Boolean = false,
        @SerializedName("acceptPhoneCommunications")
        var acceptPhoneCommunications: Boolean = false,
        @SerializedName("acceptPostalCommunications")
        var acceptPostalCommunications: Boolean = false,
        @SerializedName("acceptPushCommunications")
        var acceptPushCommunications: Boolean = false,
        @SerializedName("acceptWhatsAppCommunications")
        var acceptWhatsAppCommunications: Boolean = false,
        @SerializedName("emailVerified")
        var emailVerified: Boolean = false,
        @SerializedName("phoneVerified")
        var phoneVerified: Boolean = false,
        @SerializedName("allowScreenshot")
        var allowScreenshot: Boolean = false,
        @SerializedName("noCommunicationsReason")
        var noCommunicationsReason: String? = null,
        @SerializedName("hasInvitations")
        var hasInvitations: Boolean? = null,
        @SerializedName("deregistrationReason")
        var deregistrationReason: List<String>? = null,
        @SerializedName("archetypalDate")
        var archetypalDate: String? = null,
        @SerializedName("archetypalClient")
        var archetypalClient: String? = null,
    )


    /**
     * id defaults to 0 and cannot be null, while listOrder and userOrder are nullable; deeplink
     * reads key deepLink.
     */
    data class ShortCutsApiModel(
        @SerializedName("section")
        var section: String? = null,
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("listOrder")
        var listOrder: Int? = null,
        @SerializedName("userOrder")
        var userOrder: Int? = null,
        @SerializedName("deepLink")
        var deeplink: String? = null,
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("iconHighlight")
        var iconHighlight: String? = null,
        @SerializedName("default")
        var default: Boolean? = null
    )
}
