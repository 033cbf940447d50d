/*
 * Gson model of the configuration payload, with keys bound through the SerializedName alias c_2:
 * an optional transcoder string and an optional version message holding texts, colours, a min and
 * max version and a list of buttons.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ConfigResponse(
    @c_2("transcoder") val transcoder: String?,
    @c_2("versionMessage") val versionMessage: VersionMessageResponse?
) {
    data class VersionMessageResponse(
        @c_2("backgroundColor") val backgroundColor: String?,
        @c_2("id") val id: String?,
        @c_2("image") val image: String?,
        @c_2("kind") val kind: Int?,
        @c_2("maxVersion") val maxVersion: String?,
        @c_2("message") val message: String?,
        @c_2("minVersion") val minVersion: String?,
        @c_2("textColor") val textColor: String?,
        @c_2("title") val title: String?,
        @c_2("buttons") val buttons: ArrayList<ButtonsResponse>?

    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor and keys missing
     * from the JSON keep the empty string.
     */
    data class ButtonsResponse(
        @c_2("color") val color: String? = "",
        @c_2("link") val link: String? = "",
        @c_2("text") val text: String? = "",
        @c_2("textColor") val textColor: String? = ""

    )

}
