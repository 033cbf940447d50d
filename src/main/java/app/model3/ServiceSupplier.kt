/*
 * Maps a JSON supplier object to Kotlin properties via Gson, one JSON key per property with
 * identical names; every property is nullable, so missing keys come through as null.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The backticks around display only quote the Kotlin name and do not change the JSON key, which
 * the annotation fixes as display.
 */
data class ServiceSupplier(
    @JsonName("display")
    val `display`: Boolean?,
    @JsonName("description")
    val description: String?,
    @JsonName("email")
    val email: String?,
    @JsonName("js")
    val js: String?,
    @JsonName("jsFunction")
    val jsFunction: String?,
    @JsonName("logo")
    val logo: String?,
    @JsonName("modalButton")
    val modalButton: String?,
    @JsonName("modalForm")
    val modalForm: String?,
    @JsonName("modalText")
    val modalText: String?,
    @JsonName("name")
    val name: String?,
    @JsonName("phone")
    val phone: String?,
    @JsonName("type")
    val type: String?,
    @JsonName("url")
    val url: String?,
    @JsonName("web")
    val web: String?
)
