/*
 * Holds a tag's text, text colour, background colour and icon read by Gson, each optional and null
 * when absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class TagApiModel(
    @JsonName("text") val text: String? = null,
    @JsonName("colorText") val colorText: String? = null,
    @JsonName("backgroundColor") val backgroundColor: String? = null,
    @JsonName("icon") val icon: String? = null
)
