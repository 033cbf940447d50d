package app.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The "redirectionTag" object of a content block: an icon and a text with the links to open.
 */
data class ApiRange(
    @JsonName("icon")
    val icon: String?,
    @JsonName("text")
    val text: String?
)
