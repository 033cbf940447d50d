/*
 * Text and link pair, both defaulting to empty strings when keys are missing.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class QualifioResponse(
    @c_2("text") val text: String? = "",
    @c_2("link") val link: String? = ""
)
