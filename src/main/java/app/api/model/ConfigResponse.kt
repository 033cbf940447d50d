package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Wire model for the config payload; every field is nullable, so callers must handle an absent
 * transcoder or version message.
 */
data class ConfigResponse(
    @SerializedName("transcoder") val transcoder: String?,
    @SerializedName("versionMessage") val versionMessage: VersionMessageResponse?
) {
    /**
     * Version notice bounds and styling arrive as raw strings; nothing here parses versions or
     * colors.
     */
    data class VersionMessageResponse(
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("kind") val kind: Int?,
        @SerializedName("maxVersion") val maxVersion: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("minVersion") val minVersion: String?,
        @SerializedName("textColor") val textColor: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("buttons") val buttons: ArrayList<ButtonsResponse>?

    )

    /**
     * Button fields default to empty strings when built in code, but remain nullable.
     */
    data class ButtonsResponse(
        @SerializedName("color") val color: String? = "",
        @SerializedName("link") val link: String? = "",
        @SerializedName("text") val text: String? = "",
        @SerializedName("textColor") val textColor: String? = ""

    )

}
